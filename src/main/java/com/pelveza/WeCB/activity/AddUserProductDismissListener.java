/*
 * Hides the soft keyboard when an input dialog opened from an AddUserProductViewHolder row is
 * dismissed.
 */
package com.pelveza.WeCB.activity;

import android.content.DialogInterface;

class AddUserProductDismissListener implements DialogInterface.OnDismissListener {
    final AddUserProductViewHolder holder;

    AddUserProductDismissListener(AddUserProductViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        holder.activity.hideKeyboard();
    }
}
