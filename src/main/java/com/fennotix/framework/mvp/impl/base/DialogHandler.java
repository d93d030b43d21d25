/*
 * Runs the UI work that DialogBaseView queues, chosen by message code: 1 shows the loading dialog,
 * 2 dismisses it, and 3 shows a long toast with the text from obj. Other codes are ignored.
 */
package com.fennotix.framework.mvp.impl.base;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class DialogHandler extends Handler {
    final DialogBaseView owner;

    DialogHandler(DialogBaseView dialogBaseView) {
        owner = dialogBaseView;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                if (owner.loadingDialog != null) {
                    // The isShowing checks make repeated messages harmless; for example, two
                    // showLoading calls still leave one dialog.
                    if (!owner.loadingDialog.isShowing())
                        owner.loadingDialog.show();
                }
                break;
            case 2:
                if (owner.loadingDialog != null) {
                    if (owner.loadingDialog.isShowing())
                        owner.loadingDialog.dismiss();
                }
                break;
            case 3:
                // obj must be a String, or this cast fails.
                final String toastMsg = (String) msg.obj;
                // The toast is made once with the owner's Context; later messages only replace its
                // text and show it again, rather than creating another toast.
                if (owner.toast == null) {
                    owner.toast = Toast.makeText(owner.getContext(), toastMsg, Toast.LENGTH_LONG);
                    owner.toast.setText(toastMsg);
                } else {
                    owner.toast.setText(toastMsg);
                }
                owner.toast.show();
                break;
            default:
                break;
        }
    }

}
