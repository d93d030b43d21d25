/*
 * List view with a label for a product count. onViewReady finds the label without calling the base
 * setup, and setCount works only after it, writing the given text into the label unchanged.
 */
package com.pelveza.WeCB.subactivity.member;

import android.widget.TextView;

import com.fennotix.framework.mvp.impl.base.ListBaseView;
import com.pelveza.WeCB.R;

public class ProductCountFragment extends ListBaseView {
    protected TextView countText;


    public void setCount(String count) {

        countText.setText(count);
    }


    @Override
    protected void onViewReady() {
        countText = (TextView) getRootView().findViewById(R.id.product_count);
    }

}
