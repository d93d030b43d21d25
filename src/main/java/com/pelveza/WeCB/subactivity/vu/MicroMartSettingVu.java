/*
 * Shows the micro-mart settings screen: two switches, four clickable rows and the mart name text,
 * with row clicks sent to the base class's listener. setMart_setting sets each switch from
 * PrefManager under its own key. setOnButtonSelectListener gives both switches one shared change
 * listener, so that listener must tell them apart by the button it receives. onViewCreate must run
 * before any of these methods.
 */
package com.pelveza.WeCB.subactivity.vu;

import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennotix.framework.mvp.impl.vu.BaseVuImpl;
import com.pelveza.WeCB.Manager.PrefManager;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.view.SwitchButton;

public class MicroMartSettingVu extends BaseVuImpl{
	SwitchButton open_distribution;
	SwitchButton open_single_promote;
	LinearLayout mart_layout_updateName;
	LinearLayout mart_layout_allPromote;
	LinearLayout mart_layout_product;
	LinearLayout mart_layout_seriesmanager;
	TextView mart_name;

	@Override
	protected void onViewCreate() {
		open_distribution = (SwitchButton) getContentView().findViewById(R.id.open_distribution);
		open_single_promote = (SwitchButton) getContentView().findViewById(R.id.open_single_promote);
		mart_layout_updateName = (LinearLayout) getContentView().findViewById(R.id.mart_layout_updateName);
		
		mart_layout_allPromote = (LinearLayout) getContentView().findViewById(R.id.mart_layout_allPromote);
		mart_layout_product =  (LinearLayout) getContentView().findViewById(R.id.mart_layout_product);
		mart_layout_seriesmanager = (LinearLayout) getContentView().findViewById(R.id.mart_layout_seriesmanager);
		
		mart_name = (TextView) getContentView().findViewById(R.id.mart_name);
		
		mart_layout_updateName.setOnClickListener(this);  
		mart_layout_allPromote.setOnClickListener(this);
		mart_layout_product.setOnClickListener(this);
		mart_layout_seriesmanager.setOnClickListener(this);
	}
	
	public void setMart_name(String name){
		mart_name.setText(name);
	}
	
	/**
	 * 给开关赋初值
	 */
	public void setMart_setting(){
		// The preference keys do not match the field names: the second switch reads
		// "open_single_promotion", not "open_single_promote".
		open_distribution.setChecked(PrefManager.getMartSetting(getContext(), "open_distribution"));
		open_single_promote.setChecked(PrefManager.getMartSetting(getContext(), "open_single_promotion"));
	}
	
	/**
	 * 设置微商城开关的监听
	 */
	public void setOnButtonSelectListener(CompoundButton.OnCheckedChangeListener buttonSelectListener) {
		// One listener instance serves both switches, so it has to check which button fired, for
		// example by comparing it with getOpen_distribution().
		open_distribution.setOnCheckedChangeListener(buttonSelectListener);
		open_single_promote.setOnCheckedChangeListener(buttonSelectListener);
	}
	 
	/**
	 * Only the distribution switch is exposed; the single-promotion switch is reached only through
	 * the shared change listener.
	 */
	public SwitchButton getOpen_distribution(){
		return open_distribution;
	}
}
