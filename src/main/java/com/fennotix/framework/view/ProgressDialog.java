package com.fennotix.framework.view;

import android.content.Context;

/**
 * LoadingDialog that is shown as soon as it is made.
 */
public class ProgressDialog extends LoadingDialog {

    protected ProgressDialog(Context context) {
        super(context, null);
    }

    public static ProgressDialog show(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.show();
        return dialog;
    }
}
