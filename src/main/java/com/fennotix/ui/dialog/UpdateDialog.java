package com.fennotix.ui.dialog;

import android.content.Context;
import android.os.Message;
import android.view.View;

/**
 * Dialog with a title, a text (the version log of an update, or any message) and up to three
 * buttons. A button set without a listener or Message only closes the dialog.
 */
public class UpdateDialog extends BaseCompatDialog {

    public UpdateDialog(Context context) {
        super(context);
    }

    public UpdateDialog(Context context, int theme) {
        super(context, theme);
    }

    public void setVersionLog(String versionLog) {
        setMessage(versionLog);
    }

    public void setMessageText(String text) {
        setMessage(text);
    }

    public void setDialogButton(int whichButton, CharSequence text, OnClickListener listener) {
        setButton(whichButton, text, listener);
    }

    public void setButtonListener(int whichButton, CharSequence text, OnClickListener listener) {
        setButton(whichButton, text, listener);
    }

    /**
     * The Message is sent when the button is clicked.
     */
    public void setButtonMessage(int whichButton, CharSequence text, Message message) {
        setButton(whichButton, text, message);
    }

    public void setCustomView(View view) {
        setView(view);
    }
}
