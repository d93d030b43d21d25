/*
 * Full-width popup holding a grid whose item clicks go to the listener given at construction. It
 * is focusable and outside-touchable and wraps its content in height. setAdapter() supplies the
 * grid's items, so call it before showing.
 */
package com.pelveza.WeCB.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

import com.pelveza.WeCB.R;

public class GridPopWindows extends PopupWindow {
		
		GridView mGrid;
		public GridPopWindows(Context context,AdapterView.OnItemClickListener mListener){
			super(context);
			setOutsideTouchable(true);
			setFocusable(true);		
			setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
			setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
			View content = View.inflate(context, R.layout.layout_grid_pop, null);
			setContentView(content);
			mGrid = (GridView) content.findViewById(R.id.grid_pop);
			mGrid.setOnItemClickListener(mListener);
		}
		
		public void setAdapter(ListAdapter mAdapter){
			mGrid.setAdapter(mAdapter);
		}
}
