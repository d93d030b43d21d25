/*
 * Shows a calendar of weight or girth records, with a grid of tabs to switch between the two, and
 * opens the matching editor when a past day is tapped. selectTab copies weightList (tab 0) or
 * dimensionList (any other tab) into iHealthList and hands it to the calendar. On a fresh start
 * the lists come from the extra_height and extra_dimension extras; otherwise they come from saved
 * state, and stateRestored tells bindEvents which applies. After edits, EventBus KeyValue events
 * replace the lists and the current tab is redrawn.
 */
package com.pelveza.WeCB.subactivity.health;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.galnelor.adapter.GridAdapter;
import com.galnelor.bean.DayInfo;
import com.galnelor.util.ToolbarHelper;
import com.galnelor.view.OnDataSelectListener;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.Base.BasePresentActivity;
import com.pelveza.WeCB.subactivity.health.measure.CalendarPage;
import com.pelveza.WeCB.util.DateFormatHelper;
import com.pelveza.WeCB.util.KeyValue;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * 日历视图activity
 *
 */
public class MultiDataActivity extends BasePresentActivity implements AdapterView.OnItemClickListener, OnDataSelectListener {
	GridAdapter pagerAdapter;
	List tabTitles;
	ArrayList weightList;
	ArrayList dimensionList;
	/**
	 * Copy of the selected tab's list, handed to the calendar.
	 */
	ArrayList iHealthList;
	/**
	 * Selected tab: 0 is weight and any other value is girth; it is also sent to
	 * GirthSelectActivity as extra_type.
	 */
	int currentItem = 0;
	/**
	 * Set when onPreCreate restores a bundle, so bindEvents keeps the restored lists and does not
	 * read the intent extras.
	 */
	private boolean stateRestored;

	private void initTabs() {
		// Tabs use the full health_data array, unlike LineShowActivity's spinner, which drops the
		// first entry; so tab n here matches dataType n there.
		String[] tabs = getResources().getStringArray(R.array.health_data);
		tabTitles = new ArrayList();
		tabTitles = Arrays.asList(tabs);
		iHealthList = new ArrayList();
	}

	@Override
	public void initViews() {
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		ToolbarHelper.addTitleView(getToolbar(), "体重&围度");
	}

	/**
	 * Marks the tab in the adapter and refreshes the grid, then hands the calendar a fresh copy of
	 * the tab's list together with the tab index.
	 */
	public void selectTab(int position) {
		currentItem = position;
		pagerAdapter.setSelectedIndex(position);
		pagerAdapter.notifyDataSetChanged();
		if (position == 0) {
			iHealthList.clear();
			iHealthList.addAll(weightList);
			((CalendarPage) getPresenter()).getCalendar().setData(iHealthList, position);
		} else {
			iHealthList.clear();
			iHealthList.addAll(dimensionList);
			((CalendarPage) getPresenter()).getCalendar().setData(iHealthList, position);
		}
	}

	@Override
	public void onDataSelected(DayInfo info) {
		// Taps on cells from the previous or next month are ignored.
		if (info.isNextMonth() || info.isPrevMonth()) {
			return;
		}

		String date = info.getYear() + "-" + info.getMonth() + "-" + info.getDay();
		// A day that parses to a moment after the current time is refused with a toast, so future
		// days never open an editor.
		if (DateFormatHelper.parseToMillis(date, DateFormatHelper.FORMAT_Y_M_D) > Calendar.getInstance().getTimeInMillis()) {
			showToast(R.string.cannot_update_date);
			return;
		}

		// Tab 0 opens the weight editor; other tabs open the girth editor, which passes the tab
		// index on to showDimension.
		if (currentItem == 0) {
			Intent intent = new Intent(this, WeightSelectActivity.class);
			intent.putExtra("extra_date", date);
			intent.putParcelableArrayListExtra("extra_list", weightList);
			startActivity(intent);
		} else {
			Intent intent = new Intent(this, GirthSelectActivity.class);
			intent.putExtra("extra_date", date);
			intent.putParcelableArrayListExtra("extra_data", dimensionList);
			intent.putExtra("extra_type", currentItem);
			startActivity(intent);
		}
	}

	@Override
	public void onPreCreate(Bundle bundle) {
		// Keys mirror those written in onSaveInstanceState.
		if (bundle != null) {
			currentItem = bundle.getInt("mCurrentItem");
			weightList = bundle.getParcelableArrayList("healthWeights");
			dimensionList = bundle.getParcelableArrayList("healthDimensions");
			iHealthList = bundle.getParcelableArrayList("iHealths");
			stateRestored = true;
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
		outState.putInt("mCurrentItem", currentItem);
		outState.putParcelableArrayList("healthWeights", weightList);
		outState.putParcelableArrayList("healthDimensions", dimensionList);
		outState.putParcelableArrayList("iHealths", iHealthList);
		super.onSaveInstanceState(outState);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.multi_data;
	}

	@Override
	public Class getPresenterClass() {
		return CalendarPage.class;
	}

	@Override
	protected void bindEvents() {
		EventBus.getDefault().register(this);
		// Intent extras are read only on a fresh start; the tab defaults to 0.
		if (!stateRestored) {
			currentItem = getIntent().getIntExtra("extra_type", 0);
			weightList = getIntent().getParcelableArrayListExtra("extra_height");
			dimensionList = getIntent().getParcelableArrayListExtra("extra_dimension");
		}
		initTabs();
		pagerAdapter = new GridAdapter(this, tabTitles);
		((CalendarPage) getPresenter()).getGrid().setAdapter(pagerAdapter);
		((CalendarPage) getPresenter()).setCalendarItemClickListener((OnDataSelectListener) this);
		((CalendarPage) getPresenter()).setItemClickListener((AdapterView.OnItemClickListener) this);
		// selectTab loads the calendar, then a simulated tap on the same grid cell goes through
		// the grid's own click handling.
		selectTab(currentItem);
		((CalendarPage) getPresenter()).getGrid()
				.performItemClick(((CalendarPage) getPresenter()).getGrid(), currentItem, ((CalendarPage) getPresenter()).getGrid().getItemIdAtPosition(currentItem));
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		selectTab(position);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onEventMainThread(Object event) {
		if (event instanceof KeyValue) {
			Object value = ((KeyValue) event).getValue();
			String key = ((KeyValue) event).getKey();
			if ("height_add".equals(key) || "height_delete".equals(key)) {
				// An edit screen posts the whole updated list; the stored list is replaced only
				// when the value is an ArrayList.
				if (value != null && value instanceof ArrayList<?>) {
					weightList = (ArrayList) value;
				}
			} else if ("dimen_add".equals(key) || "dimen_delete".equals(key)) {
				if (value != null && value instanceof ArrayList<?>) {
					dimensionList = (ArrayList) value;
				}
			}
			// Redraws the current tab with whichever list changed.
			selectTab(currentItem);
		}
	}
}
