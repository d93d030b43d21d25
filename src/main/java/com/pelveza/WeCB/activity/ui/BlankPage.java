/*
 * Blank page whose onViewReady does nothing, not even the superclass setup.
 */
package com.pelveza.WeCB.activity.ui;

import com.fennotix.framework.mvp.impl.base.RecyclerBaseView;

public class BlankPage extends RecyclerBaseView {
	@Override
	protected void onViewReady() {
        // do nothing
	}
}
