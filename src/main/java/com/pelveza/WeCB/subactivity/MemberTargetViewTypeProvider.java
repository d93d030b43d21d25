package com.pelveza.WeCB.subactivity;

import android.support.v7.widget.bh;

class MemberTargetViewTypeProvider extends bh {

    final MemberTargetActivity activity;

    MemberTargetViewTypeProvider(MemberTargetActivity activity) {
        this.activity = activity;
    }

    /**
     * Keeps the activity reference without reading it. Every position yields 0.
     */
    @Override
    public int a(int position) {
        return 0;
    }
}
