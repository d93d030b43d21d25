/*
 * Helpers for AChartEngine time charts. buildRenderer creates a multi-series renderer with one
 * colored, styled series renderer per color. buildDataset creates one TimeSeries per entry from
 * parallel lists of dates and values. setRendererStyle sets the titles, axis ranges and colors.
 * Series and series renderers pair up by index, so the i-th color and style apply to the i-th
 * title's series.
 */
package com.galnelor.chart;

import java.util.Date;
import java.util.List;

import org.achartengine.chart.PointStyle;
import org.achartengine.model.TimeSeries;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public abstract class ChartBuilder {

	protected XYMultipleSeriesRenderer buildRenderer(int[] colors, PointStyle[] styles) {
		XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer();
		configureRenderer(renderer, colors, styles);
		return renderer;
	}

	protected void configureRenderer(XYMultipleSeriesRenderer renderer, int[] colors, PointStyle[] styles) {
		renderer.setAxisTitleTextSize(16f);
		renderer.setChartTitleTextSize(20f);
		renderer.setLabelsTextSize(15f);
		renderer.setLegendTextSize(15f);
		renderer.setPointSize(5f);
		// Margins in pixels, in the order top, left, bottom, right.
		renderer.setMargins(new int[] { 20, 30, 15, 20 });
		// styles must have at least as many entries as colors, or styles[i] throws.
		int length = colors.length;
		for (int i = 0; i < length; i++) {
			XYSeriesRenderer r = new XYSeriesRenderer();
			r.setColor(colors[i]);
			r.setPointStyle(styles[i]);

			renderer.addSeriesRenderer(r);

		}
	}

	protected XYMultipleSeriesDataset buildDataset(String[] titles, List xValues, List yValues) {
		XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
		// The series count comes from xValues. Entry i of xValues is a list of Date and entry i of
		// yValues is a list of Double, and titles[i] names that series. Each y list must be at
		// least as long as its x list.
		int length = xValues.size();
		
		for (int i = 0; i < length; i++) {
			TimeSeries series = new TimeSeries(titles[i]);
			List xV = (List) xValues.get(i);
			List yV = (List) yValues.get(i);
			int seriesLength = xV.size();
			
			for (int k = 0; k < seriesLength; k++) {
				series.add((Date) xV.get(k), ((Double) yV.get(k)).doubleValue());
			}
			dataset.addSeries(series);
		}
		return dataset;
	}

	protected void setRendererStyle(XYMultipleSeriesRenderer renderer, String title, String x_title, String y_title, double xMin,
			double xMax, double yMin, double yMax, int axesColor, int labelsColor) {
		renderer.setChartTitle(title);
		renderer.setXTitle(x_title);
		renderer.setYTitle(y_title);
		renderer.setXAxisMin(xMin);
		renderer.setXAxisMax(xMax);
		renderer.setYAxisMin(yMin);
		renderer.setYAxisMax(yMax);

		renderer.setAxesColor(axesColor);
		renderer.setLabelsColor(labelsColor);
	}
}
