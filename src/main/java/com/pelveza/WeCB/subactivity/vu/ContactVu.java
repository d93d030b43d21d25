/*
 * Contact list view that adds a header with a search box, a clear button and two entries, and
 * forwards their clicks to a ContactCallBack. onViewCreate builds the header completely, including
 * click handlers and visibility, before adding it to the list. The two entries stay hidden unless
 * the logged-in user's powerType is "3". A search is sent only for text that is not blank after
 * trimming.
 */
package com.pelveza.WeCB.subactivity.vu;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.fennotix.framework.mvp.impl.vu.SwipeListVuImpl;
import com.fennotix.framework.util.StringUtil;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.bean.UserBean;
import com.pelveza.WeCB.module.WeCBApplication;
import com.pelveza.WeCB.subactivity.callBack.ContactCallBack;

public class ContactVu extends SwipeListVuImpl<ContactCallBack> {
	View headView;
	ImageButton btn_clear, btn_search;
	EditText et_search;
	RelativeLayout rl_myservice, rl_myEmployee;

	@Override
	protected void onViewCreate() {
		super.onViewCreate();
		headView = View.inflate(getContext(), R.layout.headview_contact, null);
		btn_clear = (ImageButton) headView.findViewById(R.id.btn_clear_contact);
		et_search = (EditText) headView.findViewById(R.id.et_search_contact);
		btn_search = (ImageButton) headView.findViewById(R.id.btn_search_contact);
		rl_myservice = (RelativeLayout) headView.findViewById(R.id.rl_myserveice_contact);
		rl_myEmployee = (RelativeLayout) headView.findViewById(R.id.rl_myemployee_contact);

		btn_search.setOnClickListener(this);
		btn_clear.setOnClickListener(this);

		rl_myservice.setOnClickListener(this);
		rl_myEmployee.setOnClickListener(this);

		// Users whose powerType is not "3" do not see the two entries; their click handlers stay
		// registered but cannot be reached.
		if (!getAppUser().powerType.equals("3")) {
			rl_myservice.setVisibility(View.GONE);
			rl_myEmployee.setVisibility(View.GONE);
		}

		// The header is added only after its views have been looked up and configured.
		getListView().addHeaderView(headView);
	}

	private UserBean getAppUser() {
		// Casts assume the context is an Activity whose application object is a WeCBApplication.
		WeCBApplication app = (WeCBApplication) ((Activity) getContext()).getApplicationContext();
		return app.getLoginUser();
	}

	@Override
	public void onClick(View v) {
		// The base handling runs first, then the header buttons are matched by id.
		super.onClick(v);
		switch (v.getId()) {
			case R.id.btn_clear_contact:
				et_search.setText("");
				break;
			case R.id.btn_search_contact:
				// next to search
				if (!StringUtil.isEmpty(et_search.getText().toString().trim())) {
					getCallBack().search(et_search.getText().toString().trim());
				}
				break;
			case R.id.rl_myserveice_contact:
				getCallBack().startServiceActivity();
				break;
			case R.id.rl_myemployee_contact:
				getCallBack().startEmployeeActivity();
				break;
			default:
				break;
		}
	}

}
