package com.fennotix.framework.mvp.impl.presenter.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.fennotix.framework.mvp.imvp.vu.IBaseVu;
import com.fennotix.framework.view.LoadingDialog;

/**
 * Fragment base of the vu screens. onCreateView inflates getContentViewId() and hands it to a vu
 * of getVuClass(); then onVuCreated and initData run. fetchData runs at once for the fragment that
 * isFirstAddToFragmentManager, and for the others the first time they are shown. A fragment that
 * implements View.OnClickListener receives the clicks the vu passes on.
 */
public abstract class PresenterFragmentBase<V extends IBaseVu> extends Fragment {
    V vu;
    LoadingDialog loadingDialog;
    private boolean dataFetched;

    /**
     * The vu class; it needs an accessible no-argument constructor.
     */
    public abstract Class<V> getVuClass();

    public abstract int getContentViewId();

    /**
     * The tag the fragment is added under.
     */
    public abstract String getFragmentTag();

    /**
     * The vu has found its views.
     */
    public void onVuCreated() {
    }

    /**
     * Runs after onVuCreated, to set up adapters and start loading.
     */
    public void initData() {
    }

    /**
     * Runs initData; savedInstanceState is the fragment's saved state, or null.
     */
    public void initData(Bundle savedInstanceState) {
        initData();
    }

    /**
     * Loads the fragment's data; see isFirstAddToFragmentManager for when it runs.
     */
    public void fetchData() {
    }

    /**
     * True for the fragment that is shown when its activity adds it, so it fetches at once.
     */
    public boolean isFirstAddToFragmentManager() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getContentViewId(), container, false);
        try {
            vu = getVuClass().newInstance();
        } catch (java.lang.InstantiationException e) {
            throw new IllegalStateException(e);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        if (this instanceof View.OnClickListener) {
            vu.setOnClickListener((View.OnClickListener) this);
        }
        vu.init(getActivity(), view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onVuCreated();
        initData(savedInstanceState);
        if (isFirstAddToFragmentManager()) {
            fetchDataOnce();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && vu != null) {
            fetchDataOnce();
        }
    }

    private void fetchDataOnce() {
        if (!dataFetched) {
            dataFetched = true;
            fetchData();
        }
    }

    public V getVuInstance() {
        return vu;
    }

    public void showToast(String text) {
        Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the loading dialog, made on first use.
     */
    public void showDialog() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.create(getActivity());
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (vu != null) {
            vu.onAfterResume();
        }
    }

    @Override
    public void onPause() {
        if (vu != null) {
            vu.onBeforePause();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        dismissDialog();
        if (vu != null) {
            vu.onDestroy();
        }
        super.onDestroyView();
    }
}
