/*
 * Dialog click listener that applies the chosen theme: it saves it, broadcasts the change, returns
 * RESULT_OK and closes the screen.
 */
package com.pelveza.WeCB.activity;

import android.app.Activity;
import android.content.DialogInterface;

class SwitchThemeDialogListener implements DialogInterface.OnClickListener {
    final SwitchThemeActivity activity;

    SwitchThemeDialogListener(SwitchThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The theme is saved before the broadcast, so receivers that read the stored theme see the
        // new one.
        activity.saveTheme();
        activity.sendThemeBroadcast();
        activity.refreshView();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
