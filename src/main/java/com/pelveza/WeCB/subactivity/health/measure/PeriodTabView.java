/*
 * Builds the three-tab week/month/year header with a data spinner. onViewReady finds both views,
 * sets three pages and skins the tabs. Callers then attach the spinner adapter and a tab-change
 * listener.
 */
package com.pelveza.WeCB.subactivity.health.measure;

import android.graphics.drawable.Drawable;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import com.galnelor.view.PageChangeView;
import com.galnelor.view.PageSelectListener;
import com.fennotix.framework.mvp.impl.base.DialogBaseView;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.skin.SkinManager;

/**
 * 顶部周月年TAB
 */
public class PeriodTabView extends DialogBaseView {
	PageChangeView pageView;
	Spinner dataSpinner;

	@Override
	protected void onViewReady() {
		dataSpinner = (Spinner) getRootView().findViewById(R.id.spinner_data);
		pageView = (PageChangeView) findView(R.id.pageView);
		pageView.setCount(3);
		applyTabStyle();
	}

	private void applyTabStyle() {
		SkinManager manager = SkinManager.getInstance(getContext());
		// With no skin manager nothing below runs, so the tabs get neither skinned backgrounds nor
		// titles.
		if (manager != null) {
			int colorId = manager.getResourceId("primaryColor", "color");
			if (colorId != 0) {
				manager.getSkinColor(colorId);
			}
			int first = manager.getResourceId("shape_tab_first", "drawable");
			Drawable d = manager.getSkinDrawable(first);
			// Each background setter is called only when the skin returns a drawable; otherwise
			// that setter is skipped.
			if (d != null) {
				pageView.setFirst_Background(d);
			}

			// The first, last and other tabs each get a normal and a selected background, looked
			// up by name among the skin's drawable resources.
			int first_select = manager.getResourceId(
					"shape_tab_first_seleced", "drawable");
			Drawable d1 = manager.getSkinDrawable(first_select);
			if (d1 != null) {
				pageView.setFirst_SelectedBackground(d1);
			}

			int last = manager
					.getResourceId("shape_tab_last", "drawable");
			Drawable d_last = manager.getSkinDrawable(last);
			if (d_last != null) {
				pageView.setLast_Background(d_last);
			}

			int last_select = manager.getResourceId("shape_tab_last_seleced",
					"drawable");
			Drawable d_last1 = manager.getSkinDrawable(last_select);
			if (d_last1 != null) {
				pageView.setLast_SelectedBackground(d_last1);
			}
			int other = manager
					.getResourceId("shape_tab_other", "drawable");
			Drawable d_other = manager.getSkinDrawable(other);
			if (d_other != null) {
				pageView.setOther_Background(d_other);
			}

			int other_select = manager.getResourceId("shape_tab_other_seleced",
					"drawable");
			Drawable d_o = manager.getSkinDrawable(other_select);
			if (d_o != null) {
				pageView.setOther_SelectedBackground(d_o);
			}

			// The three titles match setCount(3) above, in tab order week, month, year.
			String[] strings = { "周", "月", "年" };
			pageView.setTitles(strings);
		}
	}

	/**
	 * This must be called after onViewReady, once dataSpinner has been found.
	 */
	public void setSpinnerAdapter(SpinnerAdapter adapter) {
		dataSpinner.setAdapter(adapter);
	}

	public Spinner getDataSpinner() {
		return dataSpinner;
	}

	public void setTabChangeListener(PageSelectListener listener) {
		pageView.setTabChangerListener(listener);
	}

}
