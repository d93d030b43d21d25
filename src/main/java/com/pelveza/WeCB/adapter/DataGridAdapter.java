/*
 * Supplies grid cells for a data board. Each cell shows a value, its unit, a title, an increase
 * and an increase percentage from one DataBoardBean. getView inflates a cell only when no recycled
 * view is given and keeps its five TextViews in a Holder stored as the view tag; otherwise it
 * reuses that holder.
 */
package com.pelveza.WeCB.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.bean.DataBoardBean;

import java.util.List;

public class DataGridAdapter extends BaseAdapter{

	public DataGridAdapter(List<DataBoardBean> dataList , Context c){
		this.dataList = dataList;
		this.c = c;
	}
	
	List<DataBoardBean> dataList;
	
	Context c;
	
	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		Holder mHolder = null;
		
		// A recycled view already carries the Holder set in this branch, so view lookups happen
		// only once per inflated cell.
		if(convertView == null){
			mHolder = new Holder();
			
			convertView = LayoutInflater.from(c).inflate(R.layout.item_gridview_home, null);
			
			mHolder.tv_data = (TextView) convertView.findViewById(R.id.txt_data_griditem);
			mHolder.tv_unit = (TextView) convertView.findViewById(R.id.txt_dataUnit_griditem);
			mHolder.tv_title = (TextView) convertView.findViewById(R.id.txt_title_griditem);
			mHolder.tv_dataIncreate = (TextView) convertView.findViewById(R.id.txt_dataIncrease_girditem);
			mHolder.tv_increasePersent = (TextView) convertView.findViewById(R.id.txt_creasePercent_griditem);
			
			convertView.setTag(mHolder);
		}else{
			mHolder = (Holder) convertView.getTag();
		}
		
		
		
		
		
		// All five fields are set on every call, so a recycled cell never keeps text from its
		// earlier position.
		mHolder.tv_data.setText(dataList.get(position).getData());
		mHolder.tv_unit.setText(dataList.get(position).getDataUnit());
		mHolder.tv_title.setText(dataList.get(position).getTitle());
		mHolder.tv_dataIncreate.setText(dataList.get(position).getDataIncrease());
		mHolder.tv_increasePersent.setText(dataList.get(position).getIncreasePercent());
		
		
		return convertView;
	}

	
	/**
	 * One instance per inflated cell, found again through getTag.
	 */
	private class Holder{
		TextView tv_data;
		TextView tv_unit;
		TextView tv_title;
		TextView tv_dataIncreate;
		TextView tv_increasePersent;
	}
	
}
