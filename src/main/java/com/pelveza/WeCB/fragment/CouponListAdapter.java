/*
 * Adapter for the coupon list that inflates the item_coupon layout for each row and wraps it in a
 * UserCouponHolder; the view type argument is not used, so every row gets the same layout.
 */
package com.pelveza.WeCB.fragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fennotix.framework.ui.recycler.RecyclerItemHolder;
import com.fennotix.framework.ui.recycler.RecyclerAdapter;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.holder.UserCouponHolder;

import java.util.List;

class CouponListAdapter extends RecyclerAdapter {

  final CouponFragment fragment;

  CouponListAdapter(CouponFragment fragment, Context context, List data, RecyclerView view) {
    super(context, data, view);
    this.fragment = fragment;
  }

  @Override
  public RecyclerItemHolder
  createItemHolder(Context context, int type) {
    View view = View.inflate(context, R.layout.item_coupon, null);
    return new UserCouponHolder(view);
  }

}
