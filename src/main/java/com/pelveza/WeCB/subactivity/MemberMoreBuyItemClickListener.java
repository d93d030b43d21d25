/*
 * Handles row taps in MemberMoreBuyActivity's list; the handler builds an Intent but neither fills
 * nor starts it, so a tap opens nothing.
 */
package com.pelveza.WeCB.subactivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class MemberMoreBuyItemClickListener implements AdapterView.OnItemClickListener {

    final MemberMoreBuyActivity activity;

    MemberMoreBuyItemClickListener(MemberMoreBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent();
    }
}
