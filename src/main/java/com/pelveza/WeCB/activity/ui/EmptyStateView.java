/*
 * Empty-state view with one message text; setEmptyText writes it and works only after onViewReady
 * has found the field.
 */
package com.pelveza.WeCB.activity.ui;

import android.widget.TextView;

import com.fennotix.framework.mvp.impl.base.RecyclerBaseView;
import com.pelveza.WeCB.R;

/**
 * <p/>
 * 描述：空状态ui
 */

public class EmptyStateView extends RecyclerBaseView {

	TextView emptyText;

	public void setEmptyText(String text) {
		emptyText.setText(text);
	}

	@Override
	protected void onViewReady() {
		super.onViewReady();
		emptyText = findTextView(R.id.empty_view);
	}
}
