/*
 * Lets the user view, enter, change or clear body girth measurements for one day, and step that
 * day back and forward with arrow buttons. The shown day is held twice: as milliseconds in
 * currentTime and as a formatted string in date. refreshDate keeps the two in step and calls
 * updateDimensions, which looks up that day's record in dimensionList and hands it to the
 * BodyMeasureView presenter. Confirming calls submit, which sends either a save (request 83) or a
 * delete (request 84). Replies come through requestCallback, which bindEvents registers for both
 * ids and onDestroy removes.
 */
package com.pelveza.WeCB.subactivity.health;

import android.os.Bundle;
import android.view.View;

import com.galnelor.util.DateUtils;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.Base.BasePresentActivity;
import com.pelveza.WeCB.api.ApiRequester;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.bean.health.HealthDimension;
import com.pelveza.WeCB.subactivity.health.measure.BodyMeasureView;
import com.pelveza.WeCB.util.DateFormatHelper;
import com.pelveza.WeCB.util.TextChecks;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * 围度记录activity
 *
 */
public class GirthSelectActivity extends BasePresentActivity implements View.OnClickListener {
	/**
	 * Handles the server replies for the save (83) and delete (84) requests; it is built around
	 * this activity.
	 */
	ResponseDispatcher requestCallback = new GirthSelectCallback(this);
	/**
	 * The girth history, taken from the extra_data extra or from saved state; updateDimensions
	 * searches and edits it by date.
	 */
	ArrayList dimensionList;
	/**
	 * Record for the day being shown, or null when that day has none; submit uses its id to delete
	 * it.
	 */
	HealthDimension healthDimension;
	/**
	 * Day being shown, in epoch milliseconds; the arrow buttons move it by whole days.
	 */
	long currentTime;
	/**
	 * Passed unchanged to showDimension; read from extra_type with a default of 1.
	 */
	int type;
	/**
	 * currentTime formatted with FORMAT_Y_M_DD; it is sent as recordDate and used as the lookup
	 * key.
	 */
	String date;

	private void submit() {
		// all fields empty: delete the record of this day, if any
		if (TextChecks.isEmpty(((BodyMeasureView) getPresenter()).getBust()) && TextChecks.isEmpty(((BodyMeasureView) getPresenter()).getShank())
				&& TextChecks.isEmpty(((BodyMeasureView) getPresenter()).getWaistline()) && TextChecks.isEmpty(((BodyMeasureView) getPresenter()).getButtocks())
				&& TextChecks.isEmpty(((BodyMeasureView) getPresenter()).getArm()) && TextChecks.isEmpty(((BodyMeasureView) getPresenter()).getThigh())) {
			// With no record for the day there is nothing to delete, so no request is sent and no
			// loading indicator is shown.
			if (healthDimension != null) {
				showLoading();
				HashMap data = new HashMap();
				data.put("dimensionId", healthDimension.getId() + "");
				ApiRequester.getInstance().deleteDimension(84, requestCallback, data);
			}
		} else if (!((BodyMeasureView) getPresenter()).isInputValid()) {
			showLoading();
			HashMap data = new HashMap();
			// A blank field is sent as "0", so the server always gets all six keys; text is
			// trimmed. The shank field goes under the crus key and the buttocks field under hip.
			data.put("bust", TextChecks.isEmpty(((BodyMeasureView) getPresenter()).getBust()) ? "0" : ((BodyMeasureView) getPresenter()).getBust().getText().toString()
					.trim());
			data.put("waistline", TextChecks.isEmpty(((BodyMeasureView) getPresenter()).getWaistline()) ? "0" : ((BodyMeasureView) getPresenter()).getWaistline()
					.getText().toString().trim());
			data.put("hip",
					TextChecks.isEmpty(((BodyMeasureView) getPresenter()).getButtocks()) ? "0" : ((BodyMeasureView) getPresenter()).getButtocks().getText().toString().trim());
			data.put("arm", TextChecks.isEmpty(((BodyMeasureView) getPresenter()).getArm()) ? "0" : ((BodyMeasureView) getPresenter()).getArm().getText().toString()
					.trim());
			data.put("thigh", TextChecks.isEmpty(((BodyMeasureView) getPresenter()).getThigh()) ? "0" : ((BodyMeasureView) getPresenter()).getThigh().getText().toString()
					.trim());
			data.put("crus", TextChecks.isEmpty(((BodyMeasureView) getPresenter()).getShank()) ? "0" : ((BodyMeasureView) getPresenter()).getShank().getText().toString()
					.trim());
			// recordDate is the day on screen, so moving to another day before confirming saves
			// the values to that day.
			data.put("recordDate", date);

			ApiRequester.getInstance().saveOrUpdateDimension(83, requestCallback, data);
		}
	}

	@Override
	public void initViews() {
		// The day comes from extra_date, or is today if that extra is empty; a record passed as
		// extra_bean overrides both with its own date.
		date = getIntent().getStringExtra("extra_date");
		if (TextChecks.isEmpty(date)) {
			date = DateFormatHelper.formatMillis(Calendar.getInstance().getTimeInMillis(), DateFormatHelper.FORMAT_Y_M_DD);
		}
		healthDimension = getIntent().getParcelableExtra("extra_bean");
		if (healthDimension != null)
			date = DateFormatHelper.formatMillis(healthDimension.getDate(), DateFormatHelper.FORMAT_Y_M_DD);

		dimensionList = getIntent().getParcelableArrayListExtra("extra_data");
		// With no extra_type the default 1 is used, as happens when LineShowActivity's add action
		// opens this screen.
		type = getIntent().getIntExtra("extra_type", 1);
	}

