package com.pelveza.WeCB.util;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.pelveza.WeCB.R;

public class DialogUtils {
    /**
     * Resolves the string resource, then delegates to the String overload.
     */
    public static AlertDialog showConfirmDialog(Context context, int textResId, DialogInterface.OnClickListener listener) {
        return showConfirmDialog(context, context.getResources().getString(textResId), listener);
    }

    public static AlertDialog showConfirmDialog(Context context, String text, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(text)
                .setNegativeButton(R.string._cancel, null);
        AlertDialog dialog = builder.setPositiveButton(R.string._sure, listener)
                .create();
        // Shown before returning, so callers receive a dialog already on screen.
        dialog.show();
        return dialog;
    }
}
