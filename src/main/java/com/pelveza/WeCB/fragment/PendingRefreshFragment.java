/*
 * Keeps a ViewPager list page's refresh waiting until the page is visible. A pending flag comes
 * from the arguments in onCreate and is set again by executePendingRefreshTask when the page is
 * hidden. setUserVisibleHint consumes the flag by clearing the list and reloading. When state is
 * restored in initData, the flag decides whether saved rows go to onReadSateState or the page is
 * marked uninitialized so it loads again. Subclasses supply the clear, reload and restore steps.
 */
package com.pelveza.WeCB.fragment;

import android.os.Bundle;

import com.fennotix.framework.mvp.imvp.vu.IRecycleViewVu;
import com.pelveza.WeCB.fragment.base.RecyclerViewFragment;

/**
 * <p>
 * 封装了一个带有下拉刷新的{@link android.support.v4.view.ViewPager}类里面的Fragment
 * 当fragment 可见时，重新加载数据
 * </p>
 * 封装内容：
 * <li> 保存和恢复Fragment 列表数据状态
 * <li> 拥有LazyLoad 特性（必须在ViewPager 中使用）
 */
public abstract class PendingRefreshFragment<V extends IRecycleViewVu> extends RecyclerViewFragment<V> {

    /**
     * Argument and saved-state key for the pending flag; the factory, onCreate and
     * onSaveInstanceState all use this one key.
     */
    static final String EXTRA_PENDING_REFRESH = "pendingRefreshFlag";

    /**
     * True while a reload is owed but has not run; it is reset to false as soon as a reload is
     * started or forced.
     */
    private boolean pendingRefreshFlag;

    /**
     * 创建pendingRefreshFlag
     */
    static Bundle getPendingFragmentBundle(boolean pendingRefreshFlag) {
        // Subclass factories start from this bundle and add their own extras, so the flag sits
        // next to them in the arguments.
        Bundle bundle = new Bundle();
        bundle.putBoolean(EXTRA_PENDING_REFRESH, pendingRefreshFlag);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is read from the arguments, not from savedInstanceState, so a recreated
        // fragment starts with the value it was built with.
        pendingRefreshFlag = getArguments().getBoolean(EXTRA_PENDING_REFRESH); //读取Fragment 里面的flag
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Without the vu check, a hint that arrives before the view exists would call into the
        // list too early; in that case the flag stays set.
        if (isVisibleToUser && pendingRefreshFlag && getVuInstance() != null) { //如果是当前页就刷新
            // Cleared before the reload so a second visible hint does not refresh twice.
            pendingRefreshFlag = false;
            clearListAndNotifyAdapter();
            onRefreshList();
        }
    }

    @Override
    public void initData(Bundle saveState) {
        super.initData(saveState);
        restoreSaveStateList(saveState);
    }

    //读取数据
    private void restoreSaveStateList(Bundle saveState) {
        // On a first creation there is nothing to restore and the lazy load handles the initial
        // fetch.
        if (saveState != null) {
            if (pendingRefreshFlag) {
                //如果待刷新，则修改初始化状态，让其重新刷新数据
                pendingRefreshFlag = false;
                // Passing false here stops saved rows from being shown and lets the ViewPager lazy
                // load fetch fresh data instead.
                setDataInitializedInViewPager(false);
            } else {
                //恢复原有数据
                onReadSateState(saveState);
            }
        }
    }

    /**
     * 让Fragment 去执行一个待更新任务
     * 如果，当前处于该Fragment 里，就马上刷新，否则将数据刷新状态设置为true
     */
    public void executePendingRefreshTask() {
        // If the page is on screen the reload runs now; otherwise it waits for setUserVisibleHint.
        if (getUserVisibleHint()) {
            clearListAndNotifyAdapter();
            onRefreshList();
        } else {
            pendingRefreshFlag = true;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The key is written before super so subclasses that add their own entries and then call
        // super end up with both.
        outState.putBoolean(EXTRA_PENDING_REFRESH, pendingRefreshFlag); //把flag保存在Bundle里面
        super.onSaveInstanceState(outState);
    }

    //清空当前数据显示
    public abstract void clearListAndNotifyAdapter();

    //刷新列表
    public abstract void onRefreshList();

    //当对象状态被恢复时将数据添加到列表
    public abstract void onReadSateState(Bundle saveState);

}
