/*
 * Swipe-list view whose ready hook only runs the base class's setup.
 */
package com.pelveza.WeCB.subactivity.member;

import com.fennotix.framework.mvp.impl.base.SwipeListBaseView;

public class DefaultListFragment extends SwipeListBaseView {
	@Override
	protected void onViewReady() {
		super.onViewReady();
	}
}
