/*
 * Dialog view with no setup of its own once its content is ready.
 */
package com.pelveza.WeCB.subactivity.member;

import com.fennotix.framework.mvp.impl.base.DialogBaseView;

public class EmptyEditFragment extends DialogBaseView {

	@Override
	protected void onViewReady() {
	}

}
