/*
 * Dialog button handler that deletes one reminder: it stores the item at position - 1 as
 * mCurrentMsg and calls DeleteRemark with its id as a string.
 */
package com.pelveza.WeCB.subactivity;

import android.content.DialogInterface;

class VisitRemidListItemClickListener implements DialogInterface.OnClickListener {
  final VisitRemidListActivity activity;
  final int position;

  VisitRemidListItemClickListener(VisitRemidListActivity activity, int position) {
    this.activity = activity;
    this.position = position;
  }

  @Override public void onClick(DialogInterface dialogInterface, int i) {
    activity.mCurrentMsg = activity.adapter.getItem(position - 1);
    activity.DeleteRemark("" + activity.mCurrentMsg.getId());
  }
}
