/*
 * Shows weight or girth history as time charts and sends the user to the screens that edit it.
 * bindEvents builds three TimeCharts and shows the first one. It then calls toggleDataType, which
 * picks weight (dataType 0) or girth (dataType 1 and up) from type and requests up to 365 records
 * of each (requests 79 and 85). onPageSelected swaps the chart in chartLayout for the selected
 * tab, and the girth spinner changes dataType. Lists edited on other screens come back as EventBus
 * KeyValue events; these replace weights or dimensions, refill chartData for the kind shown and
 * redraw the chart. The lists and their date maps are kept across state saves.
 */
package com.pelveza.WeCB.subactivity.health;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.SpinnerAdapter;

import com.galnelor.util.ToolbarHelper;
import com.galnelor.view.HealthChartBuilder;
import com.galnelor.view.PageSelectListener;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.Base.BasePresentActivity;
import com.pelveza.WeCB.api.ApiRequester;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.bean.health.HealthDimension;
import com.pelveza.WeCB.bean.health.HealthWeight;
import com.pelveza.WeCB.bean.health.SerializableMap;
import com.pelveza.WeCB.subactivity.health.measure.PeriodTabView;
import com.pelveza.WeCB.util.DateFormatHelper;
import com.pelveza.WeCB.util.KeyValue;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.achartengine.GraphicalView;
import org.achartengine.chart.TimeChart;
import org.achartengine.model.XYMultipleSeriesDataset;

/**
 * 曲线显示activity
 *
 */
public class LineShowActivity extends BasePresentActivity implements AdapterView.OnItemSelectedListener, PageSelectListener {
	ResponseDispatcher requestCallback = new LineShowCallback(this);
	/**
	 * 0 means weight data and 1 or more means girth data; spinner position p selects dataType p +
	 * 1.
	 */
	int dataType = 0;
	/**
	 * Index of the chart tab being shown; redraws after events or spinner changes reuse it.
	 */
	int selectedItem = 0;
	LinearLayout chartLayout;
	TimeChart weightChart;
	TimeChart dimensionChart;
	TimeChart thirdChart;
	/**
	 * Records that every chart build reads; onEventMainThread refills it only for the kind that
	 * matches dataType.
	 */
	ArrayList chartData;

	/**
	 * -1 means not yet known, and initViews then reads extra_type; 1 gives the weight title and a
	 * hidden spinner.
	 */
	public int type = -1;

	HealthChartBuilder chartBuilder;
	WeightChartClickListener weightListener;
	DimensionChartClickListener dimensionListener;
	GraphicalView weightView, dimensionView, thirdView;
	ArrayList weights;
	ArrayList dimensions;
	Map weightMap;
	Map dimensionMap;
	SpinnerAdapter spinnerAdapter;

	private void toggleDataType() {// 按类别来从服务端请求数据
		// type 1 maps to dataType 0 and every other type to 1; both lists are requested whatever
		// the type.
		if (type == 1) {
			dataType = 0;
		} else {
			dataType = 1;
		}
		requestWeights();
		requestDimensions();
	}

	private void requestDimensions() {
		HashMap data = new HashMap();
		data.put("page", "1");
		// Asks for a single page of up to 365 records as request 85.
		data.put("pageSize", "365");
		ApiRequester.getInstance().listDimension(85, requestCallback, data);
	}

