/*
 * Gives span sizes to a GridLayoutManager for MemberTargetActivity; getSpanSize returns 0 for
 * every position without reading the activity.
 */
package com.pelveza.WeCB.subactivity;

import android.support.v7.widget.GridLayoutManager.SpanSizeLookup;

class MemberTargetViewTypeProvider extends SpanSizeLookup {

    final MemberTargetActivity activity;

    MemberTargetViewTypeProvider(MemberTargetActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        return 0;
    }
}
