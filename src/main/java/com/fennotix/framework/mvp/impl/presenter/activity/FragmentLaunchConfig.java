/*
 * Holds one launch's settings and writes them into an Intent for FragmentContainerActivity. The
 * extra keys "args", "mLayoutId", "fragmentName" and "title" must match the ones that activity's
 * onCreate reads. The two createIntent overloads differ only in the Context: the activity itself,
 * or fragment.getActivity().
 */
package com.fennotix.framework.mvp.impl.presenter.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * @Description 碎片浮层配置信息
 */
public class FragmentLaunchConfig {
    private Class fragmentClass;
    private Bundle args;
    private boolean hasToolbar;
    private int layoutId;
    private int requestCode;
    private String title;

    /**
     * Package-private, so callers outside this package get configs only from
     * FragmentLaunchBuilder.build.
     */
    FragmentLaunchConfig(Class fragmentClass, Bundle args, boolean hasToolbar, int layoutId,
                         int requestCode, String title) {
        this.args = args;
        this.fragmentClass = fragmentClass;
        this.hasToolbar = hasToolbar;
        this.layoutId = layoutId;
        this.requestCode = requestCode;
        this.title = title;
    }

    public int getRequestCode() {
        return requestCode;
    }

    /**
     * 创建活动意图
     *
     * @param activity 面向的活动
     * @return 活动意图
     */
    protected Intent createIntent(Activity activity) {
        Intent intent = new Intent(activity, FragmentContainerActivity.class);
        intent.putExtra("args", args);
        intent.putExtra("mLayoutId", layoutId);
        // The fully qualified class name is stored so that Fragment.instantiate in the container
        // activity can load the class.
        intent.putExtra("fragmentName", fragmentClass.getName());
        intent.putExtra("title", title);
        return intent;
    }

    /**
     * 创建活动意图
     *
     * @param fragment 碎片
     * @return 活动意图
     */
    protected Intent createIntent(Fragment fragment) {
        // The fragment must be attached to an activity, because the intent's context comes from
        // getActivity.
        Intent intent = new Intent(fragment.getActivity(), FragmentContainerActivity.class);
        intent.putExtra("args", args);
        intent.putExtra("mLayoutId", layoutId);
        intent.putExtra("fragmentName", fragmentClass.getName());
        intent.putExtra("title", title);
        return intent;
    }
}
