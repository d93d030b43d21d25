/*
 * Shows a management screen with a vertical list and two rows, contact and message. A click on
 * either row asks the callback to start the matching screen.
 */
package com.pelveza.WeCB.activity.vu;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.fennotix.framework.mvp.impl.vu.RecyclerViewVuImpl;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.callback.ManageCallBack;

public class ManageVu extends RecyclerViewVuImpl<ManageCallBack> {

	View rl_contact;
	View rl_message;

	@Override
	protected void onViewCreate() {
		super.onViewCreate();

		rl_contact = findViewById(R.id.rl_contact);
		rl_contact.setOnClickListener(this);
		rl_message = findViewById(R.id.rl_message);
		rl_message.setOnClickListener(this);
		// The RecyclerView shows no items until it has a layout manager; the one-argument
		// constructor lays items out vertically.
		getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.rl_contact:
			getCallBack().startContectActivity();
			break;
		case R.id.rl_message:
			getCallBack().startMessageActivity();
			break;
		default:
			break;
		}
	}

}
