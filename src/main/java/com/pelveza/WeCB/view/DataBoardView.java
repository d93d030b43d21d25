/*
 * Card showing one data board entry: a value with its unit, a title, and an increase with its
 * percentage. The layout is inflated and added under this frame, then the five text views are
 * looked up. updateView() copies a bean's five fields into them, and can be called again to
 * refresh the card.
 */
package com.pelveza.WeCB.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.bean.DataBoardBean;

public class DataBoardView extends FrameLayout {
	TextView tv_data;
	TextView tv_unit;
	TextView tv_title;
	TextView tv_dataIncreate;
	TextView tv_increasePercent;
	
	/**
	 * Both constructors inflate the layout and bind the text views.
	 */
	public DataBoardView(Context context) {
		this(context, null);
	}

	public DataBoardView(Context context, AttributeSet attrs) {
		super(context, attrs);
		View view  = View.inflate(context, R.layout.item_gridview_home, null);
		addView(view);
		initChildView();
	}
	
	private void  initChildView(){
		// These lookups search the inflated child, so they must run after addView.
		tv_data = (TextView) findViewById(R.id.txt_data_griditem);
		tv_unit = (TextView) findViewById(R.id.txt_dataUnit_griditem);
		tv_title  = (TextView) findViewById(R.id.txt_title_griditem);
		tv_dataIncreate = (TextView) findViewById(R.id.txt_dataIncrease_girditem);
		tv_increasePercent = (TextView) findViewById(R.id.txt_creasePercent_griditem);
		
	}
	
	public void updateView(DataBoardBean mBean){
		tv_data.setText(mBean.getData());
		tv_unit.setText(mBean.getDataUnit());
		tv_title.setText(mBean.getTitle());
		tv_dataIncreate.setText(mBean.getDataIncrease());
		tv_increasePercent.setText(mBean.getIncreasePercent());
	}
}
