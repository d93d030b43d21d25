/*
 * An empty dialog-style view whose onViewReady override has no body.
 */
package com.pelveza.WeCB.activity.ui;

import com.fennotix.framework.mvp.impl.base.DialogBaseView;

public class ProductPageFragment extends DialogBaseView {


    @Override
    protected void onViewReady() {

    }
}
