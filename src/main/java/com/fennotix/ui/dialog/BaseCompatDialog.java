package com.fennotix.ui.dialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;

/**
 * AppCompat AlertDialog that can be created and subclassed directly, without a Builder.
 */
public class BaseCompatDialog extends AlertDialog {

    public BaseCompatDialog(Context context) {
        super(context);
    }

    public BaseCompatDialog(Context context, int theme) {
        super(context, theme);
    }
}
