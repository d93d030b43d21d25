/*
 * Settings-style row: a 48 dp high inflated layout with an icon, a title and a right-hand slot for
 * extra views. The title, the icon and an optional layout for that slot come from SimpleItem XML
 * attributes, and code can add more views to the slot through addCustomView.
 */
package com.pelveza.WeCB.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelveza.WeCB.R;

public class SimpleItemView extends FrameLayout{

	ImageView icon;
	TextView titleView;
	FrameLayout customContainer;

	public SimpleItemView(Context context) {
		this(context, null);
	}
	
	public SimpleItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		View view = View.inflate(context, R.layout.layout_item_view, null);
		int height = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, context.getResources().getDisplayMetrics());
		this.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, height));
		
		icon = (ImageView)this.findViewById(R.id.icon_item_view);
		titleView = (TextView)this.findViewById(R.id.tv_item_view);
		customContainer = (FrameLayout)this.findViewById(R.id.layout_custom_item_view);
		
		TypedArray a = context.obtainStyledAttributes(attrs, com.pelveza.WeCB.Styleable.SimpleItem);
		// Attribute indices follow SimpleItem: 0 is the title, 1 the icon and 2 the custom layout.
		// A missing resource reads as 0 and is skipped below.
		String title = a.getString(0);
		int resId = a.getResourceId(1, 0);
		int customViewLayoutId = a.getResourceId(2, 0);
		
		titleView.setText(title);
		if(customViewLayoutId != 0){
			View customView = View.inflate(context, customViewLayoutId, null);
			addCustomView(customView);
		}
		if(resId != 0 )
			icon.setImageResource(resId);
		// Recycling hands the typed array back for reuse, so it must not be read after this point.
		a.recycle();
	}
	
	public void addCustomView(View view , LayoutParams params){
		customContainer.addView(view, params);	
	}
	
	public void addCustomView(View view){
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Default placement sizes the view to its content and centres it vertically against the
		// right edge.
		params.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
		addCustomView(view, params);
	}
}