	@Override
	public Class getPresenterClass() {
		return BodyMeasureView.class;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.arrow_left:
				// 86400000 ms is 24 hours, so each tap moves exactly one day; refreshDate then
				// updates the label and the record.
				currentTime -= 86400000L;
				refreshDate();
				break;
			case R.id.arrow_right:
				currentTime += 86400000L;
				refreshDate();
				break;
			case R.id.tv_cancel:
				finish();
				break;
			case R.id.tv_sure:
				submit();
				break;
		}
	}

	/**
	 * Only the formatted day strings are compared, so any time of day on today's date counts as
	 * today. For today the label reads 今天 and setArrowEnabled(false) is called; for any other day
	 * the label shows the date itself.
	 */
	public void refreshDate() {
		String shownDay = DateFormatHelper.formatMillis(currentTime, DateFormatHelper.FORMAT_Y_M_DD);
		String today = DateFormatHelper.formatMillis(Calendar.getInstance().getTimeInMillis(), DateFormatHelper.FORMAT_Y_M_DD);
		if (shownDay.equals(today)) {
			((BodyMeasureView) getPresenter()).getCurrentDay().setText("今天");
			((BodyMeasureView) getPresenter()).setArrowEnabled(false);
		} else {
			((BodyMeasureView) getPresenter()).getCurrentDay()
					.setText(DateFormatHelper.formatMillis(currentTime, DateFormatHelper.FORMAT_Y_M_DD));
			((BodyMeasureView) getPresenter()).setArrowEnabled(true);
		}
		date = DateFormatHelper.formatMillis(currentTime, DateFormatHelper.FORMAT_Y_M_DD);
		// With both flags false and no record, updateDimensions only looks up this day's record
		// and leaves the list unchanged.
		updateDimensions(date, false, false, null);
	}

	/**
	 * Walks dimensionList in index order and stops at the first of three cases. A record on date
	 * becomes healthDimension; it is removed when isDelete or adjust is set, and with adjust,
	 * dimension is put at the same index. A record later than date means the day has none, and
	 * dimension is inserted before that record. The selected day lying after the last record means
	 * dimension is appended. Inserting before the first later record keeps an ascending list
	 * ascending. An empty list only gets dimension added (when adjust is set), and the view is not
	 * refreshed.
	 */
	public void updateDimensions(String date, boolean isDelete, boolean adjust, HealthDimension dimension) {
		if (dimensionList == null) {
			dimensionList = new ArrayList();
		}
		if (dimensionList.size() == 0) {
			if (adjust && dimension != null)
				dimensionList.add(dimension);
		} else {
			showLoading();
			for (int i = 0; i < dimensionList.size(); i++) {
				// Record dates are compared as formatted day strings, so the time of day stored in
				// a record plays no part.
				if (date.equals(DateUtils.formatMillis(((HealthDimension) dimensionList.get(i)).getDate(), DateUtils.formatYearMonthDayPadded))) {
					healthDimension = (HealthDimension) dimensionList.get(i);
					if (isDelete || adjust)
						dimensionList.remove(healthDimension);
					if (adjust && dimension != null)
						dimensionList.add(i, dimension);
					break;
				} else if (DateUtils.parseToMillis(date, DateUtils.formatYearMonthDayPadded) < ((HealthDimension) dimensionList.get(i)).getDate()) {
					healthDimension = null;
					if (adjust && dimension != null)
						dimensionList.add(i, dimension);
					break;
				} else if (DateUtils.parseToMillis(this.date, DateUtils.formatYearMonthDayPadded) > ((HealthDimension) dimensionList
							.get(dimensionList.size() - 1)).getDate()) {
					healthDimension = null;
					if (adjust && dimension != null)
						dimensionList.add(dimension);
					break;
				}
			}
			// The presenter is redrawn with the record found for the day, or with null.
			refreshView();
			((BodyMeasureView) getPresenter()).showDimension(healthDimension, type);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.girth_select;
	}

	@Override
	public void onPreCreate(Bundle bundle) {
		// Keys here must match those written in onSaveInstanceState.
		if (bundle != null) {
			dimensionList = bundle.getParcelableArrayList("dimensionLists");
			healthDimension = bundle.getParcelable("healthDimension");
			currentTime = bundle.getLong("CurrentTimes");
			date = bundle.getString("select_date");
		}
		super.onPreCreate(bundle);
	}

	@Override
	protected void onRestoreInstanceState(Bundle instate) {
		onPreCreate(instate);
		super.onRestoreInstanceState(instate);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		outState.putParcelableArrayList("dimensionLists", dimensionList);
		outState.putParcelable("healthDimension", healthDimension);
		outState.putLong("CurrentTimes", currentTime);
		outState.putString("select_date", date);
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void bindEvents() {
		// Registers the ids of the save (83) and delete (84) requests with the callback.
		requestCallback.register(83);
		requestCallback.register(84);
		if (!TextChecks.isEmpty(date)) {
			// currentTime is derived from whatever date holds at this point.
			currentTime = DateFormatHelper.parseToMillis(date, DateFormatHelper.FORMAT_Y_M_DD);
		}
		// If currentTime is still zero, for example with no date and nothing restored, the current
		// time is used.
		if (currentTime == 0) {
			currentTime = Calendar.getInstance().getTimeInMillis();
		}
		refreshDate();
	}

	@Override
	protected void onDestroy() {
		// Unregisters requestCallback from the shared ApiRequester instance.
		ApiRequester.getInstance().removeListener(requestCallback);
		super.onDestroy();
	}
}
