package com.pelveza.WeCB.subactivity;

import android.content.DialogInterface;

import com.pelveza.WeCB.bean.AlertMsgBean;

class VisitRemidListItemClickListener implements DialogInterface.OnClickListener {
  final VisitRemidListActivity activity;
  final int position;

  VisitRemidListItemClickListener(VisitRemidListActivity activity, int position) {
    this.activity = activity;
    this.position = position;
  }

  @Override public void onClick(DialogInterface dialogInterface, int i) {
    activity.mCurrentMsg = (AlertMsgBean) activity.adapter.getItem(position - 1);
    activity.DeleteRemark("" + activity.mCurrentMsg.getId());
  }
}
