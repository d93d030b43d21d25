/*
 * Handles the choice made in the phone-number dialog. It dismisses the dialog first. Item 0 opens
 * the dialer with the number, and item 1 copies the number to the clipboard and shows a toast.
 */
package com.pelveza.WeCB.ui;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.pelveza.WeCB.R;

class SoftwareDialogClickListener implements DialogInterface.OnClickListener {
    final SoftwareDiscountView owner;
    final String number;

    SoftwareDialogClickListener(SoftwareDiscountView owner, String number) {
        this.owner = owner;
        this.number = number;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Positions follow the item order of the tel_action array; any other position only
        // dismisses the dialog.
        if (which == 0) {
            // ACTION_DIAL opens the dialer with the number filled in and does not place the call
            // itself.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
            // NEW_TASK lets the view's context start the activity even when that context is not an
            // activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            owner.getContext().startActivity(intent);
        } else if (which == 1) {
            ClipboardManager c = (ClipboardManager) owner.getContext()
                    .getSystemService(Activity.CLIPBOARD_SERVICE);
            c.setText(number);
            owner.toast(R.string.copy_clip_success);
        }
    }
}
