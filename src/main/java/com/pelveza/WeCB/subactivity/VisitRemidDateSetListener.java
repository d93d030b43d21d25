/*
 * Writes the picked date into the reminder fragment's date view as year-month-day.
 */
package com.pelveza.WeCB.subactivity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.pelveza.WeCB.subactivity.member.VisitRemindFragment;

class VisitRemidDateSetListener implements DatePickerDialog.OnDateSetListener {
  final VisitRemidActivity activity;

  VisitRemidDateSetListener(VisitRemidActivity activity) {
    this.activity = activity;
  }

  /**
   * The picker's month counts from 0, hence month + 1; a picked month 0 and day 5 print as "-1-5"
   * after the year, with no zero padding. The presenter must be a VisitRemindFragment or the cast
   * throws.
   */
  @Override public void onDateSet(DatePicker datePicker, int year, int month, int day) {
    ((VisitRemindFragment) activity.getPresenter()).getDateView().setText(year + "-" + (month + 1) + "-" + day);
  }
}
