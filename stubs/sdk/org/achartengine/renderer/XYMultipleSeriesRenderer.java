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

    public final List<XYSeriesRenderer> seriesRenderers = new ArrayList<XYSeriesRenderer>();
    public String chartTitle, xTitle, yTitle;
    public float chartTitleTextSize, labelsTextSize = 10, legendTextSize, axisTitleTextSize, pointSize = 3;
    public float xLabelsPadding, yLabelsPadding, yLabelsVerticalPadding;
    /** top, left, bottom, right */
    public int[] margins = {20, 30, 10, 20};
    public double xMin, xMax = 1, yMin, yMax = 1;
    public int xLabels = 5, yLabels = 5;
    public int axesColor = Color.LTGRAY, labelsColor = Color.LTGRAY, xLabelsColor = Color.LTGRAY, yLabelsColor = Color.LTGRAY;
    public int backgroundColor, marginsColor, gridColor = Color.LTGRAY, bubbleColor = Color.DKGRAY, pointerColor = Color.LTGRAY;
    public Paint.Align xLabelsAlign = Paint.Align.CENTER, yLabelsAlign = Paint.Align.CENTER;
    public boolean applyBackgroundColor, showGrid, showAxes = true, showLegend = true, showLabels = true;
    public boolean zoomButtonsVisible, clickEnabled, bubbleEnabled, panX = true, panY = true, zoomX = true, zoomY = true;
    /** the series points within this many pixels of a touch can be picked */
    public int selectableBuffer = 15;
    /** xMin, xMax, yMin, yMax that panning keeps to; equal bounds set no limit */
    public double[] panLimits;
    public double[] zoomLimits;

    /** addSeriesRenderer */
    public void a(XYSeriesRenderer renderer) {
        seriesRenderers.add(renderer);
    }

    /** getSeriesRendererAt */
    public XYSeriesRenderer b(int index) {
        return seriesRenderers.get(index);
    }

    /** getSeriesRendererCount */
    public int d() {
        return seriesRenderers.size();
    }

    /** setChartTitle */
    public void a(String title) {
        chartTitle = title;
    }

    /** setXTitle */
    public void b(String title) {
        xTitle = title;
    }

    /** setYTitle */
    public void c(String title) {
        yTitle = title;
    }

    /** setChartTitleTextSize */
    public void a(float size) {
        chartTitleTextSize = size;
    }

    /** setLabelsTextSize */
    public void b(float size) {
        labelsTextSize = size;
    }

    /** setLegendTextSize */
    public void c(float size) {
        legendTextSize = size;
    }

    /** setAxisTitleTextSize */
    public void e(float size) {
        axisTitleTextSize = size;
    }

    /** setPointSize */
    public void f(float size) {
        pointSize = size;
    }

    /** setXLabelsPadding */
    public void g(float padding) {
        xLabelsPadding = padding;
    }

    /** setYLabelsVerticalPadding */
    public void h(float padding) {
        yLabelsVerticalPadding = padding;
    }

    /** setYLabelsPadding */
    public void i(float padding) {
        yLabelsPadding = padding;
    }

    /** setMargins */
    public void a(int[] margins) {
        this.margins = margins;
    }

    /** setXAxisMin */
    public void a(double value) {
        xMin = value;
    }

    /** setXAxisMax */
    public void b(double value) {
        xMax = value;
    }

    /** setYAxisMin */
    public void c(double value) {
        yMin = value;
    }

    /** setYAxisMax */
    public void d(double value) {
        yMax = value;
    }

    /** setXLabels: how many x labels */
    public void s(int count) {
        xLabels = count;
    }

    /** setYLabels: how many y labels */
    public void u(int count) {
        yLabels = count;
    }

    /** setBubbleColor */
    public void a(int color) {
        bubbleColor = color;
    }

    /** setBackgroundColor */
    public void c(int color) {
        backgroundColor = color;
    }

    /** setAxesColor */
    public void d(int color) {
        axesColor = color;
    }

    /** setPointerColor: the line from the bubble down to its point */
    public void e(int color) {
        pointerColor = color;
    }

    /** setLabelsColor */
    public void f(int color) {
        labelsColor = color;
    }

    /** setMarginsColor */
    public void v(int color) {
        marginsColor = color;
    }

    /** setGridColor */
    public void w(int color) {
        gridColor = color;
    }

    /** setXLabelsColor */
    public void A(int color) {
        xLabelsColor = color;
    }

    /** setYLabelsColor of one scale (the stand-in has one) */
    public void a(int scale, int color) {
        yLabelsColor = color;
    }

    /** setSelectableBuffer */
    public void g(int pixels) {
        selectableBuffer = pixels;
    }

    /** setXLabelsAlign */
    public void a(Paint.Align align) {
        xLabelsAlign = align;
    }

    /** setYLabelsAlign */
    public void b(Paint.Align align) {
        yLabelsAlign = align;
    }

    /** setApplyBackgroundColor */
    public void a(boolean apply) {
        applyBackgroundColor = apply;
    }

    /** setShowGrid */
    public void d(boolean show) {
        showGrid = show;
    }

    /** setShowLegend */
    public void e(boolean show) {
        showLegend = show;
    }

    /** setZoomButtonsVisible */
    public void f(boolean visible) {
        zoomButtonsVisible = visible;
    }

    /** setShowLabels */
    public void g(boolean show) {
        showLabels = show;
    }

    /** setShowAxes */
    public void h(boolean show) {
        showAxes = show;
    }

    /** setClickEnabled: touches pick points */
    public void i(boolean enabled) {
        clickEnabled = enabled;
    }

    /** setBubbleEnabled: a picked point's bubble is drawn */
    public void j(boolean enabled) {
        bubbleEnabled = enabled;
    }

    /** setPanEnabled */
    public void a(boolean x, boolean y) {
        panX = x;
        panY = y;
    }

    /** setZoomEnabled */
    public void b(boolean x, boolean y) {
        zoomX = x;
        zoomY = y;
    }

    /** setPanLimits */
    public void a(double[] limits) {
        panLimits = limits;
    }

    /** setZoomLimits */
    public void b(double[] limits) {
        zoomLimits = limits;
    }
}
