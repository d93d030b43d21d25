/*
 * Dialog view holding two ProgressView widgets and a test button that registers this view as its
 * click listener. setProgress forwards the product and treatment values and works only after
 * onViewReady has found the widgets.
 */
package com.pelveza.WeCB.ui;

import android.widget.Button;

import com.fennotix.framework.mvp.impl.base.DialogBaseView;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.view.ProgressView;

public class TestProgressView extends DialogBaseView {

    ProgressView productView, treatmentView;
    Button testButton;

    public void setProgress(int product, int treatment) {
        productView.updateProgress(product);
        treatmentView.updateProgress(treatment);
    }

    @Override
    protected void onViewReady() {
        productView = (ProgressView) findView(R.id.productView);
        treatmentView = (ProgressView) findView(R.id.treatmentView);
        testButton = findButton(R.id.test_test);
        testButton.setOnClickListener(this);
    }
}
