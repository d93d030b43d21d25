/*
 * Holds a row's team name, employee name and round avatar views, looked up in onBindPosition;
 * onBindItem casts each item to a String and passes it to bindTeam.
 */
package com.pelveza.WeCB.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.holder.base.ImageLoadingHolder;
import com.pelveza.WeCB.widget.CircleImageView;

public class TeamEmployeeViewHolder extends ImageLoadingHolder {

	protected TextView teamNameText;
	protected TextView employeeNameText;
	protected CircleImageView avatarView;

	public TeamEmployeeViewHolder(View itemView) {
		super(itemView);
	}

	@Override
	public void onBindItem(int position, Object item,int flag) {
		bindTeam(position, (String) item,flag);
	}

	public void bindTeam(int position, String name,int flag) {

	}

	@Override
	public void onBindPosition(int position) {
		teamNameText = findTextView(R.id.show_teamname);
		employeeNameText = findTextView(R.id.employee_name);
		// The avatar is fetched from getItemView and cast to CircleImageView, so the layout must
		// declare that type at this id.
		avatarView = (CircleImageView) getItemView().findViewById(
				R.id.icon_employee);
	}

}
