package com.fennotix.framework.mvp.impl.presenter.activity;

import android.os.Bundle;
import android.view.View;

import com.fennotix.framework.mvp.api.contract.PresentContract;
import com.fennotix.framework.mvp.api.presenter.BasePresenter;
import com.fennotix.framework.mvp.contract.view.IDialogView;
import com.fennotix.framework.mvp.imvp.vu.IBaseVu;

/**
 * Activity that creates its presenter by reflection in onCreate and forwards lifecycle calls to
 * it. A subclass that names a vu class (getVuClass) is built as a vu screen instead and has no
 * presenter.
 */
public abstract class PresentActivityBase<V extends IBaseVu> extends PresenterActivityBase<V> implements PresentContract {
    BasePresenter presenter;

    /**
     * 设置事件
     */
    protected void bindEvents () {

    }

    /**
     * Presenter screens have no vu.
     */
    @Override
    public Class<V> getVuClass () {

        return null;
    }

    /**
     * Used by vu screens only; presenter screens give getLayoutId.
     */
    @Override
    protected int getContentViewId () {

        return 0;
    }

    /**
     * Presenter screens return their presenter class; vu screens have none.
     */
    @Override
    public Class getPresenterClass () {

        return getViewClass();
    }

    /**
     * Older name of getPresenterClass: the view class this screen shows.
     */
    public Class getViewClass () {

        return null;
    }

    /**
     * Left empty: onCreate builds the vu after onPreCreate and onPreInit.
     */
    @Override
    protected void createVu () {

    }

    /**
     * 初始化视图控件
     */
    @Override
    public void initViews () {

    }

    /**
     * 通知数据改变，用于刷新列表数据
     */
    public void notifyDataChanged () {

        getPresenter().notifyDataChanged();
    }

    /**
     * 刷新视图，如果自己写刷新方法需要重写此方法
     * 复写使用此方法完成刷新
     */
    public void refreshView () {

        getPresenter().refreshView();
    }

    /**
     * 设置显示某一个位置的数据，用于滚动列表
     *
     * @param pos 位置
     */
    public void setPosition (long pos) {

        getPresenter().setPosition(pos);
    }

    /**
     * * 设置数据，可也以做预加载处理
     *
     * @param savedInstanceState Bundle
     */
    protected void onInitData (Bundle savedInstanceState) {

    }

    /**
     * 设置显示某一个页面，用于有滑动页面的设置
     *
     * @param index 位置
     */
    public void selectIndex (int index) {

        getPresenter().selectIndex(index);
    }

    /**
     * 前置加载，用于设置一些状态
     *
     * @param savedInstanceState Bundle
     */
    public void onPreCreate (Bundle savedInstanceState) {

    }

    /**
     * 功能： 加载之后的设置视图操作
     */
    protected void onViewReady () {

    }

    /**
     * 加载之前，可以做一些初始化操作
     */
    protected void onPreInit () {

    }

    /**
     * 功能： Debug级别日志
     *
     * @param message
     */
    public void logWithTag (String message) {

        getPresenter().logDebug(getClass().getSimpleName(), message);
    }

    /**
     * 功能：显示加载框
     */
    public void showLoading () {

        ((IDialogView) getPresenter()).showLoading();
    }

    public void showProgress () {

        showLoading();
    }

    /**
     * 功能：隐藏加载框
     */
    public void hideLoading () {

        ((IDialogView) getPresenter()).hideLoading();
    }

    /**
     * 功能：Toast信息提示
     *
     * @param message
     */
    public void showMessage (String message) {

        getPresenter().showMessage(message);
    }

    @Override
    protected void onCreate (Bundle savedInstanceState) {

        // The order matters. The presenter must exist before its root view is set as content,
        // views are initialised before onViewCreated, and events are bound before data loads.
        super.onCreate(savedInstanceState);
        onPreCreate(savedInstanceState);
        onPreInit();
        // A vu screen builds its vu in place of a presenter, then initViews runs as usual.
        if (getVuClass() != null)
        {
            super.createVu();
            initViews();
            return;
        }
        createPresenter();

        beforeSetContentView();
        setContentView(presenter.getRootView());
        initViews();
        presenter.onViewCreated();
        bindEvents();
        onInitData(savedInstanceState);
        initData();
        onViewReady();
    }

    /**
     * 创建presenter
     */
    protected void createPresenter () {

        try
        {
            // getPresenterClass must name a class with an accessible no-argument constructor,
            // because newInstance is used.
            presenter = (BasePresenter) getPresenterClass().newInstance();
            presenter.attachView(this, getLayoutId(), null);

            // An activity that implements View.OnClickListener becomes the presenter's click
            // listener automatically.
            if (this instanceof View.OnClickListener)
            { getPresenter().setOnClickListener((View.OnClickListener) this); }
        }
        catch (InstantiationException e)
        { e.printStackTrace(); }
        catch (IllegalAccessException e)
        { e.printStackTrace(); }
    }

    /**
     * 功能： 获取页面布局id，此presenter页面尚未编写布局，子类Presenter需重新设置此方法
     */
    protected int getLayoutId () {

        return 0;
    }

    public BasePresenter getPresenter () {

        return presenter;
    }

    @Override
    protected void onDestroy () {

        // The presenter hears about pause and destroy before super, while start and resume reach
        // it after super.
        if (presenter != null)
        { getPresenter().onDestroy(); }
        super.onDestroy();
    }

    @Override
    protected void onPause () {

        if (presenter != null)
        { getPresenter().onPause(); }
        super.onPause();
    }

    @Override
    protected void onResume () {

        super.onResume();
        if (presenter != null)
        { getPresenter().onResume(); }
    }

    @Override
    protected void onStart () {

        super.onStart();
        if (presenter != null)
        { getPresenter().onStart(); }
    }

    @Override
    protected void onStop () {

        super.onStop();
        if (presenter != null)
        { getPresenter().onStop(); }
    }
}
