/*
 * Attendance-status picker with a radio group, a status spinner and check-in and check-out texts,
 * each forwarding its choice to the presenter, which must implement CartActionView. onViewReady
 * wires all the listeners, runs initRadioButtons over the group's children and applies the skin
 * background.
 */
package com.pelveza.WeCB.activity.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.fennotix.framework.mvp.impl.base.RecyclerBaseView;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.contract.CartActionView;
import com.pelveza.WeCB.skin.SkinManager;

/**
 * <p>描述：选择考勤状态</p>
 */
public class CheckInView extends RecyclerBaseView implements Spinner.OnItemSelectedListener,
		RadioGroup.OnCheckedChangeListener {

	TextView checkInText;
	TextView checkOutText;
	RadioGroup statusGroup;
	Spinner statusSpinner;
	View layout;

	private void configureRadio(RadioButton radio) {

	}

	private void applyTheme() {
		SkinManager sm = SkinManager.getInstance(getContext());
		if (sm != null) {
			int colorID = sm.getResourceId("primaryColorLight", "color");
			// A zero id leaves the layout background unchanged.
			if (colorID != 0) {
				int topAddColor = sm.getSkinColor(colorID);
				layout.setBackgroundColor(topAddColor);
			}
		}
	}

	private void initRadioButtons() {
		for (int i = 0; i < statusGroup.getChildCount(); i++) {
			// Every child of the group is cast to RadioButton, so a child of any other type would
			// throw here.
			RadioButton child = (RadioButton) statusGroup.getChildAt(i);
			configureRadio(child);
		}
	}

	@Override
	protected void onViewReady() {
		super.onViewReady();
		checkInText = findTextView(R.id.tv_check_in);
		checkOutText = findTextView(R.id.tv_check_out);
		layout = findView(R.id.layout_checkin);
		statusGroup = (RadioGroup) getRootView().findViewById(R.id.rg_check_in);
		statusSpinner = (Spinner) getRootView().findViewById(R.id.sp_checkedIn_status);
		statusGroup.setOnCheckedChangeListener(this);
		statusSpinner.setOnItemSelectedListener(this);
		checkInText.setOnClickListener(this);
		checkOutText.setOnClickListener(this);
		initRadioButtons();
		applyTheme();
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Only rb1_check_in yields 0; any other checked id yields 1.
		if (checkedId == R.id.rb1_check_in) {
			((CartActionView) getPresenter()).setCount(0);
		} else {
			((CartActionView) getPresenter()).setCount(1);
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			// The check-in text confirms and the check-out text cancels on the presenter.
			case R.id.tv_check_in:
				((CartActionView) getPresenter()).confirm();
				break;
			case R.id.tv_check_out:
				((CartActionView) getPresenter()).cancel();
				break;
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Spinner positions map to status codes: 0 gives -1, 1 gives 1, 2 gives 4 and 3 gives 2;
		// any other position sends nothing.
		switch (position) {
			case 0:
				((CartActionView) getPresenter()).setStatus(-1);
				break;
			case 1:
				((CartActionView) getPresenter()).setStatus(1);
				break;
			case 2:
				((CartActionView) getPresenter()).setStatus(4);
				break;
			case 3:
				((CartActionView) getPresenter()).setStatus(2);
				break;
		}
	}

	/**
	 * The presenter is not told when the selection clears.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}
}
