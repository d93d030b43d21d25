// Stand-in for the customised, shrunk AChartEngine build the app calls (org.achartengine), which no
// registry serves; it keeps the names the code calls.
package org.achartengine.chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;
import org.achartengine.model.ChartBubble;
import org.achartengine.model.SeriesSelection;
import org.achartengine.model.TimeSeries;
import org.achartengine.model.XYMultipleSeriesDataset;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * A time chart: each series as a line over dates, x labels in the date format.
 */
public class TimeChart {

    private XYMultipleSeriesDataset dataset;
    private XYMultipleSeriesRenderer renderer;
    /**
     * The stub defaults to a fixed "M/d" date format. AChartEngine's TimeChart, when no format is
     * set, picks a date pattern that suits the span of the x range.
     */
    private String dateFormat = "M/d";

    public TimeChart(XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer) {
        setDatasetRenderer(dataset, renderer);
    }

    public void setDatasetRenderer(XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer) {
        this.dataset = dataset;
        this.renderer = renderer;
    }

    public void setDateFormat(String format) {
        dateFormat = format;
    }

    private Rect plot(int width, int height) {
        int[] m = renderer.margins;
        return new Rect(m[1], m[0], width - m[3], height - m[2]);
    }

    private float toX(Rect plot, double x) {
        // The stub maps points using the renderer's xMin..xMax and yMin..yMax exactly as they are
        // set and never fits them to the data. AChartEngine fills any bound left unset from the
        // series.
        return plot.left + (float) ((x - renderer.xMin) / (renderer.xMax - renderer.xMin) * plot.width());
    }

    private float toY(Rect plot, double y) {
        return plot.bottom - (float) ((y - renderer.yMin) / (renderer.yMax - renderer.yMin) * plot.height());
    }

    /**
     * Draws the chart into width x height, and the bubble over its point (its bounds go to
     * bubbleBounds, left empty when none is drawn).
     */
    public void draw(Canvas canvas, int width, int height, ChartBubble bubble, RectF bubbleBounds) {
        // This stub draws only the plot background, grid, labels, axes, series and bubble. The
        // chart title, axis titles and legend, which AChartEngine's XY charts draw from the
        // renderer, are not drawn here.
        Rect plot = plot(width, height);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (renderer.applyBackgroundColor) {
            canvas.drawColor(renderer.marginsColor);
            paint.setColor(renderer.backgroundColor);
            canvas.drawRect(plot, paint);
        }
        paint.setTextSize(renderer.labelsTextSize);
        SimpleDateFormat format = new SimpleDateFormat(dateFormat);
        for (int i = 0; i <= renderer.xLabels; i++) {
            double x = renderer.xMin + (renderer.xMax - renderer.xMin) * i / renderer.xLabels;
            float px = toX(plot, x);
            if (renderer.showGrid) {
                paint.setColor(renderer.gridColor);
                canvas.drawLine(px, plot.top, px, plot.bottom, paint);
            }
            if (renderer.showLabels) {
                paint.setColor(renderer.xLabelsColor);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(format.format(new Date((long) x)), px, plot.bottom + renderer.labelsTextSize + renderer.xLabelsPadding, paint);
            }
        }
        for (int i = 0; i <= renderer.yLabels; i++) {
            double y = renderer.yMin + (renderer.yMax - renderer.yMin) * i / renderer.yLabels;
            float py = toY(plot, y);
            if (renderer.showGrid) {
                paint.setColor(renderer.gridColor);
                canvas.drawLine(plot.left, py, plot.right, py, paint);
            }
            if (renderer.showLabels) {
                paint.setColor(renderer.yLabelsColor);
                paint.setTextAlign(renderer.yLabelsAlign);
                String label = y == Math.rint(y) ? String.valueOf((long) y) : String.valueOf(y);
                canvas.drawText(label, plot.left - renderer.yLabelsPadding, py - renderer.yLabelsVerticalPadding, paint);
            }
        }
        if (renderer.showAxes) {
            paint.setColor(renderer.axesColor);
            canvas.drawLine(plot.left, plot.bottom, plot.right, plot.bottom, paint);
            canvas.drawLine(plot.left, plot.top, plot.left, plot.bottom, paint);
        }
        canvas.save();
        canvas.clipRect(plot);
        for (int s = 0; s < dataset.series.size(); s++) {
            drawSeries(canvas, plot, dataset.getSeriesAt(s), (XYSeriesRenderer) renderer.getSeriesRendererAt(s), paint);
        }
        canvas.restore();
        bubbleBounds.setEmpty();
        if (bubble != null && renderer.bubbleEnabled) {
            drawBubble(canvas, plot, bubble, paint, bubbleBounds);
        }
    }

