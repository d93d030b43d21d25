// Stand-in for the customised, shrunk AChartEngine build the app calls (org.achartengine), which no
// registry serves; it keeps the names the code calls.
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import org.achartengine.chart.TimeChart;
import org.achartengine.model.ChartBubble;
import org.achartengine.model.SeriesSelection;

/**
 * Shows a chart. A drag pans it; a tap clicks the view, and the click listener asks which point or
 * whether the bubble was tapped.
 */
public class GraphicalView extends View {

    private final TimeChart chart;
    private ChartBubble bubble;
    private final RectF bubbleBounds = new RectF();
    private final int touchSlop;
    private float downX, downY, lastX;
    private boolean dragged;

    public GraphicalView(Context context, TimeChart chart) {
        super(context);
        this.chart = chart;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        chart.draw(canvas, getWidth(), getHeight(), bubble, bubbleBounds);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = event.getY();
                dragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                dragged |= Math.abs(event.getX() - downX) > touchSlop;
                if (dragged) {
                    chart.pan(getWidth(), getHeight(), lastX - event.getX());
                    lastX = event.getX();
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!dragged) {
                    performClick();
                }
                break;
        }
        return true;
    }

    /**
     * Whether the last tap hit the bubble.
     */
    public boolean IsPointerAction() {
        return bubble != null && bubbleBounds.contains(downX, downY);
    }

    /**
     * The point under the last tap, or null.
     */
    public SeriesSelection getCurrentSeriesAndPoint() {
        return chart.pointAt(getWidth(), getHeight(), downX, downY);
    }

    public ChartBubble getBubble() {
        return bubble;
    }

    public void setBubble(ChartBubble bubble) {
        this.bubble = bubble;
    }

    public void repaint() {
        postInvalidate();
    }
}
