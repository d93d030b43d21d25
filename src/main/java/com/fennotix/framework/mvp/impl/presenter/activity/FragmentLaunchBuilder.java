/*
 * Collects the target fragment class, optional arguments, title and request code with chained
 * setters. build() turns them into a FragmentLaunchConfig. build fills in a layout when none was
 * set: the toolbar container layout when hasToolbar is true, else the layout without a toolbar.
 */
package com.fennotix.framework.mvp.impl.presenter.activity;

import android.os.Bundle;

import com.fennotix.framework.LayoutIds;

/**
 * @Description 构造浮层启动类
 */
public class FragmentLaunchBuilder {
    private Class fragmentClass;
    private Bundle args;
    private boolean hasToolbar = true;
    private int layoutId;
    /**
     * -1 tells FragmentContainerActivity.startFragment to launch without expecting a result.
     */
    private int requestCode = -1;
    private String title;

    /**
     * 构造函数
     *
     * @param fragmentClass 要展示的碎片类
     */
    public FragmentLaunchBuilder(Class fragmentClass) {
        this.fragmentClass = fragmentClass;
    }

    public FragmentLaunchConfig build() {
        // A null class is rejected here rather than failing later in createIntent's getName call.
        if (fragmentClass == null) {
            throw new NullPointerException("Target fragment can`t be null");
        } else {
            if (layoutId == 0) {
                layoutId = hasToolbar ? LayoutIds.activity_fragment_toolbar :
                        LayoutIds.activity_fragment_non_toolbar;
            }
            return new FragmentLaunchConfig(fragmentClass, args, hasToolbar, layoutId, requestCode,
                    title);
        }
    }

    public FragmentLaunchBuilder setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public FragmentLaunchBuilder setArgs(Bundle args) {
        this.args = args;
        return this;
    }

    public FragmentLaunchBuilder setTitle(String title) {
        this.title = title;
        return this;
    }
}
