/*
 * Renames a series. initData reads the "id" extra (-1 when it is missing) and the "name" extra,
 * puts the name into the SeriesNameFragment and registers request code 225. The fragment calls
 * updateSeries with the new name, which shows loading and sends the stored id and that name
 * through ApiRequester. onDestroy removes the callback.
 */
package com.pelveza.WeCB.activity;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.Base.BasePresentActivity;
import com.pelveza.WeCB.activity.ui.SeriesNameFragment;
import com.pelveza.WeCB.activity.contract.SeriesUpdateView;
import com.pelveza.WeCB.api.ApiRequester;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.util.ToolbarUtils;

public class UpdateSeriesNameActivity extends BasePresentActivity implements SeriesUpdateView {
  ResponseDispatcher requestCallback = new UpdateSeriesNameCallback(this);
  long seriesId;
  String seriesName;

  @Override public void initViews() {
    super.initViews();
    ((SeriesNameFragment) getFragment()).setListener(this);
    getActionBarHelper().setHomeEnabled(false);
    ToolbarUtils.setToolbarTitle(getToolbar(), R.string.update_series_name);
    ((SeriesNameFragment) getFragment()).setSaveEnabled(false);
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_update_series_name;
  }

  @Override protected void initData() {
    // A missing id stays -1 and is sent to updateSeries unchanged.
    seriesId = getIntent().getLongExtra("id", -1);
    seriesName = getIntent().getStringExtra("name");
    ((SeriesNameFragment) getFragment()).setName(seriesName);

    requestCallback.register(225);
  }

  @Override public void updateSeries(String name) {
    showLoading();
    ApiRequester.getInstance().updateSeries(225, requestCallback, seriesId,
        name);
  }

  @Override public Class getPresenterClass() {
    return SeriesNameFragment.class;
  }

  @Override protected void onDestroy() {
    ApiRequester.getInstance().removeListener(requestCallback);
    super.onDestroy();
  }
}
