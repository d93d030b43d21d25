/*
 * Fragment base that builds its presenter by reflection in onCreateView and returns the
 * presenter's root view. It forwards lifecycle callbacks to that presenter when one exists.
 * onViewCreated runs onInitData, then setListener, then an optional lazy load and the
 * first-visible check. The flags viewCreated, firstShown and dataInitialized limit onLazyLoad to
 * one run until reset and onFirstVisible to one call per instance. dataInitialized survives
 * recreation through the saved-state bundle. The child-fragment helpers follow BaseActivity's add
 * and switch rules, using the child fragment manager.
 */
package com.fennotix.framework.mvp.impl.presenter.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fennotix.framework.mvp.api.contract.PresentContract;
import com.fennotix.framework.mvp.api.presenter.BasePresenter;
import com.fennotix.framework.mvp.contract.view.IDialogView;
import com.fennotix.framework.util.StringHelper;

import java.util.List;

public abstract class PresentFragmentBase extends Fragment implements PresentContract {
    /**
     * True when onCreate received a saved-state bundle, meaning the fragment was recreated.
     */
    boolean restored;
    private boolean viewCreated;
    /**
     * Not saved in the bundle, so a recreated fragment calls onFirstVisible again.
     */
    private boolean firstShown;
    /**
     * Saved under "isDataInitializedInViewPager", so a recreated fragment does not run onLazyLoad
     * again.
     */
    private boolean dataInitialized;
    BasePresenter presenter;

    /**
     * 功能：显示具体的页面
     *
     * @param position position
     */
    public void selectIndex(int position) {
        getPresenter().selectIndex(position);
    }

    /**
     * 添加显示碎片页
     *
     * @param rootLayoutId rootLayoutID
     * @param showPosition position
     * @param fragments    fragments
     */
    public void addChildFragments(
            int rootLayoutId, int showPosition, PresentFragmentBase[] fragments) {

        // Each call adds every fragment under its getFragmentName tag. Unlike
        // BaseActivity.addFragments for PresentFragmentBase arrays, fragments already registered
        // under the same tag are not removed first.
        if (fragments != null) {
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            for (int i = 0; i < fragments.length; i++) {
                PresentFragmentBase fragment = fragments[i];
                fragmentTransaction.add(rootLayoutId, fragment, fragment.getFragmentName());

                if (i == showPosition) {
                    fragmentTransaction.show(fragment);
                } else {
                    fragmentTransaction.hide(fragment);
                }
            }

            fragmentTransaction.commit();
            // Attaches the child fragments before returning, so switchChildFragmentByTag can find
            // them right away.
            getChildFragmentManager().executePendingTransactions();
        }
    }

    /**
     * 功能：获取数据
     *
     * @param b Bundle
     */
    public void onInitData(Bundle b) {
    }

    /**
     * 切换碎片
     *
     * @param showFragment 显示碎片
     * @param hideFragment 隐藏碎片
     */
    public void switchChildFragment(Fragment showFragment, Fragment hideFragment) {
        if (showFragment == null) {
            return;
        }

        // Same rules as BaseActivity.switchFragment, applied to child fragments. hideFragment
        // is hidden and null entries are skipped.
        FragmentManager manager = getChildFragmentManager();
        List fragments = manager.getFragments();
        if (fragments == null || fragments.size() == 0) {
            return;
        }

        FragmentTransaction transaction = manager.beginTransaction();
        for (Object f : fragments) {
            if (hideFragment != null && hideFragment.equals(f)) {
                transaction.hide(hideFragment);
                continue;
            }

            if (f == null) {
                continue;
            }

            // Example: children [A, B], show B and hide A leaves A hidden and B shown. Any other
            // child is hidden too.
            if (f.equals(showFragment)) {
                transaction.show((Fragment) f);
            } else {
                transaction.hide((Fragment) f);
            }
        }

        // Asynchronous commit; visibility changes apply on a later main-thread pass.
        transaction.commit();
    }

    /**
     * 功能：提示信息
     *
     * @param message 提示内容
     */
    public void showMessage(String message) {
        getPresenter().showMessage(message);
    }

    /**
     * 功能：显示加载框
     */
    public void showLoading() {
        ((IDialogView) getPresenter()).showLoading();
    }

    /**
     * 功能：隐藏加载框
     */
    public void hideLoading() {
        ((IDialogView) getPresenter()).hideLoading();
    }

    /**
     * Names of the app's presenter generations for the view and its loading dialog and toasts.
     * They go to the view itself, so a subclass that reuses showLoading/hideLoading for its own
     * contract keeps the dialog.
     */
    public BasePresenter getMvpView() {
        return getPresenter();
    }

    public BasePresenter getViewDelegate() {
        return getPresenter();
    }

    /**
     * Same as showLoading. The presenter must implement IDialogView, or the cast throws
     * ClassCastException.
     */
    public void showProgress() {
        ((IDialogView) getPresenter()).showLoading();
    }

    public void hideProgress() {
        ((IDialogView) getPresenter()).hideLoading();
    }

    /**
     * Both toast overloads go through the same IDialogView cast as the loading calls.
     */
    public void showToast(String text) {
        ((IDialogView) getPresenter()).showToast(text);
    }

    public void showToast(int resId) {
        ((IDialogView) getPresenter()).showToast(resId);
    }

