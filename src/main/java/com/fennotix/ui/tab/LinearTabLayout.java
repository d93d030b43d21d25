/*
 * A tab strip that hosts a tab container filling the layout except for a bottom band, and paints a
 * selection indicator rectangle in that band under the current tab. Indicator height, color and
 * side margin come from styled attributes with defaults and can be changed later; each change
 * repaints only the band. Selection events from the container go through an internal listener,
 * which redraws the indicator before forwarding to the caller's listener.
 */
package com.fennotix.ui.tab;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fennotix.ui.R;

public class LinearTabLayout extends FrameLayout {
    TabContainerLayout tabContainer;
    private int indicatorHeight;
    private int indicatorColor;
    private int indicatorMargin;
    private Paint indicatorPaint;
    DisplayMetrics displayMetrics;
    TabSelectListener tabListener;
    /**
     * Handed to the container in the constructor, so the container reports clicks here first and
     * the user listener can be replaced without touching the container.
     */
    TabSelectListener internalListener = new LinearTabSelectionListener(this);

    public LinearTabLayout(Context context) {
        this(context, null);
    }

    public LinearTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // As a ViewGroup, FrameLayout skips onDraw by default; clearing this flag lets the
        // indicator be painted.
        setWillNotDraw(false);
        displayMetrics = context.getResources().getDisplayMetrics();

        TypedArray attributeObtained = context.obtainStyledAttributes(attrs, R.styleable.TabLayout);
        indicatorHeight = attributeObtained.getDimensionPixelSize(R.styleable.TabLayout_indicatorHeight, (int) dpToPx(2));
        TypedValue typedValue = new TypedValue();
        // The default color is the theme's colorAccent when the theme resolves it, and the green
        // color resource otherwise. The default height is 2dp, for example 4px at density 2.
        int defaultColor = context.getTheme().resolveAttribute(R.attr.colorAccent, typedValue, true) ? typedValue.data : getResources().getColor(R.color.green);
        indicatorColor = attributeObtained.getColor(R.styleable.TabLayout_indicatorColor, defaultColor);
        indicatorMargin = attributeObtained.getDimensionPixelSize(R.styleable.TabLayout_indicatorMargin, 0);
        attributeObtained.recycle();

        tabContainer = new TabContainerLayout(context, attrs);
        LayoutParams tabContainerLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A bottom margin equal to indicatorHeight leaves free the band where onDraw paints the
        // indicator.
        tabContainerLayoutParams.setMargins(0, 0, 0, indicatorHeight);
        tabContainer.setTabListener(internalListener);
        addView(tabContainer, tabContainerLayoutParams);

        indicatorPaint = new Paint();
        indicatorPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        indicatorPaint.setColor(indicatorColor);
    }

    protected float dpToPx(int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
    }

    protected void invalidateIndicator() {
        // Repaints only the bottom strip at the current indicator height, so a height change has
        // to call it both before and after.
        invalidate(0, getMeasuredHeight() - indicatorHeight, getWidth(), getMeasuredHeight());
    }

    public int getCurrentItem() {
        return tabContainer.getCurrentTab();
    }

    public int getIndicatorColor() {
        return indicatorColor;
    }

    public int getIndicatorHeight() {
        return indicatorHeight;
    }

    public int getIndicatorMargin() {
        return indicatorMargin;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int tabWidth = tabContainer.getTabTextWidth();
        // The indicator spans one tab width, inset by the margin on each side: with tab width 100,
        // current tab 2 and margin 8 it runs from x 208 to 292.
        canvas.drawRect(tabWidth * tabContainer.getCurrentTab() + indicatorMargin,
                getMeasuredHeight() - getIndicatorHeight(),
                tabWidth * (tabContainer.getCurrentTab() + 1) - indicatorMargin,
                getMeasuredHeight(),
                indicatorPaint);
    }

    public void setCurrentItem(int position) {
        tabContainer.setCurrentTab(position);
    }

    public void setIndicatorColor(int color) {
        this.indicatorColor = color;
        indicatorPaint.setColor(this.indicatorColor);
        invalidateIndicator();
    }

    public void setIndicatorHeight(int height) {
        // Invalidating before the height changes clears the old band; the second call covers the
        // new one.
        invalidateIndicator();
        this.indicatorHeight = height;
        LayoutParams tabContainerLayoutParams = (LayoutParams) tabContainer.getLayoutParams();
        tabContainerLayoutParams.bottomMargin = height;
        tabContainer.setLayoutParams(tabContainerLayoutParams);
        invalidateIndicator();
    }

    public void setIndicatorMargin(int margin) {
        this.indicatorMargin = margin;
        invalidateIndicator();
    }

    public void setTabListener(TabSelectListener listener) {
        this.tabListener = listener;
    }

    /**
     * For callers that set Tab[] through setTabs: each selected item reaches them as the Tab it is.
     */
    public void setTabListener(final TabListener listener) {
        this.tabListener = new TabSelectListener() {
            @Override
            public void onTabSelected(TabItem tabItem) {
                listener.onTabSelect((Tab) tabItem);
            }
        };
    }

    public void setTabs(TabItem[] tabs) {
        tabContainer.clear();
        tabContainer.addTabs(tabs, true);
    }

    public void updateTabs() {
        tabContainer.updateTabView();
    }
}
