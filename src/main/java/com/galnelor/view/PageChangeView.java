/*
 * A horizontal row of text tabs centred in a container, drawn as a segmented control. The first,
 * last and middle tabs each have their own background, plus a selected variant of each. Callers
 * set the tab count with setCount and then the labels with setTitles. Tabs are built only when the
 * count is above 1 and equals the number of labels. Tabs are kept in insertion order, keyed by
 * index, and refreshTabStyles restyles all of them from selectedIndex. The context must be an
 * Activity, because the display width is read through its window manager.
 */
package com.galnelor.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnelor.ColorIds;
import com.galnelor.Drawables;
import com.galnelor.util.DensityUtils;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class PageChangeView extends LinearLayout {

	/**
	 * Maps each tab index to its TextView; the LinkedHashMap keeps the tabs in the order they were
	 * added.
	 */
	Map tabViews;
	LinearLayout container;
	Display display;
	/**
	 * Index of the tab drawn as selected. refreshTabStyles reads it, so it must be updated before
	 * that call.
	 */
	int selectedIndex = 0;

	/**
	 * Color resource ids, resolved through getResources each time a tab is styled.
	 */
	private int textColor = ColorIds.main_textColor;
	private int selectedTextColor = ColorIds.white;

	/**
	 * Drawables are read when tabs are styled, so replacements from the setters affect only tabs
	 * built or restyled afterwards.
	 */
	private Drawable other_Background = getResources().getDrawable(Drawables.shape_tab_other);
	private Drawable first_Background = getResources().getDrawable(Drawables.shape_tab_first);
	private Drawable last_Background = getResources().getDrawable(Drawables.shape_tab_last);

	private Drawable first_SelectedBackground = getResources().getDrawable(Drawables.shape_tab_first_seleced);
	private Drawable last_SelectedBackground = getResources().getDrawable(Drawables.shape_tab_last_seleced);
	private Drawable other_SelectedBackground = getResources().getDrawable(Drawables.shape_tab_other_seleced);

	private int PADDING_TOP_BOTOOM = 10;
	private int PADDING_LEFT_RIGHT = 20;
	private int textSize = 12;

	/**
	 * Tab size in dp, converted to pixels in addTab.
	 */
	private int tabWidth = 48;
	private int tabHeight = 40;

	PageSelectListener tabChangeListener;
	private int count;

	public PageChangeView(Context context) {
		super(context);
		init();
	}

	public PageChangeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public PageChangeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		container = new LinearLayout(getContext());
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER_HORIZONTAL;
		container.setLayoutParams(params);
		addView(container);
		tabViews = new LinkedHashMap();
		display = ((Activity) getContext()).getWindowManager().getDefaultDisplay();
	}

	private void addTab(int index, String[] texts) {
		TextView textView = new TextView(getContext());
		LayoutParams params;
		// fixed-width tabs when they fit on screen, otherwise share the width equally
		if (display.getWidth() > (DensityUtils.dipToPx(getContext(), tabWidth) * count + 14 * 2)) {
			params = new LayoutParams(DensityUtils.dipToPx(getContext(), tabWidth), DensityUtils.dipToPx(getContext(), tabHeight));
		} else {
			params = new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dipToPx(getContext(), tabHeight));
			container.setLayoutParams(params);
			params.weight = 1;
		}
		params.gravity = Gravity.CENTER;
		textView.setLayoutParams(params);
		textView.setText(texts[index]);
		textView.setGravity(Gravity.CENTER);

		DisplayMetrics dm = new DisplayMetrics();
		((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(dm);
		textView.setTextColor(getResources().getColor(textColor));
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
		// Tab 0 starts in the selected style, matching the default selectedIndex of 0.
		if (index == 0) {
			textView.setBackgroundDrawable(first_SelectedBackground);
			textView.setTextColor(getResources().getColor(selectedTextColor));
		} else if (index == (count - 1)) {
			textView.setBackgroundDrawable(last_Background);
		} else {
			textView.setBackgroundDrawable(other_Background);
		}
		// The listener receives this view and the tab's own index.
		textView.setOnClickListener(new PageClickListener(this, index));
		tabViews.put(index, textView);
		container.addView(textView);
	}

	void refreshTabStyles(View exceptView) {
		for (Iterator iterator = tabViews.entrySet().iterator(); iterator.hasNext();) {

			Map.Entry entry = (Map.Entry) iterator.next();
			TextView tabView = (TextView) entry.getValue();
			Integer i = (Integer) entry.getKey();

			// Every tab first gets the unselected background for its place and the normal text
			// color; the selected tab is then overridden.
			if (i == 0) {
				tabView.setBackgroundDrawable(first_Background);
			} else if (i == count - 1) {
				tabView.setBackgroundDrawable(last_Background);
			} else {
				tabView.setBackgroundDrawable(other_Background);
			}
			tabView.setTextColor(getResources().getColor(textColor));
			if (selectedIndex == (Integer) entry.getKey()) {
				tabView.setTextColor(getResources().getColor(selectedTextColor));
				tabView.setSelected(true);
				if (selectedIndex == 0) {
					tabView.setBackgroundDrawable(first_SelectedBackground);
				} else if (i == count - 1) {
					tabView.setBackgroundDrawable(last_SelectedBackground);
				} else {
					tabView.setBackgroundDrawable(other_SelectedBackground);
				}
			}
		}
	}

	private void buildTabs(String[] texts) {
		// When count is 1 or less, or the labels are missing or differ in number, the existing
		// tabs are left unchanged.
		if (count > 1) {
			if (texts != null && texts.length == count) {
				container.removeAllViews();
				tabViews.clear();
				for (int i = 0; i < texts.length; i++) {
					addTab(i, texts);
				}
			}
		}
	}

	public int getCount() {
		return this.count;
	}

	@SuppressWarnings("deprecation")
	public View getDividerView() {
		View view = new View(getContext());
		// 2 pixels wide and as tall as its parent.
		view.setLayoutParams(new LayoutParams(2, LayoutParams.MATCH_PARENT));
		view.setBackgroundColor(Color.parseColor("#50ffffff"));
		return view;
	}

	public int getPADDING_LEFT_RIGHT() {
		return PADDING_LEFT_RIGHT;
	}

	public int getPADDING_TOP_BOTOOM() {
		return PADDING_TOP_BOTOOM;
	}

	public int getTextSize() {
		return textSize;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

	/**
	 * Must be called before setTitles: buildTabs and addTab read the count to check the number of
	 * labels and to pick the first and last tabs.
	 */
	public void setCount(int count) {
		this.count = count;
	}

	public void setFirst_Background(Drawable first_Background) {
		this.first_Background = first_Background;
	}

	public void setFirst_SelectedBackground(Drawable first_SelectedBackground) {
		this.first_SelectedBackground = first_SelectedBackground;
	}

	public void setLast_Background(Drawable last_Background) {
		this.last_Background = last_Background;
	}

	public void setLast_SelectedBackground(Drawable last_SelectedBackground) {
		this.last_SelectedBackground = last_SelectedBackground;
	}

	public void setOther_Background(Drawable other_Background) {
		this.other_Background = other_Background;
	}

	public void setOther_SelectedBackground(Drawable other_SelectedBackground) {
		this.other_SelectedBackground = other_SelectedBackground;
	}

	public void setPADDING_LEFT_RIGHT(int pADDING_LEFT_RIGHT) {
		PADDING_LEFT_RIGHT = pADDING_LEFT_RIGHT;
	}

	public void setPADDING_TOP_BOTOOM(int pADDING_TOP_BOTOOM) {
		PADDING_TOP_BOTOOM = pADDING_TOP_BOTOOM;
	}

	public void setTabChangerListener(PageSelectListener tabChangeListener) {
		this.tabChangeListener = tabChangeListener;
	}

	/**
	 * Size in sp, applied only to tabs built afterwards.
	 */
	public void setTextSize(int textSize) {
		this.textSize = textSize;
	}

	public void setTitles(String[] texts) {
		buildTabs(texts);
	}
}
