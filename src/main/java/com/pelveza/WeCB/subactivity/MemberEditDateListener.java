/*
 * Writes the date chosen in the picker into the edit form's birthday field as year-month-day text
 * and stores the picker's boolean flag in the activity's isLuar field.
 */
package com.pelveza.WeCB.subactivity;

import com.fennotix.timepicker.OnDateSelectedListener;
import com.pelveza.WeCB.subactivity.member.MemberEditFragment;

class MemberEditDateListener implements OnDateSelectedListener {

	final MemberEditActivity activity;

	MemberEditDateListener(MemberEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSelected(boolean isBirthday, int year, int month,
			int dayOf) {
		// Month is shown one higher than received, without zero padding: year 1990, month 4, day 7
		// gives "1990-5-7".
		activity.isLuar = isBirthday;
		// 更新日期
		((MemberEditFragment) (activity.getPresenter())).getBirthdayView()
				.setText(year + "-" + (month + 1) + "-" + dayOf);
	}

}
