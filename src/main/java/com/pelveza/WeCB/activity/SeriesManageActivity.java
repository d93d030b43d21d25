/*
 * Hosts the series management screen. onInitData reads the integer "mode" extra, which is 0 when
 * the intent lacks it. On a fresh start it adds a SeriesManageFragment built from that mode into
 * the layout_series_manage container. The item click handler and initData do nothing here.
 */
package com.pelveza.WeCB.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fennotix.framework.mvp.impl.base.DialogBaseView;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.Base.BasePresentActivity;
import com.pelveza.WeCB.fragment.SeriesManageFragment;

/**
 * 功能：系列管理
 */

public class SeriesManageActivity extends BasePresentActivity
    implements AdapterView.OnItemClickListener {
  int mode;

  @Override public void initViews() {
    super.initViews();
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_series_manager2;
  }

  @Override protected void onInitData(Bundle savedInstanceState) {
    mode = getIntent().getIntExtra("mode", 0);
    // Skipped when state is restored, because the fragment manager recreates the fragment it added
    // before; adding again would stack a second copy.
    if (savedInstanceState == null) {
      getSupportFragmentManager().beginTransaction()
          .add(R.id.layout_series_manage, SeriesManageFragment.newInstance(mode))
          .commit();
    }
  }

  @Override protected void initData() {
  }

  @Override public Class getPresenterClass() {
    return DialogBaseView.class;
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id) {
  }

  @Override public boolean isBackEnabled() {
    return true;
  }
}
