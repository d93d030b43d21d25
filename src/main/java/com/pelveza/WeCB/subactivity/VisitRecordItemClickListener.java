/*
 * Dialog button handler that deletes one visit record: it stores the record at position - 1 as
 * mCurrentRecord and passes its id, as a string, to DeleteRemark. The minus one means list
 * position 1 reads adapter item 0.
 */
package com.pelveza.WeCB.subactivity;

import android.content.DialogInterface;

/**
 * 回访记录
 */
class VisitRecordItemClickListener implements DialogInterface.OnClickListener {
  final VisitRecordActivity activity;
  final int position;

  VisitRecordItemClickListener(VisitRecordActivity activity, int position) {
    this.activity = activity;
    this.position = position;
  }

  @Override public void onClick(DialogInterface dialogInterface, int i) {
    activity.mCurrentRecord = activity.adapter.getItem(position - 1);
    activity.DeleteRemark("" + activity.mCurrentRecord.getId());
  }
}
