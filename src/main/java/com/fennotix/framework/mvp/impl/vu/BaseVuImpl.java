package com.fennotix.framework.mvp.impl.vu;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Vu base with typed view lookups, a callback of type C to its host, and click forwarding: a
 * subclass sets this vu as a view's click listener and, after its own handling, calls
 * super.onClick, which passes the click on to the host's listener.
 */
public class BaseVuImpl<C extends AbstractVu.CallBack> extends AbstractVu implements View.OnClickListener {
    private C callBack;
    private View.OnClickListener clickListener;

    public C getCallBack() {
        return callBack;
    }

    public void setCallback(C callBack) {
        this.callBack = callBack;
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }

    public View findViewById(int id) {
        return getContentView().findViewById(id);
    }

    public TextView findTextView(int id) {
        return (TextView) findViewById(id);
    }

    public Button findButton(int id) {
        return (Button) findViewById(id);
    }

    public EditText findEdiText(int id) {
        return (EditText) findViewById(id);
    }

    public ImageView findImageView(int id) {
        return (ImageView) findViewById(id);
    }

    public Resources getResources() {
        return getContext().getResources();
    }

    public String getString(int resId) {
        return getContext().getString(resId);
    }

    public void showToast(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int resId) {
        showToast(getString(resId));
    }
}
