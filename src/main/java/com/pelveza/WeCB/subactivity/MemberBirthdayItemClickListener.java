/*
 * Opens MemberDetailActivity for the tapped row of the birthday list, storing the member as the
 * activity's selectedMember and passing it under the "data" extra.
 */
package com.pelveza.WeCB.subactivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class MemberBirthdayItemClickListener implements AdapterView.OnItemClickListener {

	final MemberBirthdayToadyActivity activity;

	MemberBirthdayItemClickListener(MemberBirthdayToadyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Subtracts one and clamps at zero: position 3 reads item 2, and positions 0 and 1 both
		// read item 0.
		position = position >= 1 ? position - 1 : 0;
		activity.selectedMember = activity.adapter.getItem(position);
		Intent i = new Intent(activity,
				MemberDetailActivity.class);
		i.putExtra("data", activity.selectedMember);
		activity.startActivity(i);
	}

}
