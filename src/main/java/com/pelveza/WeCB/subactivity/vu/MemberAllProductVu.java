/*
 * List view with one extra text label, found in onViewCreate; setName writes any given text into
 * it, so call it after creation.
 */
package com.pelveza.WeCB.subactivity.vu;

import android.widget.TextView;

import com.fennotix.framework.mvp.impl.vu.PtrListVuImpl;
import com.pelveza.WeCB.R;

public class MemberAllProductVu extends PtrListVuImpl {
    protected TextView product_count;//当前品类中的商品数量

    @Override
    protected void onViewCreate() {
        product_count =(TextView) getContentView().findViewById(R.id.product_count);
    }

    public void setName(String name) {
        product_count.setText(name);
    }
}
