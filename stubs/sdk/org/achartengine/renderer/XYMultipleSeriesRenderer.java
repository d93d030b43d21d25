// Stand-in for the customised, shrunk AChartEngine build the app calls (org.achartengine), which no
// registry serves; it keeps the names the code calls.
package org.achartengine.renderer;

import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

/**
 * How a chart with several series is drawn: value ranges, margins, colours, labels and touch.
 */
public class XYMultipleSeriesRenderer {

    public final List<SimpleSeriesRenderer> seriesRenderers = new ArrayList<SimpleSeriesRenderer>();
    /**
     * In this stub the titles, the legend size and showLegend are only stored, because its
     * TimeChart draws no titles and no legend. AChartEngine's XY charts do draw them.
     */
    public String chartTitle, xTitle, yTitle;
    public float chartTitleTextSize, labelsTextSize = 10, legendTextSize, axisTitleTextSize, pointSize = 3;
    public float xLabelsPadding, yLabelsPadding, yLabelsVerticalPadding;
    /** top, left, bottom, right */
    public int[] margins = {20, 30, 10, 20};
    /**
     * The stub starts these bounds at 0..1, and its TimeChart scales with them as they stand. In
     * AChartEngine an unset bound stays open and the chart takes it from the data.
     */
    public double xMin, xMax = 1, yMin, yMax = 1;
    public int xLabels = 5, yLabels = 5;
    public int axesColor = Color.LTGRAY, labelsColor = Color.LTGRAY, xLabelsColor = Color.LTGRAY, yLabelsColor = Color.LTGRAY;
    public int backgroundColor, marginsColor, gridColor = Color.LTGRAY, bubbleColor = Color.DKGRAY, pointerColor = Color.LTGRAY;
    /**
     * The stub's TimeChart always centres x labels and never reads xLabelsAlign, whereas
     * AChartEngine applies it.
     */
    public Paint.Align xLabelsAlign = Paint.Align.CENTER, yLabelsAlign = Paint.Align.CENTER;
    public boolean applyBackgroundColor, showGrid, showAxes = true, showLegend = true, showLabels = true;
    public boolean zoomButtonsVisible, clickEnabled, bubbleEnabled, panX = true, panY = true, zoomX = true, zoomY = true;
    /** the series points within this many pixels of a touch can be picked */
    public int selectableBuffer = 15;
    /** xMin, xMax, yMin, yMax that panning keeps to; equal bounds set no limit */
    public double[] panLimits;
    public double[] zoomLimits;

    public void addSeriesRenderer(SimpleSeriesRenderer renderer) {
        seriesRenderers.add(renderer);
    }

    public SimpleSeriesRenderer getSeriesRendererAt(int index) {
        return seriesRenderers.get(index);
    }

    public int getSeriesRendererCount() {
        return seriesRenderers.size();
    }

    public void setChartTitle(String title) {
        chartTitle = title;
    }

    public void setXTitle(String title) {
        xTitle = title;
    }

    public void setYTitle(String title) {
        yTitle = title;
    }

    public void setChartTitleTextSize(float size) {
        chartTitleTextSize = size;
    }

    public void setLabelsTextSize(float size) {
        labelsTextSize = size;
    }

    public void setLegendTextSize(float size) {
        legendTextSize = size;
    }

    public void setAxisTitleTextSize(float size) {
        axisTitleTextSize = size;
    }

    public void setPointSize(float size) {
        pointSize = size;
    }

    public void setXLabelsPadding(float padding) {
        xLabelsPadding = padding;
    }

    public void setYLabelsVerticalPadding(float padding) {
        yLabelsVerticalPadding = padding;
    }

    public void setYLabelsPadding(float padding) {
        yLabelsPadding = padding;
    }

    public void setMargins(int[] margins) {
        this.margins = margins;
    }

    public void setXAxisMin(double value) {
        xMin = value;
    }

    public void setXAxisMax(double value) {
        xMax = value;
    }

    public void setYAxisMin(double value) {
        yMin = value;
    }

    public void setYAxisMax(double value) {
        yMax = value;
    }

    /** how many x labels */
    public void setXLabels(int count) {
        xLabels = count;
    }

    /** how many y labels */
    public void setYLabels(int count) {
        yLabels = count;
    }

    public void setBubbleColor(int color) {
        bubbleColor = color;
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    public void setAxesColor(int color) {
        axesColor = color;
    }

    /** setPointerColor: the line from the bubble down to its point */
    public void e(int color) {
        pointerColor = color;
    }

    public void setLabelsColor(int color) {
        labelsColor = color;
    }

    public void setMarginsColor(int color) {
        marginsColor = color;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public void setXLabelsColor(int color) {
        xLabelsColor = color;
    }

    /** the stand-in has one scale, so scale is not used */
    public void setYLabelsColor(int scale, int color) {
        yLabelsColor = color;
    }

    public void setSelectableBuffer(int pixels) {
        selectableBuffer = pixels;
    }

    public void setXLabelsAlign(Paint.Align align) {
        xLabelsAlign = align;
    }

    public void setYLabelsAlign(Paint.Align align) {
        yLabelsAlign = align;
    }

    public void setApplyBackgroundColor(boolean apply) {
        applyBackgroundColor = apply;
    }

    public void setShowGrid(boolean show) {
        showGrid = show;
    }

    public void setShowLegend(boolean show) {
        showLegend = show;
    }

    public void setZoomButtonsVisible(boolean visible) {
        zoomButtonsVisible = visible;
    }

    public void setShowLabels(boolean show) {
        showLabels = show;
    }

    public void setShowAxes(boolean show) {
        showAxes = show;
    }

    /** touches pick points */
    public void setClickEnabled(boolean enabled) {
        clickEnabled = enabled;
    }

    /** setBubbleEnabled: a picked point's bubble is drawn */
    public void j(boolean enabled) {
        bubbleEnabled = enabled;
    }

    public void setPanEnabled(boolean x, boolean y) {
        panX = x;
        panY = y;
    }

    public void setZoomEnabled(boolean x, boolean y) {
        zoomX = x;
        zoomY = y;
    }

    public void setPanLimits(double[] limits) {
        panLimits = limits;
    }

    public void setZoomLimits(double[] limits) {
        zoomLimits = limits;
    }
}