    private void drawSeries(Canvas canvas, Rect plot, TimeSeries series, XYSeriesRenderer style, Paint paint) {
        List<Double> xs = series.x;
        List<Double> ys = series.y;
        if (xs.isEmpty()) {
            return;
        }
        Path line = new Path();
        for (int i = 0; i < xs.size(); i++) {
            float x = toX(plot, xs.get(i));
            float y = toY(plot, ys.get(i));
            if (i == 0) {
                line.moveTo(x, y);
            } else {
                line.lineTo(x, y);
            }
        }
        if (style.fill != null) {
            Path area = new Path(line);
            area.lineTo(toX(plot, xs.get(xs.size() - 1)), plot.bottom);
            area.lineTo(toX(plot, xs.get(0)), plot.bottom);
            area.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(style.fill.color);
            canvas.drawPath(area, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(style.color);
        paint.setStrokeWidth(style.lineWidth);
        canvas.drawPath(line, paint);
        if (style.pointStyle != PointStyle.NONE) {
            paint.setStrokeWidth(style.pointStrokeWidth);
            paint.setStyle(style.pointStyle == PointStyle.CIRCLE && style.fillPoints ? Paint.Style.FILL : Paint.Style.STROKE);
            for (int i = 0; i < xs.size(); i++) {
                canvas.drawCircle(toX(plot, xs.get(i)), toY(plot, ys.get(i)), renderer.pointSize, paint);
            }
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0);
    }

    private void drawBubble(Canvas canvas, Rect plot, ChartBubble bubble, Paint paint, RectF bounds) {
        float x = toX(plot, bubble.point[0]);
        float y = toY(plot, bubble.point[1]);
        float size = renderer.labelsTextSize;
        float width = Math.max(paint.measureText(String.valueOf(bubble.title)), paint.measureText(String.valueOf(bubble.text))) + size;
        float bottom = y - renderer.pointSize * 3;
        bounds.set(x - width / 2, bottom - size * 3, x + width / 2, bottom);
        paint.setColor(renderer.pointerColor);
        canvas.drawLine(x, bottom, x, y, paint);
        paint.setColor(renderer.bubbleColor);
        canvas.drawRoundRect(bounds, size / 2, size / 2, paint);
        paint.setColor(0xffffffff);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(String.valueOf(bubble.title), x, bounds.top + size * 1.3f, paint);
        canvas.drawText(String.valueOf(bubble.text), x, bounds.top + size * 2.6f, paint);
    }

    /**
     * The point nearest to a touch at (x, y), if a drawn one lies within the selectable buffer and
     * clicks are enabled.
     */
    public SeriesSelection pointAt(int width, int height, float x, float y) {
        if (!renderer.clickEnabled) {
            return null;
        }
        Rect plot = plot(width, height);
        SeriesSelection nearest = null;
        double best = renderer.selectableBuffer;
        for (TimeSeries series : dataset.series) {
            for (int i = 0; i < series.x.size(); i++) {
                float px = toX(plot, series.x.get(i));
                // a point panned out of the plot is not drawn, so it can't be picked
                if (px < plot.left || px > plot.right) {
                    continue;
                }
                double distance = Math.hypot(px - x, toY(plot, series.y.get(i)) - y);
                if (distance <= best) {
                    best = distance;
                    nearest = new SeriesSelection(series.x.get(i), series.y.get(i));
                }
            }
        }
        return nearest;
    }

    /**
     * Moves the x range by dx pixels (positive: to later dates) when panning on x is enabled,
     * within the pan limits.
     */
    public void pan(int width, int height, float dx) {
        if (!renderer.panX) {
            return;
        }
        double shift = dx / plot(width, height).width() * (renderer.xMax - renderer.xMin);
        double[] limits = renderer.panLimits;
        if (limits != null && limits[0] != limits[1]) {
            shift = Math.max(limits[0] - renderer.xMin, Math.min(shift, limits[1] - renderer.xMax));
        }
        renderer.xMin += shift;
        renderer.xMax += shift;
    }
}