    /**
     * 功能：切换显示的碎片
     *
     * @param showFragmentTag showFragmentTag
     * @param hideFragmentTag hideFragmentTag
     */
    public void switchChildFragmentByTag(String showFragmentTag, String hideFragmentTag) {
        if (StringHelper.isEmpty(showFragmentTag)) {
            return;
        }

        Fragment hideFragment = null;
        // A null hide tag names no fragment to hide.
        if (hideFragmentTag != null) {
            hideFragment = getChildFragmentManager().findFragmentByTag(hideFragmentTag);
        }

        // An unknown show tag gives null, and switchChildFragment then returns without change.
        Fragment showFragment = getChildFragmentManager().findFragmentByTag(showFragmentTag);
        switchChildFragment(showFragment, hideFragment);
    }

    /**
     * 设置数据加载完成
     *
     * @param b 是否加载完成
     */
    protected void setDataInitialized(boolean b) {
        // With lazy load on, setting this to false lets the next view creation, or the next
        // setUserVisibleHint that makes the fragment visible, run onLazyLoad again.
        dataInitialized = b;
    }

    /**
     * Passed to presenter.attachView in onCreateView as the layout to inflate.
     */
    public abstract int getLayoutId();

    public void onPreCreate(Bundle savedInstanceState) {
    }

    /**
     * Called from onViewCreated after onInitData, on every view creation.
     */
    public abstract void setListener();

    /**
     * Used as the tag by BaseActivity.addFragments and addChildFragments, so it should differ
     * among fragments in one container.
     */
    public abstract String getFragmentName();

    /**
     * Null before onCreateView, and also after it when creating the presenter failed.
     */
    public BasePresenter getPresenter() {
        return presenter;
    }

    /**
     * 功能：第一次获得焦点
     */
    public void onFirstVisible() {
    }

    /**
     * 功能：第一次获得焦点的操作
     */
    protected void onLazyLoad() {
    }

    /**
     * 功能：创建视图，直接展示
     */
    public boolean shouldShowOnCreate() {
        // Returning true makes onViewCreated call onHiddenChanged(false) for a fragment that is
        // not hidden, so onFirstVisible also fires for a fragment that was never switched to.
        return false;
    }

    public void refreshView() {
        getPresenter().refreshView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        restored = savedInstanceState != null;

        if (savedInstanceState != null) {
            // A bundle without the key reads as false, so the lazy load runs again.
            dataInitialized = savedInstanceState.getBoolean("isDataInitializedInViewPager", false);
        }
        // Runs after the saved state has been read, so overrides can inspect restored.
        onPreCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // getPresenterClass must name a class with an accessible no-argument constructor. If
            // instantiation fails, the stack trace is printed and presenter stays null.
            presenter = (BasePresenter) getPresenterClass().newInstance();
            presenter.attachView(getActivity(), getLayoutId(), container);

            if (this instanceof View.OnClickListener) {
                getPresenter().setOnClickListener((View.OnClickListener) this);
            }

            // initViews runs only after attachView succeeds, so the presenter's views exist when
            // it is called.
            initViews();
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // With no presenter, the default Fragment view is returned instead.
        return presenter != null ? presenter.getRootView()
                : super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (getPresenter() != null) {
            getPresenter().onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {

        // The fragment manager calls this when show or hide changes visibility, not on the first
        // add. A fragment added hidden and shown later gets onFirstVisible then. One added already
        // shown gets it only through shouldShowOnCreate.
        if (!hidden && !firstShown) {
            onFirstVisible();
            firstShown = true;
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getPresenter() != null) {
            getPresenter().onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getPresenter() != null) {
            getPresenter().onResume();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that onCreate can restore dataInitialized after recreation.
        outState.putBoolean("isDataInitializedInViewPager", dataInitialized);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getPresenter() != null) {
            getPresenter().onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (getPresenter() != null) {
            getPresenter().onStop();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called on the presenter without a null check, so a failed reflection step in
        // onCreateView throws here.
        presenter.onViewCreated();
        onInitData(savedInstanceState);
        setListener();
        // Set before the lazy-load check so that later setUserVisibleHint calls know the view
        // exists.
        viewCreated = true;

        // On view creation the lazy load runs regardless of the visibility hint. For a lazy
        // fragment whose view is built while off screen, onLazyLoad runs now, and a later
        // setUserVisibleHint(true) skips it.
        if (isLazyLoadEnabled() && !dataInitialized) {
            onLazyLoad();
            dataInitialized = true;
        }

        if (!isHidden() && shouldShowOnCreate()) {
            onHiddenChanged(false);
        }
    }

    /**
     * Default false, which turns off both onLazyLoad paths.
     */
    public boolean isLazyLoadEnabled() {
        return false;
    }

    /**
     * Asks the presenter to refresh rather than calling an adapter directly; the list subclasses
     * add their own adapter refresh methods.
     */
    public void refreshAdapter() {
        getPresenter().notifyDataChanged();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        // Runs when a lazy-loading fragment whose view exists becomes visible, at most once until
        // setDataInitialized(false) is called.
        if (isVisibleToUser && isLazyLoadEnabled() && viewCreated && !dataInitialized) {
            onLazyLoad();
            dataInitialized = true;
        }
        // The hint is passed to super after the lazy-load check.
        super.setUserVisibleHint(isVisibleToUser);
    }
}
