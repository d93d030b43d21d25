/*
 * Header with three fixed tabs, created in onViewCreate with ids 0, 1 and 2. The host attaches a
 * TabListener and selects a position through the two setters. Both setters use tabLayout, which is
 * assigned only in onViewCreate, so they must be called after it runs.
 */
package com.pelveza.WeCB.subactivity.vu;

import com.fennotix.framework.mvp.impl.vu.BaseVuImpl;
import com.fennotix.ui.tab.LinearTabLayout;
import com.fennotix.ui.tab.Tab;
import com.fennotix.ui.tab.TabListener;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.view.PageTabIndicator;

public class DistributionCenterVu extends BaseVuImpl {
	private PageTabIndicator pageTabIndicator;
	private LinearTabLayout tabLayout;

	@Override
	protected void onViewCreate() {
		tabLayout = (LinearTabLayout) getContentView().findViewById(R.id.center_page_tab);
		Tab[] tabs = {
				new Tab(0, "分销订单"),
				new Tab(1, "我的团队"),
				new Tab(2, "分销佣金")
		};
		tabLayout.setTabs(tabs);
	}

	public void setPageChangeListener(TabListener pageChangeListener) {
		tabLayout.setTabListener(pageChangeListener);
	}

	public void setCurrentItem(int position) {
		tabLayout.setCurrentItem(position);
	}

}
