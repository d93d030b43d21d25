/*
 * Handler that switches an AdapterBaseView between showing its list and showing its progress view,
 * reading the owner's package-private fields directly.
 */
package com.fennotix.framework.mvp.impl.base;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class AdapterHandler extends Handler {
    final AdapterBaseView owner;

    AdapterHandler(AdapterBaseView adapterBaseView) {
        owner = adapterBaseView;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Code 0 makes the list visible and the progress view INVISIBLE, which keeps its
            // layout space.
            case 0:
                if (owner.adapterView != null)
                    owner.adapterView.setVisibility(View.VISIBLE);
                if (owner.progressView != null)
                    owner.progressView.setVisibility(View.INVISIBLE);
                break;
            // Code 1 is the reverse, for while data loads; all other codes are ignored.
            case 1:
                if (owner.adapterView != null)
                    owner.adapterView.setVisibility(View.INVISIBLE);
                if (owner.progressView != null)
                    owner.progressView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
}
