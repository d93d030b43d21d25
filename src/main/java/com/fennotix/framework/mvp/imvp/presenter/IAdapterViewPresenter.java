package com.fennotix.framework.mvp.imvp.presenter;

import com.fennotix.framework.mvp.imvp.vu.IBaseVu;

/**
 * Marks a host whose vu V shows an adapter view.
 */
public interface IAdapterViewPresenter<V extends IBaseVu> {
}
