/*
 * Abstract root of the view layer: it holds the inflated root view, its Context and the presenter,
 * and offers id lookups on the root. Creation goes through attachView or onCreateView, which runs
 * inflateView and then onViewReady. Subclasses extend inflateView to find their widgets and use
 * onViewReady for later setup. The lifecycle callbacks are empty hooks. The find helpers need
 * inflation to have run first, because rootView is null until then.
 */
package com.fennotix.framework.mvp.impl.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennotix.framework.mvp.contract.view.IBaseView;

/**
 * 基类的view层
 */
public abstract class BaseView implements IBaseView {

    /**
     * 是否在Debug模式下
     */
    public static boolean debug;
    /**
     * 跟视图
     */
    private View rootView;
    /**
     * view对应的presenter
     */
    protected Presenter presenter;
    /**
     * 缓存的context
     */
    private Context context;

    @Override
    public View getRootView() {
        return rootView;
    }

    /**
     * Older name of getRootView.
     */
    public View getContentView() {
        return getRootView();
    }

    /**
     * 查找view根据对应的id
     */
    public View findView(int id) {
        // Throws NullPointerException if called before inflateView has set rootView; an id not in
        // the layout returns null.
        return rootView.findViewById(id);
    }

    @Override
    public void onStart() {
    }

    /**
     * 给子类的复写方法
     */
    protected void onViewReady() {
    }

    /**
     * ctx must be a Context; this is onCreateView under the presenter's name.
     */
    @Override
    public void attachView(Object ctx, int layoutId, ViewGroup parentViewGroup) {
        // The cast throws ClassCastException when ctx is not a Context.
        onCreateView((Context) ctx, layoutId, parentViewGroup);
    }

    /**
     * 给子类的复写方法，宿主设置完视图后调用
     */
    @Override
    public void onViewCreated() {
    }

    @Override
    public void onCreateView(Context context, int layoutId, ViewGroup parentViewGroup) {
        // Order matters: onViewReady runs only after inflation, so overrides can rely on rootView
        // and the subclass widget fields being set.
        inflateView(context, layoutId, parentViewGroup);
        onViewReady();
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroyView() {
    }

    public void setPresenter(Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroy() {
    }

    public Context getContext() {
        return context;
    }

    protected TextView findTextView(int id) {
        // Unchecked cast: the id must name a TextView or one of its subclasses, or this throws.
        return (TextView) rootView.findViewById(id);
    }

    protected ImageView findImageView(int id) {
        return (ImageView) rootView.findViewById(id);
    }

    protected Button findButton(int id) {
        return (Button) rootView.findViewById(id);
    }

    protected EditText findEditText(int id) {
        return (EditText) rootView.findViewById(id);
    }

    /**
     * 视图view
     */
    protected void inflateView(Context context, int layoutId, ViewGroup parentViewGroup) {
        this.context = context;
        // parentViewGroup is not used here; inflating with a null root leaves attaching rootView
        // to a container to the host.
        rootView = View.inflate(context, layoutId, null);
    }

    public Presenter getPresenter() {
        return presenter;
    }
}
