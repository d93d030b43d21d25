/*
 * Draws a centred row of dots, one per page, plus a dot in checkedColor that slides with a
 * ViewPager's scrolling. onDraw recomputes the dot x positions on every draw from width, radius
 * and interval. onPageScrolled moves checkedX between those positions. Once the offset reaches a
 * page boundary, it snaps checkedX to the page stored by onPageSelected. Nothing is drawn when the
 * count is 1 or less.
 */
package com.ui.emoji;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class PagerIndicatorView extends View implements ViewPager.OnPageChangeListener {

    public static final int DEFAULT_INTERVAL = 10;
    public static final int DEFAULT_RADIUS = 10;
    public static final int DEFAULT_CHECK_COLOR = android.R.color.white;
    public static final int DEFAULT_POINT_COLOR = Color.parseColor("#EDEDED");

    private int[] pointX;

    private float interval;
    private float radius;
    private int pointColor;
    private int checkedColor;

    private Context context;

    private Paint paint;

    /**
     * Centre x of the checked dot. A value of 0 means it is not yet placed, and drawCheckedPoint
     * then uses the current page's dot.
     */
    private int checkedX;

    private int pageCount = 1;

    private int currentPage = 0;

    private ScrollDirection scrollState;
    private int scrollStartPage;

    private final String TAG = "PagerIndicatorView";

    public PagerIndicatorView(Context context) {
	this(context, null);
    }

    public PagerIndicatorView(Context context, AttributeSet attrs) {
	super(context, attrs);
	this.context = context;
	
	TypedArray a = context.obtainStyledAttributes(attrs,
		EmojiStyleableIds.indicator);
	interval = a.getDimension(EmojiStyleableIds.indicator_emoji_pInterval, DEFAULT_INTERVAL);
	radius = a.getDimension(EmojiStyleableIds.indicator_emoji_pRadius, DEFAULT_RADIUS);
	pointColor = a.getColor(EmojiStyleableIds.indicator_emoji_pColor, DEFAULT_POINT_COLOR);
	checkedColor = a.getColor(EmojiStyleableIds.indicator_emoji_pCheckedColor, DEFAULT_CHECK_COLOR);
	a.recycle();
    }

    private int getCurrentPage() {
	return currentPage;
    }

    private void drawPoints(Canvas canvas) {
	// A new Paint is made on each draw and kept in the field, which drawCheckedPoint reuses, so
	// drawPoints must run first.
	paint = new Paint();
	paint.setColor(pointColor);
	paint.setStyle(Paint.Style.FILL);
	paint.setAntiAlias(true);

	int y = getHeight() / 2;
	for (int x : pointX)
	    canvas.drawCircle(x, y, radius, paint);
    }

    private boolean isAtPageBoundary(float positionOffset) {
	// Offsets within 0.001 of 0 or 1 count as resting on a page.
	boolean a = Math.abs(positionOffset) < 0.001;
	boolean b = Math.abs(1 - positionOffset) < 0.001;
	return a || b;
    }

    private void drawCheckedPoint(Canvas canvas) {
	if (pageCount == 0)
	    return;

	if (checkedX == 0) {
	    checkedX = pointX[currentPage];
	}

	paint.setColor(checkedColor);
	canvas.drawCircle(checkedX, getHeight() / 2, radius, paint);
    }

    public void Log(String tag) {
	Log.d(TAG, tag);
    }

    @Override
    public void invalidate() {
	super.invalidate();
    }

    public boolean isEvenNumber(int aNumber) {
	return (aNumber % 2 == 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
	super.onDraw(canvas);

	// Reallocated on every draw, so the positions follow the current count, width, radius and
	// interval.
	pointX = new int[pageCount];

	if (pageCount <= 1) {
	    return;
	}
	
	int startX = 0;

	// Centres an even count. With 4 pages, width 400, radius 7 and interval 10, the step is 24 and
	// startX = 200 - 12 - 24 = 164. The dots then sit at 164, 188, 212 and 236.
	if (isEvenNumber(pageCount)) {
	    startX = (int) (getWidth() / 2 - (interval / 2 + this.radius)
		    - (pageCount / 2 - 1) * (radius * 2 + interval));
	} else {
	    // With an odd count the middle dot sits at the centre; for example, 5 pages at width 400
	    // give 152, 176, 200, 224 and 248.
	    startX = (int) (getWidth() / 2 - (pageCount / 2)
		    * (radius * 2 + interval));
	}

	pointX[0] = startX;

	for (int i = 0; i < pageCount - 1; i++) {
	    pointX[i + 1] = (int) (pointX[i] + (radius * 2 + interval));
	}

	drawPoints(canvas);
	drawCheckedPoint(canvas);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int scrollingPage, float positionOffset,
	    int positionOffsetPixels) {
	
	// ViewPager reports the left page of the visible pair, so a scrollingPage equal to the start
	// page means moving toward the next page.
	if (scrollState == ScrollDirection.IDLE && positionOffset > 0) {
	    scrollStartPage = getCurrentPage();
	    scrollState = scrollingPage == scrollStartPage ? ScrollDirection.GOING_RIGHT
		    : ScrollDirection.GOING_LEFT;
	}

	// check if we are now animating in the opposite direction
	boolean towardsLastPage = (scrollingPage == scrollStartPage);

	if (scrollState == ScrollDirection.GOING_RIGHT && !towardsLastPage) {
	    scrollState = ScrollDirection.GOING_LEFT;
	} else if (scrollState == ScrollDirection.GOING_LEFT && towardsLastPage) {
	    scrollState = ScrollDirection.GOING_RIGHT;
	}

	// pageCount is tested first, so pointX[0] is never read from an empty array. A first dot at 0
	// means nothing was laid out, as happens with a single page.
	if (pageCount == 0 || pointX == null || pointX[0] == 0) {
	    return;
	}

	// With pointX[0] 152, radius 7, interval 10, page 1 and offset 0.5 this gives 152 + 24 + 12 =
	// 188.
	checkedX = pointX[0]
		+ (int) (scrollingPage * (radius * 2 + interval)
			+ (radius * 2 + interval) * positionOffset);

	invalidate();

	// invalidate only schedules a redraw, so the snapped position set below is the one that gets
	// drawn.
	if (isAtPageBoundary(positionOffset)) {
	    scrollState = ScrollDirection.IDLE;
	    checkedX = pointX[0]
		    + (int) (getCurrentPage() * (radius * 2 + interval));
	}

    }

    @Override
    public void onPageSelected(int pageSelected) {
	currentPage = pageSelected;
    }

    public void setCheckPointColor(int color) {
	checkedColor = color;
	invalidate();
    }

    public void setCount(int count) {
	pageCount = count;
	invalidate();
    }

    public void setRadius(int radius) {
	this.radius = radius;
	invalidate();
    }

}
