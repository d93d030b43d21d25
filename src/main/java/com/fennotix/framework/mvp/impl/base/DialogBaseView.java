/*
 * Adds to BaseView a loading dialog, a reused toast, a click-listener relay and debug logging.
 * Loading and toast requests become messages to DialogHandler (1 shows loading, 2 dismisses it, 3
 * shows a toast), so callers on any thread have the work run on the handler's thread. The loading
 * dialog exists only after onCreateView; queued messages check it for null, but
 * setDialogCancelable does not. The resource accessors all read from the Context stored at
 * inflation.
 */
package com.fennotix.framework.mvp.impl.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.fennotix.framework.mvp.contract.view.IDialogView;
import com.fennotix.framework.view.LoadingDialog;

public class DialogBaseView extends BaseView implements View.OnClickListener, IDialogView {
    private View.OnClickListener clickListener;
    /**
     * Created on the first toast message and then reused, so a new toast replaces the text of the
     * previous one.
     */
    Toast toast;
    LoadingDialog loadingDialog;

    /*************************** listener *************************/

    @Override
    public void onClick(View v) {
        // Subclasses call super.onClick first, so this outside listener sees every click before
        // their own id checks run.
        if (clickListener != null)
            clickListener.onClick(v);
    }

    @Override
    public final void dismissLoadingDelayed(long millis) {
        // Message 2 dismisses the dialog once the delay passes; a showLoading sent in between does
        // not cancel it.
        handler.sendEmptyMessageDelayed(2, millis);
    }

    @Override
    public void onCreateView(Context context, int layoutId, ViewGroup parentViewGroup) {
        super.onCreateView(context, layoutId, parentViewGroup);
        // Created after super.onCreateView returns, so the dialog is still null inside onViewReady
        // overrides.
        loadingDialog = LoadingDialog.create(context);
    }

    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * 给控件一个短暂不可用的时间
     */
    @Override
    public void disableBriefly(View v) {
        v.setEnabled(false);
        // Re-enabled after 1000 ms on the view's own queue, which blocks repeat taps for that
        // second.
        v.postDelayed(new EnableViewRunnable(this, v), 1000);
    }

    @Override
    public final void showToast(String toastContent) {
        // Code 3 carries the text in obj; the handler builds or updates the toast on its own
        // thread.
        Message msg = new Message();
        msg.what = 3;
        msg.obj = toastContent;
        handler.sendMessage(msg);
    }

    /**
     * Built at construction, so it binds to the Looper of the thread that creates the view.
     */
    public Handler handler = new DialogHandler(this);

    @Override
    public final void showToast(int resId) {
        Message msg = new Message();
        msg.what = 3;
        // The string is resolved now on the caller's thread, and getContext() is null until
        // inflation, so this needs the view to be inflated first.
        msg.obj = getContext().getResources().getString(resId);
        handler.sendMessage(msg);
    }

    public String getString2(int resId) {
        return getContext().getResources().getString(resId);
    }

    @Override
    public final void showLoading() {
        handler.sendEmptyMessage(1);
    }

    @Override
    public final void hideLoading() {
        handler.sendEmptyMessage(2);
    }

    public Resources getResources2() {
        return getContext().getResources();
    }

    /**
     * Names the app's views of other generations use for the same lookups.
     */
    public String getResString(int resId) {
        return getString2(resId);
    }

    public Resources getResources() {
        return getResources2();
    }

    public Resources getAppResources() {
        return getResources2();
    }

    public Resources obtainResources() {
        return getResources2();
    }

    /**
     * The activity the view was inflated in.
     */
    public Activity getActivity() {
        // The cast throws when the view was inflated with a Context that is not an Activity, such
        // as the application.
        return (Activity) getContext();
    }

    @Override
    public void logError(String tag,String msg) {
        // The static debug flag turns logging on or off for every view at once.
        if (debug) 
            Log.e(tag, msg);
    }


    @Override
    public void logDebug(String tag, String msg) {
        if (debug) {
            Log.d(tag, msg);
        }
    }


    public void logDebugSelf(String msg) {
        // Tags the entry with the runtime class's simple name, for example ListBaseView.
        if (debug)
            logDebug(getClass().getSimpleName(), msg);
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        setClickListener(listener);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    /**
     * Called by the host once a request has finished, so the loading dialog goes away.
     */
    @Override
    public void refreshView() {
        hideLoading();
    }

    /**
     * This view has no pages; views with pages override it.
     */
    @Override
    public void selectIndex(int index) {
    }

    /**
     * This view has no list; list views override it.
     */
    @Override
    public void notifyDataChanged() {
    }

    /**
     * This view has no list; list views override it.
     */
    @Override
    public void setPosition(long position) {
    }

    public void setDialogCancelable(boolean cancelable) {
        // Throws NullPointerException if called before onCreateView has created the dialog.
        loadingDialog.setCancelable(cancelable);
    }
}
