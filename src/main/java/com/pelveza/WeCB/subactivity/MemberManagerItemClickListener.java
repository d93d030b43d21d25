/*
 * Opens MemberDetailActivity for the tapped member, storing it as the activity's mClickBean and
 * passing it under the "data" extra.
 */
package com.pelveza.WeCB.subactivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class MemberManagerItemClickListener implements AdapterView.OnItemClickListener {

	final MemberManagerActivity activity;

	MemberManagerItemClickListener(MemberManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Subtracts two and clamps at zero: position 5 reads item 3, and positions 0 to 2 all read
		// item 0.
		position = position >= 2 ? position - 2 : 0;
		activity.mClickBean = activity.adapter
				.getItem(position);
		Intent i = new Intent(activity, MemberDetailActivity.class);
		i.putExtra("data", activity.mClickBean);
		activity.startActivity(i);
	}

}
