/*
 * When a visit choice is made, opens VisitSubmitActivity with the choice under "extra_status" and
 * the activity's mCurrentBean under "data", so that screen starts from the selected entry.
 */
package com.pelveza.WeCB.subactivity;

import android.content.Intent;

import com.pelveza.WeCB.view.VisitChoiceListener;

class VisitRecordSubmitListener implements VisitChoiceListener {
  final VisitRecordActivity activity;

  VisitRecordSubmitListener(VisitRecordActivity activity) {
    this.activity = activity;
  }

  @Override public void onVisitChoice(int visitChoice) {
    Intent intent = new Intent(activity, VisitSubmitActivity.class);
    intent.putExtra("extra_status", visitChoice);
    intent.putExtra("data", activity.mCurrentBean);
    activity.startActivity(intent);
  }
}
