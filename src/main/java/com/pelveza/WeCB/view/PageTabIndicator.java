/*
 * Row of equally wide text tabs with a colored indicator under the selected one and a thin
 * underline along the bottom. Callers set the count and titles and then call
 * notifyDataSetChanged(). That call clears the horizontal container, rebuilds one TextView per
 * title, records each in tabHolder by position and restyles them. Selection, by tab click or
 * setCurrrentItem(), restyles every tab, redraws and notifies the listener. onDraw paints the
 * underline, attaches the indicator once and moves it to the selected slot's x.
 */
package com.pelveza.WeCB.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;

/**
 * Tab indicator.
 */
public class PageTabIndicator extends RelativeLayout {
	int tabCount = 1;
	int currentSelectedTab = 0;

	/**
	 * Given in dp and replaced by its pixel value in the constructor; e.g. 2 dp at density 3.0
	 * becomes 6 px.
	 */
	int IndicatorLayoutHeight = 2;// DP
	/**
	 * Converted the same way; the indicator strip is lifted by this many pixels so the underline
	 * below it stays visible.
	 */
	int underLineHeight = 1; // DP
	int indicatorColor = Color.parseColor("#45c01a");
	int underlineColor = 0x1A000000;
	int defaultDividerColor = Color.parseColor("#cccccc");
	int defaultDividerPadding = 40; // unit px

	int tabBackgroundColor = 0x00FFFFFF;
	/**
	 * Held in sp; a textSize attribute is read in pixels and converted to sp.
	 */
	int tabTextSize = 16;// SP
	int tabTextColor = Color.parseColor("#000000");
	int tabTextSelectedColor = Color.parseColor("#45c01a");
	boolean indicatorVisibility = true;
	boolean mDrawDivider = true;
	/**
	 * Alpha given only to the selected tab; set through the setAlpha override.
	 */
	float alaph = 1f;

	Paint linePaint;
	LinearLayout.LayoutParams defaultTabLayoutParams;

	LinearLayout tabContainer;
	FrameLayout indicatorLayout;

	View indicator;
	onTabChangerListener mTabChangerListener;
	String[] titles;
	Drawable indicatorDrawable;
	/**
	 * Maps position to tab view in insertion order; filled by addTab and read by updateTabStyle.
	 */
	Map<Integer, TextView> tabHolder;
	RelativeLayout.LayoutParams indicatorLayoutParams;

	/**
	 * Index 0 in the typed array below is textSize and index 1 is textColor, following this order.
	 */
	private static final int[] ATTRS = new int[] {
			android.R.attr.textSize,
			android.R.attr.textColor
			};

	public PageTabIndicator(Context context) {
		this(context, null);
	}

	public PageTabIndicator(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PageTabIndicator(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// RelativeLayout skips onDraw by default; clearing the flag lets the underline and
		// indicator placement run.
		setWillNotDraw(false);
		final DisplayMetrics dm = getResources().getDisplayMetrics();
		IndicatorLayoutHeight = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, IndicatorLayoutHeight, dm);
		underLineHeight = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, underLineHeight, dm);

		tabContainer = new LinearLayout(context);
		tabContainer.setOrientation(LinearLayout.HORIZONTAL);
		tabContainer.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		addView(tabContainer);

