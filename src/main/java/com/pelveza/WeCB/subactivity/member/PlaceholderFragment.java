/*
 * List view with no setup on ready. It only asks the base class for a bottom layout.
 */
package com.pelveza.WeCB.subactivity.member;

import com.fennotix.framework.mvp.impl.base.ListBaseView;

public class PlaceholderFragment extends ListBaseView {

	@Override
	protected void onViewReady() {
	}

	@Override
	public boolean hasBottomLayout() {
		return true;
	}

}
