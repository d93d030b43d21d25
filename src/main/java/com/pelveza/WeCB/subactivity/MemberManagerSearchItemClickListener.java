/*
 * Opens MemberDetailActivity for the tapped search result, storing it as mClickBean and passing it
 * under "data".
 */
package com.pelveza.WeCB.subactivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class MemberManagerSearchItemClickListener implements AdapterView.OnItemClickListener {

	final MemberManagerSearchActivity activity;

	MemberManagerSearchItemClickListener(MemberManagerSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Subtracts one and clamps at zero: position 4 reads item 3, and positions 0 and 1 both
		// read item 0.
		position = position >= 1 ? position - 1 : 0;
		activity.mClickBean = activity.adapter
				.getItem(position);
		Intent i = new Intent(activity, MemberDetailActivity.class);
		i.putExtra("data", activity.mClickBean);
		activity.startActivity(i);
	}

}
