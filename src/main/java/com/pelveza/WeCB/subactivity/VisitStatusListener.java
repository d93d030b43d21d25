/*
 * Opens VisitSubmitActivity when a visit status is chosen, passing the status under "extra_status"
 * and the detail activity's current member under "data".
 */
package com.pelveza.WeCB.subactivity;

import android.content.Intent;

import com.pelveza.WeCB.view.VisitChoiceListener;

class VisitStatusListener implements VisitChoiceListener {

	final MemberDetailActivity activity;

	VisitStatusListener(MemberDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onVisitChoice(int status) {
		Intent i = new Intent(activity, VisitSubmitActivity.class);
		i.putExtra("extra_status", status);
		// member is read at click time, so it carries any newer bean stored by
		// MemberDetailCallback for task 53.
		i.putExtra("data", activity.member);
		activity.startActivity(i);
	}
	
}
