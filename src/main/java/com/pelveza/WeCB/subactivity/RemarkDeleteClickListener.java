package com.pelveza.WeCB.subactivity;

import android.content.DialogInterface;

class RemarkDeleteClickListener implements DialogInterface.OnClickListener {

    final MemberRemarkListActivity activity;
    final int index;

    RemarkDeleteClickListener(MemberRemarkListActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Reads the adapter item at index - 1, so index 3 means item 2. mCurrentRemark is kept for
        // removeSelectedRemark once the delete reply (tag 42) arrives.
        this.activity.mCurrentRemark = this.activity.adapter.getItem(this.index - 1);
        this.activity.DeleteRemark("" + this.activity.mCurrentRemark.getId());
    }
}
