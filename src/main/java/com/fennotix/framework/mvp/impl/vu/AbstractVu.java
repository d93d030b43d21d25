package com.fennotix.framework.mvp.impl.vu;

import android.content.Context;
import android.view.View;

import com.fennotix.framework.mvp.imvp.vu.IBaseVu;

/**
 * Holds a vu's context and view tree. init first lets the vu classes of this package find their
 * own views (initViews), then runs the screen's onViewCreate.
 */
public abstract class AbstractVu implements IBaseVu {

    /**
     * Implemented by the interfaces through which a vu reports to its host screen.
     */
    public interface CallBack {
    }

    private Context context;
    private View contentView;

    @Override
    public void init(Context context, View contentView) {
        this.context = context;
        this.contentView = contentView;
        initViews();
        onViewCreate();
    }

    /**
     * Finds the views every vu of a kind has. Runs before onViewCreate, so those views are there
     * even when an override of onViewCreate does not call super.
     */
    void initViews() {
    }

    /**
     * 给子类的复写方法：查找并设置自己的控件
     */
    protected void onViewCreate() {
    }

    @Override
    public View getContentView() {
        return contentView;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void onAfterResume() {
    }

    @Override
    public void onBeforePause() {
    }

    @Override
    public void onDestroy() {
    }
}
