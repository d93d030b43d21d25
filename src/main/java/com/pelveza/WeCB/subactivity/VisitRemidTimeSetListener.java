/*
 * Writes the picked time into the reminder fragment's time view as hour:minute.
 */
package com.pelveza.WeCB.subactivity;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.pelveza.WeCB.subactivity.member.VisitRemindFragment;

class VisitRemidTimeSetListener implements TimePickerDialog.OnTimeSetListener {
  final VisitRemidActivity activity;

  VisitRemidTimeSetListener(VisitRemidActivity activity) {
    this.activity = activity;
  }

  /**
   * The hour is printed as-is while the minute goes through the activity's decimalFormat; the
   * presenter must be a VisitRemindFragment or the cast throws.
   */
  @Override public void onTimeSet(TimePicker timePicker, int hour, int minute) {
    ((VisitRemindFragment) activity.getPresenter()).getTimeView().setText(hour + ":" + activity.decimalFormat.format(minute));
  }
}
