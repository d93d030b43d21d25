/*
 * Full-width popup, as tall as its content, holding a grid whose item taps go to the listener
 * given at construction. It is focusable and outside-touchable, so it takes key input and reacts
 * to touches beyond its bounds. Items appear only after setAdapter supplies an adapter.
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

public class GridPopupWindow extends PopupWindow {
	
	GridView gridView;

	public GridPopupWindow(Context context, AdapterView.OnItemClickListener listener) {
		super(context);
		setOutsideTouchable(true);
		setFocusable(true);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		
		View view = View.inflate(context, R.layout.layout_grid_pop, null);
		setContentView(view);
		
		gridView = (GridView)view.findViewById(R.id.grid_pop);
		gridView.setOnItemClickListener(listener);
	}

	public void setAdapter(ListAdapter adapter){
		gridView.setAdapter(adapter);
	}
}
