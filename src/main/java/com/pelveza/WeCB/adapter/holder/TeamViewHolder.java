/*
 * Holds a row's team name and responsible-person text views, looked up in onBindPosition;
 * onBindItem casts each item to String and hands it to bindTeam.
 */
package com.pelveza.WeCB.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.holder.base.ImageLoadingHolder;

public class TeamViewHolder extends ImageLoadingHolder {

	protected TextView teamNameText;
	protected TextView responsibleText;

	public TeamViewHolder(View itemView) {
		super(itemView);
	}

	@Override
	public void onBindItem(int position, Object item,int flag) {
		// A non-String item fails this cast with a ClassCastException.
		bindTeam(position, (String) item,flag);
	}

	public void bindTeam(int position, String team,int flag) {

	}

	@Override
	public void onBindPosition(int position) {
		teamNameText = findTextView(R.id.team_name);
		responsibleText = findTextView(R.id.responsible);
	}

}
