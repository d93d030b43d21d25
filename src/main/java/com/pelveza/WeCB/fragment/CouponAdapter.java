/*
 * List adapter for CouponFragment2's paged coupon list. Each row is inflated from item_coupon and
 * wrapped in a CouponHolder, whatever the view type.
 */
package com.pelveza.WeCB.fragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fennotix.framework.ui.recycler.RecyclerAdapter;
import com.fennotix.framework.ui.recycler.RecyclerItemHolder;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.holder.CouponHolder;

import java.util.List;

class CouponAdapter extends RecyclerAdapter {
    final CouponFragment2 fragment;

    CouponAdapter(CouponFragment2 fragment, Context context, List listData, RecyclerView recyclerView) {
        super(context, listData, recyclerView);
        this.fragment = fragment;
    }

    @Override
    public RecyclerItemHolder createViewHolder(Context context, int viewType) {
        // Because the parent is null, the layout parameters on the root of item_coupon are not
        // applied at inflation.
        View view = View.inflate(context, R.layout.item_coupon, null);
        return new CouponHolder(view);
    }
}
