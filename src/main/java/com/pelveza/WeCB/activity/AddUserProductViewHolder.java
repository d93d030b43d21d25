/*
 * Product row for the add-product list that reuses InventoryProductHolder's input dialogs but
 * attaches a dismiss listener, so the keyboard the dialog brought up is hidden again when it
 * closes.
 */
package com.pelveza.WeCB.activity;

import android.content.Context;
import android.view.View;

import com.pelveza.WeCB.adapter.holder.InventoryProductHolder;
import com.pelveza.WeCB.view.EditTextConfirmListener;
import com.pelveza.WeCB.view.EditTextDialog;

class AddUserProductViewHolder extends InventoryProductHolder {
    final AddUserProductActivity activity;

    public AddUserProductViewHolder(AddUserProductActivity activity, View root) {
        super(root);
        this.activity = activity;
    }

    @Override
    protected EditTextDialog createInputDialog(int which, Context context, int inputType, String hint, EditTextConfirmListener listener) {
        // The superclass builds the dialog first; only its dismiss listener is replaced here.
        EditTextDialog dialog = super.createInputDialog(which, context, inputType, hint, listener);
        dialog.setOnDismissListener(new AddUserProductDismissListener(this));
        return dialog;
    }
}
