/*
 * Item-click listener for the product list of MemberAllProductActivity, holding a reference to
 * that activity.
 */
package com.pelveza.WeCB.subactivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class MemberProductItemListener implements AdapterView.OnItemClickListener {
    final MemberAllProductActivity activity;
    
    MemberProductItemListener(MemberAllProductActivity memberAllProductActivity) {
        activity = memberAllProductActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position,
            long id) {
        Intent intent=new Intent();
    }
}