		indicatorLayout = new FrameLayout(context);
		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, IndicatorLayoutHeight);
		param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		param.setMargins(0, 0, 0, underLineHeight);
		indicatorLayout.setLayoutParams(param);
		addView(indicatorLayout);

		indicator = new View(context);
		indicator.setBackgroundColor(indicatorColor);
		TypedArray typedArray = context.obtainStyledAttributes(attrs, ATTRS);
		// The default is given in pixels so getDimension returns pixels either way; e.g. 16 sp at
		// scaledDensity 3 is 48 px, and 48 / 3 gives 16 again.
		tabTextSize = Math.round(typedArray.getDimension(0, tabTextSize * dm.scaledDensity) / dm.scaledDensity);
		tabTextColor = typedArray.getColor(1, tabTextColor);
		typedArray.recycle();
		linePaint = new Paint();
		// Width 0 with weight 1 splits the row evenly among tabs, while dividers keep a fixed 2
		// px; one instance serves every tab.
		defaultTabLayoutParams = new LinearLayout.LayoutParams(0,
				ViewGroup.LayoutParams.MATCH_PARENT, 1);
		tabHolder = new LinkedHashMap<Integer, TextView>();
	}

	int drawCount ;
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		drawCount ++ ;
		// With no tabs nothing is drawn, which also keeps the division further down from dividing
		// by zero.
		if(tabCount == 0){
			return;
		}
		Log.d(getClass().getSimpleName(), "onDrawCount:"+drawCount);
		int height = getHeight();
		linePaint.setColor(underlineColor);
		canvas.drawRect(0, height - underLineHeight, getWidth(), height,
				linePaint);
		// The indicator is added only while the strip is empty, so once per view; its width comes
		// from getWidth(), which is normally set by draw time.
		if (indicatorLayout.getChildCount() == 0) {		
			if (tabCount != 0) {
				if(indicatorLayoutParams == null)
				indicatorLayoutParams = getIndicatorLayoutParams();
				if(indicatorLayoutParams!=null){
					indicator.setLayoutParams(indicatorLayoutParams);
				}
				if (indicatorDrawable!= null) {
					indicator.setBackgroundDrawable(indicatorDrawable);
				} else {
					indicator.setBackgroundColor(indicatorColor);
				}
				indicatorLayout.addView(indicator);
			}
		}

		if (!indicatorVisibility) {
			indicator.setVisibility(View.INVISIBLE);
		} else {
			indicator.setVisibility(View.VISIBLE);
		}

		// Start of the selected slot; e.g. tab 2 of 4 at width 1080 gives 2 * 1080 / 4 = 540.
		int x = currentSelectedTab * getWidth() / tabCount;
		scorllIndicatorToX(x);
	}


	/**
	 * Every draw calls this with the selected slot's start, so any other x set here lasts only
	 * until the next draw.
	 */
	public void  scorllIndicatorToX(int x){
		if(indicator != null){
			indicator.setX(x);
		}
	}
	
	/**
	 * Only stores the count; the views change on notifyDataSetChanged() or drawTabs().
	 */
	public void setCount(int count) {
		this.tabCount = count;
	}

	public void setTitles(String[] titles) {
		this.titles = titles;
	}

	/**
	 * titles needs at least tabCount entries. Views are appended without clearing the container,
	 * which notifyDataSetChanged() does first.
	 */
	public void drawTabs() {
		if (tabCount == 0 || titles == null) {
			w("you must set the tab count or tab titles firstly.");
			return;
		}
		for (int i = 0; i < tabCount; i++) {
			addTextTab(i, titles[i]);
		}
	}
	/**
	 * Before layout the width is 0 and the params stay null, so onDraw computes them later; the
	 * tabs are rebuilt and restyled either way.
	 */
	public  void  notifyDataSetChanged(){
		indicatorLayoutParams = null;
		indicatorLayoutParams = getIndicatorLayoutParams();	
		if (indicatorLayoutParams != null) {
			indicator.setLayoutParams(indicatorLayoutParams);
		}
		tabContainer.removeAllViews();
		isDrawed = false;
		drawTabs();
		isDrawed = true;
		updateTabStyle();
	}
	boolean isDrawed;

	/**
	 * Returns null before layout, while the width is 0, or when there are no tabs. Otherwise the
	 * width is split evenly, e.g. 1080 / 4 = 270 px.
	 */
	public RelativeLayout.LayoutParams getIndicatorLayoutParams() {	
		if(getWidth() == 0 || tabCount == 0){
			return null;
		}
		return new RelativeLayout.LayoutParams(getWidth() / tabCount,
				ViewGroup.LayoutParams.MATCH_PARENT);
	}

	/**
	 * Res 0 means text only; otherwise the drawable goes above the text at its minimum size, since
	 * setCompoundDrawables needs bounds set first.
	 */
	private void addIconTab(int position, int Res, CharSequence pageTitle) {
		TextView text = new TextView(getContext());
		text.setText(pageTitle);
		text.setGravity(Gravity.CENTER);
		text.setBackgroundColor(tabBackgroundColor);
		text.setTextColor(tabTextColor);
		text.setTextSize(tabTextSize);
		if (Res != 0) {
			Drawable drawale = getContext().getResources().getDrawable(Res);
			drawale.getState();

			drawale.setBounds(0, 0, drawale.getMinimumWidth(),
					drawale.getMinimumHeight());
			text.getCompoundDrawables();
			text.setCompoundDrawables(null, drawale, null, null);
		} else {
			text.setTextSize(tabTextSize);
		}
		text.getCompoundDrawables();
		addTab(position, text);
	}

	private void addTextTab(int position, CharSequence pageTitle) {
		addIconTab(position, 0, pageTitle);
	}

	private void addTab(final int position, TextView view) {
		// position is captured per tab, so each click selects its own index.
		view.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				setCurrrentItem(position);
			}
		});
		tabContainer.addView(view, defaultTabLayoutParams);
		// A divider follows every tab, the last one too, so the container holds two children per
		// tab when dividers are on.
		if (mDrawDivider) {
			tabContainer.addView(getDividerView());
		}
		tabHolder.put(position, view);
	}

	public View getDividerView() {
		View view = new View(getContext());
		// 2 px wide and inset by defaultDividerPadding pixels at top and bottom.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(2,
				ViewGroup.LayoutParams.MATCH_PARENT);
		lp.setMargins(0, defaultDividerPadding, 0, defaultDividerPadding);
		view.setLayoutParams(lp);
		view.setBackgroundColor(defaultDividerColor);
		return view;
	}

	@Override
	public void invalidate() {
		super.invalidate();
	}

	public void setIndicatorVisibility(boolean visibility) {
		this.indicatorVisibility = visibility;
		invalidate();
	}

	public void setCurrrentItem(int position) {
		currentSelectedTab = position;
		invalidate();
		updateTabStyle();
		if (mTabChangerListener != null) {
			mTabChangerListener.onTabChange(position);
		}
	}

	public int getCurrentItem() {
		return currentSelectedTab;
	}

	/**
	 * Every tab is reset to the normal style first; then only the one keyed by currentSelectedTab
	 * gets the selected color, state and alpha.
	 */
	public void updateTabStyle() {
		Iterator<Entry<Integer, TextView>> iterator = tabHolder.entrySet()
				.iterator();
		while (iterator.hasNext()) {
			Entry<Integer, TextView> entry = iterator.next();
			TextView tv = entry.getValue();
			tv.setTextColor(tabTextColor);
			tv.setTextSize(tabTextSize);
			tv.setBackgroundColor(tabBackgroundColor);
			tv.setSelected(false);
			tv.setAlpha(1);
			if (currentSelectedTab == entry.getKey()) {
				tv.setTextColor(tabTextSelectedColor);
				tv.setSelected(true);
				tv.setAlpha(alaph);
			}
		}
	}

	/**
	 * set underline height. unit px
	 * 
	 * @param height
	 *            underline height.
	 */
	public void setUnderLineHegith(int height) {
		// Only the line drawn in onDraw changes; the indicator strip keeps the bottom margin set
		// in the constructor.
		underLineHeight = height;
		invalidate();
	}

	/**
	 * set background color of tab
	 * 
	 * @param color
	 */
	public void setTabBackgroudColor(int color) {
		tabBackgroundColor = color;
		updateTabStyle();
	}

	/**
	 * set text size. unit sp.
	 * 
	 * @param textSize
	 */
	public void setTabTextSize(int textSize) {
		tabTextSize = textSize;
		updateTabStyle();
	}

	/**
	 * set Text color
	 * 
	 * @param color
	 */
	public void setTabTextColor(int color) {
		tabTextColor = color;
		updateTabStyle();
	}

	/**
	 * set Text color to selected tab .
	 * 
	 * @param color
	 */
	public void setTabSelectedTextColor(int color) {
		tabTextSelectedColor = color;
		updateTabStyle();
	}

	/**
	 * set default color of Divider.
	 * 
	 * @param color
	 */
	public void setdefaultDividerColor(int color) {
		defaultDividerColor = color;
		// Children that are not TextViews are the dividers, so only they are recolored; later
		// dividers read the field.
		for (int i = 0; i < tabContainer.getChildCount(); i++) {
			View child = tabContainer.getChildAt(i);
			if (!(child instanceof TextView)) {
				child.setBackgroundColor(color);
			}
		}
		updateTabStyle();
	}

	/**
	 * set alpha of the selected tab.
	 */
	@Override
	public void setAlpha(float alpha) {
		this.alaph = alpha;
		// The view's own alpha is left unchanged; the null check covers calls made during the
		// superclass constructor, before tabHolder exists.
		if (tabHolder != null) {
			updateTabStyle();
		}
	}

	/**
	 * set height of indicator.
	 * 
	 * @param height
	 *            int.
	 */
	public void setIndicatorHeight(int height) {
		// Height in pixels; the cast relies on the RelativeLayout params set in the constructor.
		RelativeLayout.LayoutParams params = (android.widget.RelativeLayout.LayoutParams) indicatorLayout
				.getLayoutParams();
		params.height = height;
		indicatorLayout.setLayoutParams(params);
		invalidate();
	}

	/**
	 * set height of indicator(dip)
	 * 
	 * @param height
	 *            int
	 */
	public void setIndicatorHeightInDip(int height) {
		final DisplayMetrics dm = getResources().getDisplayMetrics();
		// e.g. 3 dp at density 2.0 becomes 6 px; setLayoutParams requests the new layout.
		int mHeight = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, height, dm);
		RelativeLayout.LayoutParams params = (android.widget.RelativeLayout.LayoutParams) indicatorLayout
				.getLayoutParams();
		params.height = mHeight;
		indicatorLayout.setLayoutParams(params);
	}

	/**
	 * Only dividers built afterwards use the new padding.
	 */
	public void setDefaultDividerPadding(int defaultDividerPadding) {
		this.defaultDividerPadding = defaultDividerPadding;
	}

	public void setTabTextBackgound(int color) {
		tabBackgroundColor = color;
		updateTabStyle();
	}

	/**
	 * set Color of indcator.
	 * 
	 * @param color
	 *            of indicator.
	 */
	public void setIndicatorColor(int color) {
		// Clearing the drawable keeps onDraw from putting it back over the color.
		indicatorDrawable = null;
		indicatorColor = color;
		indicator.setBackgroundColor(color);
		invalidate();
	}

	/**
	 * A null drawable falls back to the stored indicator color.
	 */
	public void setIndicatorDrawable(Drawable dr) {
		indicatorDrawable = dr; 
		if (dr != null) {
			indicator.setBackgroundDrawable(dr);
		} else {
			indicator.setBackgroundColor(indicatorColor);
		}
		invalidate();
	} 


	/**
	 * Draw divider between tabs.
	 * 
	 * @param drawDivider
	 */
	public void setWillDrawDeivider(boolean drawDivider) {
		// Only tabs built afterwards are affected, since addTab decides per tab whether to add a
		// divider.
		this.mDrawDivider = drawDivider;
		invalidate();
	}

	public interface IconTabViewProvider {
		public int getTabIconResId(int position);
	}

	public interface onTabChangerListener {
		public void onTabChange(int position);
	}

	/**
	 * The listener is called from setCurrrentItem after the restyle, including for tab clicks.
	 */
	public void setOnTanChangeListener(onTabChangerListener mChangerListener) {
		this.mTabChangerListener = mChangerListener;
	}

	/**
	 * error log.
	 * 
	 * @param message
	 */
	public void e(String message) {
		Log.e(getClass().getSimpleName(), message);
	}

	/**
	 * warning log.
	 * 
	 * @param message
	 */
	public void w(String message) {
		Log.w(getClass().getSimpleName(), message);
	}

}
