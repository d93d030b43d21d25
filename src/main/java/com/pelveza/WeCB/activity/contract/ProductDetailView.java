/*
 * Presenter contract that ProductDetailFragment calls when its distribute text is tapped.
 */
package com.pelveza.WeCB.activity.contract;

import com.fennotix.framework.mvp.impl.base.Presenter;

public interface ProductDetailView extends Presenter {

    void onDistribute();

}
