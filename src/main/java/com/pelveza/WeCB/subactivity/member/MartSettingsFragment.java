/*
 * Store settings dialog. onViewReady binds the switches, rows and labels, routes row clicks to
 * this view, then applies the skin. Callers may use setSwitchListener, loadSwitchStates and
 * getDistributionSwitch only after onViewReady, because until then those fields are null. Each
 * switch is set from a stored preference, and one listener gets the changes of both switches.
 */
package com.pelveza.WeCB.subactivity.member;

import android.graphics.drawable.Drawable;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennotix.framework.mvp.impl.base.DialogBaseView;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.Manager.StartPageCache;
import com.pelveza.WeCB.skin.SkinManager;
import com.pelveza.WeCB.view.SwitchButton;

public class MartSettingsFragment extends DialogBaseView {
	SwitchButton distributionSwitch;
	SwitchButton singlePromoteSwitch;
	LinearLayout updateNameLayout;
	LinearLayout allPromoteLayout;
	LinearLayout productLayout;
	LinearLayout seriesLayout;
	TextView martNameView;
	TextView martNameLabel;
	TextView promoteLabel;
	TextView distributionLabel;
	TextView addProductLabel;
	TextView seriesLabel;

	/**
	 * Runs from the end of onViewReady, because it uses fields bound there. If the "primaryColor"
	 * id comes back as 0, recoloring is skipped. The skinned on/off images go only to
	 * distributionSwitch, and udpateDrawable then redraws it with whichever images it now holds.
	 */
	private void applySkin() {
		SkinManager skinManager = SkinManager.getInstance(getContext());
		if (skinManager != null) {
			int color_Id = skinManager.getResourceId("primaryColor", "color");
			if (color_Id != 0) {
				int color = skinManager.getSkinColor(color_Id);
				martNameLabel.setTextColor(color);
				promoteLabel.setTextColor(color);
				distributionLabel.setTextColor(color);
				addProductLabel.setTextColor(color);
				seriesLabel.setTextColor(color);

				martNameView.setTextColor(color);
			}
			Drawable drawable = skinManager.getSkinDrawable(skinManager
					.getResourceId("skin_btn_switch_off", "drawable"));
			if (drawable != null) {
				distributionSwitch.setImgOFF(drawable);
			}
			drawable = skinManager.getSkinDrawable(skinManager.getResourceId(
					"skin_btn_switch_on", "drawable"));
			if (drawable != null) {
				distributionSwitch.setImgON(drawable);
			}
			distributionSwitch.udpateDrawable();
		}
	}
	
	/**
	 * Both switches share one listener, so the listener must use the button it is passed to tell
	 * them apart.
	 */
	public void setSwitchListener(CompoundButton.OnCheckedChangeListener l) {
		distributionSwitch.setOnCheckedChangeListener(l);
		singlePromoteSwitch.setOnCheckedChangeListener(l);
	}
	
	public void setMartName(final String name) {
		martNameView.setText(name);
	}

	/**
	 * All views must be found before the listeners are set and applySkin runs, because both use
	 * these fields.
	 */
	@Override
	protected void onViewReady() {
		distributionSwitch = (SwitchButton) getContentView().findViewById(
				R.id.open_distribution);
		singlePromoteSwitch = (SwitchButton) getContentView().findViewById(
				R.id.open_single_promote);
		updateNameLayout = (LinearLayout) getContentView().findViewById(
				R.id.mart_layout_updateName);
		allPromoteLayout = (LinearLayout) getContentView().findViewById(
				R.id.mart_layout_allPromote);
		productLayout = (LinearLayout) getContentView().findViewById(
				R.id.mart_layout_product);
		seriesLayout = (LinearLayout) getContentView().findViewById(
				R.id.mart_layout_seriesmanager);
		martNameLabel = findTextView(R.id.tv_mart_name);
		promoteLabel = findTextView(R.id.tv_shop_promote);
		distributionLabel = findTextView(R.id.tv_open_distribution);
		addProductLabel = findTextView(R.id.tv_add_product);
		seriesLabel = findTextView(R.id.tv_seriesmanager);
		martNameView = (TextView) getContentView().findViewById(R.id.mart_name);

		// The four rows send their clicks to this view, so one click handler must tell them apart
		// by view id.
		updateNameLayout.setOnClickListener(this);
		allPromoteLayout.setOnClickListener(this);
		productLayout.setOnClickListener(this);
		seriesLayout.setOnClickListener(this);
		applySkin();
	}

	/**
	 * Sets each switch from the stored flag under its own key: "open_distribution" for
	 * distribution and "open_single_promotion" for single promotion.
	 */
	public void loadSwitchStates() {
		distributionSwitch
				.setChecked(StartPageCache.getPreference(getContext(),
						"open_distribution"));

		singlePromoteSwitch.setChecked(StartPageCache.getPreference(
				getContext(), "open_single_promotion"));
	}
	
	public SwitchButton getDistributionSwitch() {
		return distributionSwitch;
	}

}
