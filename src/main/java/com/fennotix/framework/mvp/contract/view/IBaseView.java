package com.fennotix.framework.mvp.contract.view;

import android.content.Context;
import android.view.ViewGroup;

import com.fennotix.framework.mvp.api.presenter.BasePresenter;

/**
 * A view layer: it inflates its layout and follows the lifecycle of its host (getRootView and the
 * lifecycle calls come from BasePresenter).
 */
public interface IBaseView extends BasePresenter {

    void onCreateView(Context context, int layoutId, ViewGroup parentViewGroup);

    void onDestroyView();
}