	private void setupSpinner() {
		// For type 1 the girth spinner is hidden and never gets a listener.
		if (type == 1) {
			((PeriodTabView) getPresenter()).getDataSpinner().setVisibility(View.GONE);
		} else {
			String[] list = getResources().getStringArray(R.array.health_data);
			// The first health_data entry is dropped, so spinner position 0 shows entry 1 of the
			// array; onItemSelected adds 1 to the position to match, so the first girth choice
			// gives dataType 1.
			String[] spnList = new String[list.length - 1];
			System.arraycopy(list, 1, spnList, 0, list.length - 1);
			spinnerAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, spnList);
			((PeriodTabView) getPresenter()).setSpinnerAdapter(spinnerAdapter);
			((PeriodTabView) getPresenter()).getDataSpinner().setOnItemSelectedListener(this);
			((PeriodTabView) getPresenter()).getDataSpinner().setVisibility(View.VISIBLE);
		}
	}

	private void initLists() {
		weights = new ArrayList();
		dimensions = new ArrayList();
		weightMap = new HashMap();
		dimensionMap = new HashMap();
		chartData = new ArrayList();
	}

	/**
	 * Each of the three show methods builds the series from chartData with buildDailySeries; they
	 * differ only in the chart object and the renderer (daily, weekly, monthly). The y range is
	 * taken from the series at index 1, so the dataset must have at least two series. Clicks go to
	 * weightListener for weight data and to dimensionListener otherwise.
	 */
	private void showWeightChart() {
		// Old views are removed first, so the new chart replaces the one shown.
		chartLayout.removeAllViews();
		XYMultipleSeriesDataset data = chartBuilder.buildDailySeries(chartData, dataType);
		weightChart.setDatasetRenderer(data, chartBuilder.buildDailyRenderer(data.getSeriesAt(1).getMinY(), data.getSeriesAt(1).getMaxY()));
		weightChart.setDateFormat("M/d");
		weightView = new GraphicalView(LineShowActivity.this, weightChart);
		if (dataType == 0) {
			weightView.setOnClickListener(weightListener);
		} else {
			weightView.setOnClickListener(dimensionListener);
		}
		chartLayout.addView(weightView);
	}

	private void showDimensionChart() {
		chartLayout.removeAllViews();
		XYMultipleSeriesDataset data = chartBuilder.buildDailySeries(chartData, dataType);
		dimensionChart.setDatasetRenderer(data, chartBuilder.buildWeeklyRenderer(data.getSeriesAt(1).getMinY(), data.getSeriesAt(1).getMaxY()));
		dimensionChart.setDateFormat("M/d");
		dimensionView = new GraphicalView(LineShowActivity.this, dimensionChart);
		if (dataType == 0) {
			dimensionView.setOnClickListener(weightListener);
		} else {
			dimensionView.setOnClickListener(dimensionListener);
		}
		chartLayout.addView(dimensionView);
	}

	private void showThirdChart() {
		chartLayout.removeAllViews();
		XYMultipleSeriesDataset data = chartBuilder.buildDailySeries(chartData, dataType);
		thirdChart.setDatasetRenderer(data, chartBuilder.buildMonthlyRenderer(data.getSeriesAt(1).getMinY(), data.getSeriesAt(1).getMaxY()));
		thirdChart.setDateFormat("M/d");
		thirdView = new GraphicalView(LineShowActivity.this, thirdChart);
		if (dataType == 0) {
			thirdView.setOnClickListener(weightListener);
		} else {
			thirdView.setOnClickListener(dimensionListener);
		}
		chartLayout.addView(thirdView);
	}

	/**
	 * Only the last element is checked, so this finds today's record only when the list ends with
	 * it; the dates are compared as formatted days.
	 */
	private HealthWeight findTodayWeight() {
		if (weights != null && weights.size() > 0) {
			HealthWeight lastWeight = (HealthWeight) weights.get(weights.size() - 1);
			if (DateFormatHelper.formatMillis(lastWeight.getRecordDate(), DateFormatHelper.FORMAT_Y_M_DD).equals(
						DateFormatHelper.formatMillis(Calendar.getInstance().getTimeInMillis(), DateFormatHelper.FORMAT_Y_M_DD)))
				return lastWeight;
		}
		return null;
	}

	/**
	 * Records are keyed by getDate; a later record with the same key overwrites an earlier one,
	 * and a null list leaves the map empty.
	 */
	final void rebuildWeightMap() {
		if (null == weightMap)
			weightMap = new HashMap();
		weightMap.clear();

		if (null != weights) {
			for (int i = 0; i < weights.size(); i++) {
				weightMap.put(((HealthWeight) weights.get(i)).getDate(), weights.get(i));
			}
		}
	}

	/**
	 * Does the same as rebuildWeightMap, for girth records.
	 */
	final void rebuildDimensionMap() {
		if (null == dimensionMap)
			dimensionMap = new HashMap();
		dimensionMap.clear();

		if (null != dimensions) {
			for (int i = 0; i < dimensions.size(); i++) {
				dimensionMap.put(((HealthDimension) dimensions.get(i)).getDate(), dimensions.get(i));
			}
		}
	}

	@Override
	public void initViews() {
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		chartLayout = (LinearLayout) findViewById(R.id.char_layout);
		((PeriodTabView) getPresenter()).setTabChangeListener(this);
		// A type restored from saved state is kept; only -1 falls back to the extra, which
		// defaults to 1.
		if(type == -1){
			type = getIntent().getIntExtra("extra_type", 1);
		}
		
		if (type == 1) {
			ToolbarHelper.addTitleView(getToolbar(), "体重曲线");
		} else {
			ToolbarHelper.addTitleView(getToolbar(), "围度曲线");
		}
	}

	@Override
	public Class getPresenterClass() {
		return PeriodTabView.class;
	}

	/**
	 * Fetches up to 365 weight records in one page as request 79.
	 */
	public void requestWeights() {
		showLoading();
		HashMap data = new HashMap();
		data.put("page", "1");
		data.put("pageSize", "365");
		ApiRequester.getInstance().listWeight(79, requestCallback, data);
	}

	@Override
	public void onPageSelected(int page) {
		selectedItem = page;
		switch (page) {
			case 0:
				showWeightChart();
				break;
			case 1:
				showDimensionChart();
				break;
			case 2:
				showThirdChart();
				break;
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.line_show;
	}

	@Override
	public void onPreCreate(Bundle bundle) {
		// Keys must match onSaveInstanceState; the two maps are unwrapped from SerializableMap.
		if (bundle != null) {
			dataType = bundle.getInt("dataType", 0);
			type = bundle.getInt("type", -1);
			weights = bundle.getParcelableArrayList("healthWeights");
			dimensions = bundle.getParcelableArrayList("healthDimensions");
			weightMap = ((SerializableMap) bundle.getSerializable("weight")).getMap();
			dimensionMap = ((SerializableMap) bundle.getSerializable("dimen")).getMap();
		}
		super.onPreCreate(bundle);
	}

	@Override
	protected void onRestoreInstanceState(Bundle instate) {
		onPreCreate(instate);
		super.onRestoreInstanceState(instate);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_health, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// For weight, the editor gets today's record (or null) and the whole list. For girth it
		// gets only the list, so GirthSelectActivity uses its default type 1 and today's date.
		if (id == R.id.action_add) {
			if (dataType == 0) {
				Intent intent = new Intent(this, WeightSelectActivity.class);
				Bundle bundle = new Bundle();
				bundle.putParcelable("extra_data", findTodayWeight());
				intent.putExtras(bundle);
				intent.putParcelableArrayListExtra("extra_list", weights);
				startActivity(intent);
			} else {
				Intent intent = new Intent(this, GirthSelectActivity.class);
				intent.putParcelableArrayListExtra("extra_data", dimensions);
				startActivity(intent);
			}
		} else if (id == R.id.action_time) {
			// The calendar opens on the tab index equal to dataType: 0 is weight and higher values
			// are girth.
			Intent intent = new Intent(this, MultiDataActivity.class);
			intent.putExtra("extra_type", dataType);
			intent.putParcelableArrayListExtra("extra_height", weights);
			intent.putParcelableArrayListExtra("extra_dimension", dimensions);
			intent.putExtra("weight", new SerializableMap(weightMap));
			startActivity(intent);
		}

		return super.onOptionsItemSelected(item);
	}

	public void setDataType(int dataType) {
		this.dataType = dataType;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		outState.putInt("dataType", dataType);
		outState.putInt("type", type);
		outState.putParcelableArrayList("healthWeights", weights);
		outState.putParcelableArrayList("healthDimensions", dimensions);
		// The maps are wrapped in SerializableMap so they can be stored with putSerializable.
		outState.putSerializable("weight", new SerializableMap(weightMap));
		outState.putSerializable("dimen", new SerializableMap(dimensionMap));
		super.onSaveInstanceState(outState);
	}

	/**
	 * Runs in this order: event and request registration, empty collections, spinner, listeners
	 * and chart builder. Then it builds three charts over empty data with a zero y range and puts
	 * only the daily one in the layout. Last, toggleDataType starts the data requests.
	 */
	@Override
	protected void bindEvents() {
		EventBus.getDefault().register(this);
		requestCallback.register(79);
		requestCallback.register(85);
		initLists();
		setupSpinner();
		weightListener = new WeightChartClickListener(this);
		dimensionListener = new DimensionChartClickListener(this);
		chartBuilder = new HealthChartBuilder(this);
		weightChart = new TimeChart(chartBuilder.buildDailySeries(chartData, dataType),
					chartBuilder.buildDailyRenderer(0.0, 0.0));
		dimensionChart = new TimeChart(chartBuilder.buildWeeklySeries(chartData, dataType),
					chartBuilder.buildWeeklyRenderer(0.0, 0.0));
		thirdChart = new TimeChart(chartBuilder.buildMonthlySeries(chartData, dataType),
					chartBuilder.buildMonthlyRenderer(0.0, 0.0));
		weightChart.setDateFormat("M/d");
		weightView = new GraphicalView(LineShowActivity.this, weightChart);
		weightView.setOnClickListener(weightListener);
		chartLayout.addView(weightView);
		toggleDataType();
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		ApiRequester.getInstance().removeListener(requestCallback);
		super.onDestroy();
	}

	@Override
	public void onEventMainThread(Object event) {
		if (event instanceof KeyValue) {
			Object value = ((KeyValue) event).getValue();
			String key = ((KeyValue) event).getKey();
			// height_* events carry the weight list; chartData follows it only while dataType is
			// 0, so a girth chart never shows weight data.
			if ("height_add".equals(key) || "height_delete".equals(key)) {
				if (value != null && value instanceof ArrayList<?>) {
					weights = (ArrayList) value;
					if(dataType == 0){
						chartData.clear();
						chartData.addAll(weights);
					}
					rebuildWeightMap();
				}
			} else if ("dimen_add".equals(key) || "dimen_delete".equals(key)) {
				if (value != null && value instanceof ArrayList<?>) {
					dimensions = (ArrayList) value;
					// dimen_* events carry the girth list; chartData follows it only while a girth
					// kind is selected.
					if(dataType != 0){
						chartData.clear();
						chartData.addAll(dimensions);
					}
					rebuildDimensionMap();
				}
			}
			setDataType(dataType);
			// Redraws the current tab with the updated chartData.
			onPageSelected(selectedItem);
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		Log.e("onitem", parent.getAdapter().getItem(position) + "");
		// Position 0 maps to dataType 1, which matches the list setupSpinner shifted by one; the
		// chart tab stays the same.
		setDataType(position + 1);
		onPageSelected(selectedItem);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}
}
