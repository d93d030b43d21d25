/*
 * Shows UpdateDialog in an activity, clicks its buttons and records the button constant that the
 * shared listener receives. The first dialog sets its buttons with setButton and with
 * setButtonMessage given a null Message. The second dialog uses setDialogButton with a null
 * listener and then setButtonListener. After each click the main looper is idled before the
 * checks, so work posted by the click has run.
 */
package com.fennotix.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The update and logout dialogs run the caller's listener for the tapped button and close; a
 * button given no listener just closes.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateDialogTest {

    @Test
    public void buttonsFireTheirListenersAndClose() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        final List<Integer> clicked = new ArrayList<>();
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                clicked.add(which);
            }
        };

        UpdateDialog dialog = new UpdateDialog(activity);
        dialog.setTitle("V2.1更新");
        dialog.setVersionLog("log");
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "更新", listener);
        // The cast to Message picks the overload that takes a Message rather than a listener; null
        // gives the button no callback.
        dialog.setButtonMessage(DialogInterface.BUTTON_NEGATIVE, "取消", (Message) null);
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Exactly one call, carrying BUTTON_POSITIVE.
        assertEquals(1, clicked.size());
        assertEquals(DialogInterface.BUTTON_POSITIVE, (int) clicked.get(0));
        assertFalse(dialog.isShowing());

        // The dismissed dialog can be shown again with the same buttons.
        dialog.show();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        // The negative button closed the dialog without reaching the listener, so the count is
        // still 1.
        assertEquals(1, clicked.size());

        UpdateDialog resend = new UpdateDialog(activity);
        resend.setMessageText("重发?");
        resend.setDialogButton(DialogInterface.BUTTON_NEGATIVE, "取消", null);
        resend.setButtonListener(DialogInterface.BUTTON_POSITIVE, "重发", listener);
        resend.show();
        // Only the second dialog's positive button is wired to the listener, so this click raises
        // the count to 2.
        resend.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, clicked.size());
    }
}
