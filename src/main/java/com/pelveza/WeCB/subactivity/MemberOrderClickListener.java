/*
 * Opens MemberAllProductActivity for an order when its view is tapped, passing the order as the
 * "data" extra. The tapped view's tag must hold a UserOrder, or the cast fails.
 */
package com.pelveza.WeCB.subactivity;

import android.content.Intent;
import android.view.View;

import com.pelveza.WeCB.bean.UserOrder;

class MemberOrderClickListener implements View.OnClickListener {

    final MemberMoreBuyActivity activity;

    MemberOrderClickListener(MemberMoreBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        UserOrder order = (UserOrder) view.getTag();
        Intent intent = new Intent(this.activity, MemberAllProductActivity.class);
        intent.putExtra("data", order);
        this.activity.startActivity(intent);
    }
}
