/*
 * Builds achartengine renderers and datasets for daily, weekly and monthly charts of one health
 * reading. Each renderer is paired with the series method of the same period. The dataset's first
 * series is a filled-out line with no point markers; its second holds the raw readings, which get
 * the renderer's point style. Every x value is a millisecond timestamp measured from the shared
 * calendar, which is set to local midnight when the builder is created. The y range comes from
 * yOffset and yMax applied to the caller's min and max.
 */
package com.galnelor.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;

import com.galnelor.ColorIds;
import com.galnelor.chart.ChartBuilder;
import com.fennotix.framework.util.StringHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.achartengine.chart.PointStyle;
import org.achartengine.model.IHealth;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer.FillOutsideLine;

public class HealthChartBuilder extends ChartBuilder {

    /**
     * Supplies the resources that every builder method reads colors and display metrics from.
     */
    Context context;

    SimpleDateFormat dateFormat = new SimpleDateFormat("M/d");

    /**
     * Milliseconds in a day, 86,400,000. Because the field is a long, products such as 365 *
     * oneDayMillis are computed in long arithmetic and do not overflow.
     */
    public static long oneDayMillis = 24 * 60 * 60 * 1000;

    /**
     * Local midnight of the day the builder was created. It is the "today" that every window, pan
     * limit and placeholder point is measured from, and nothing here moves it later.
     */
    Calendar calendar;

    public HealthChartBuilder(Context context){
        super();
        this.context = context;

        // Starts from the current time; the next four calls drop the time of day so the anchor
        // sits exactly on local midnight.
        calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }
    /**
     * Daily renderer: a seven-day window ending at tomorrow's midnight, horizontal panning back
     * one year, and clickable points. min and max only feed yOffset and yMax.
     */
    public XYMultipleSeriesRenderer buildDailyRenderer(double min, double max) {
        // One entry per dataset series: series 0 (the filled-out line) draws no markers, and
        // series 1 (raw readings) draws circles.
        int[] colors = new int[] { ColorIds.light_sky_blue, ColorIds.light_sky_blue };
        PointStyle[] styles = new PointStyle[] { PointStyle.NONE, PointStyle.CIRCLE };
        XYMultipleSeriesRenderer renderer = buildRenderer(colors, styles);
        int length = renderer.getSeriesRendererCount();

        // Both series get the same line styling; the cast needs every series renderer to be an XYSeriesRenderer.
        for (int i = 0; i < length; i++) {
            XYSeriesRenderer r = (XYSeriesRenderer) renderer.getSeriesRendererAt(i);
            r.setFillPoints(true);
            r.setLineWidth(3.0f);
            // Replaces whatever color buildRenderer gave the series, so both series end up the
            // same color.
            r.setColor(context.getResources().getColor(ColorIds.little_skyblue));
            // Shades the area above each line, within the chart bounds, with the chart fill color.
            FillOutsideLine fill = new FillOutsideLine(FillOutsideLine.Type.BOUNDS_ABOVE);
            fill.setColor(context.getResources().getColor(ColorIds.chart_fill_color));
            r.addFillOutsideLine(fill);
            r.setPointStrokeWidth(5.0f);
        }

        int yOffset = yOffset(min);
        int yMax = yMax(max);

        // Integer division rounds the span down, so the 20 y labels fall on whole numbers.
        // Example: min 30 and max 120 give yOffset 20, yMax 150, step 6 and a top of 140.
        int step = yMax - yOffset;
        step /= 20;

        // 空循环, 没有作用
        for (int i = -101; i <= 7; i++) {
        }
        renderer.setShowAxes(true);
        // X runs from six days before today's midnight to tomorrow's midnight, seven days for the
        // seven x labels. The y top, step*20+yOffset, can sit up to 19 below yMax after rounding.
        setRendererStyle(renderer, "", "", "",
                calendar.getTimeInMillis() - 6 * oneDayMillis,
                calendar.getTimeInMillis() + 1 * oneDayMillis,
                yOffset,
                step * 20 + yOffset,
                Color.LTGRAY, Color.LTGRAY);
        //设置x轴的个数
        renderer.setXLabels(7);
        //设置y轴个数
        renderer.setYLabels(20);
        renderer.setShowGrid(true);
        renderer.setGridColor(context.getResources().getColor(ColorIds.light_chartgray));
        renderer.setXLabelsAlign(Paint.Align.RIGHT);
        renderer.setYLabelsAlign(Paint.Align.RIGHT);
        renderer.setApplyBackgroundColor(true);
        //应用设置背景颜色
        renderer.setBackgroundColor(context.getResources().getColor(ColorIds.white));
        renderer.setMarginsColor(context.getResources().getColor(ColorIds.white));
        // achartengine orders margins top, left, bottom, right.
        renderer.setMargins(new int[] { 20, 70, 30, 20 });
        renderer.setShowLegend(false);
        renderer.setShowLabels(true);

        // Sizes are given in sp and converted to pixels with the device's display metrics, so
        // points and labels follow screen density and font scaling.
        renderer.setPointSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 6, context.getResources().getDisplayMetrics()));
        renderer.setLabelsTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, context.getResources().getDisplayMetrics()));

        renderer.setXLabelsColor(context.getResources().getColor(ColorIds.black_60));

        renderer.setYLabelsColor(0, context.getResources().getColor(ColorIds.light_chartgray));

        renderer.setAxesColor(context.getResources().getColor(ColorIds.black_60));
        renderer.e(context.getResources().getColor(ColorIds.light_chartgray));

        renderer.setBubbleColor(context.getResources().getColor(ColorIds.bubble_bg));
        // A 20-pixel touch buffer plus enabled clicks lets a tap near a point select it; the
        // weekly and monthly renderers turn clicks off.
        renderer.setSelectableBuffer(20);
        renderer.setClickEnabled(true);

        renderer.j(true);
        renderer.setXLabelsPadding(10.0f);
        renderer.setYLabelsPadding(10.0f);
        renderer.setYLabelsVerticalPadding(-5.0f);

        renderer.setZoomButtonsVisible(false);

        renderer.setZoomEnabled(false, false);

        //设置xy轴的范围值
        renderer.setZoomLimits(new double[] { -10, 20, -10, 40 });
        // Panning is horizontal only. The x pan limits run from 365 days back, the same start
        // buildDailySeries pads its line from, to tomorrow's midnight.
        renderer.setPanEnabled(true, false);
        renderer.setPanLimits(new double[] { calendar.getTimeInMillis() - 365 * oneDayMillis, calendar.getTimeInMillis() + 1 * oneDayMillis, 0, 0 });

        return renderer;
    }

    /**
     * Builds two series from data, a list of IHealth items where type picks the reading
     * getHealData returns. Series 0 holds the readings with long gaps filled and a flat lead-in
     * from one year ago; series 1 holds the readings alone.
     */
    public XYMultipleSeriesDataset buildDailySeries(List data, int type) {
        String[] titles = { "a", "b" };
        List<List<Date>> x = new ArrayList<List<Date>>();
        List<List<Double>> values = new ArrayList<List<Double>>();

        List<Date> tempX = new ArrayList<Date>();
        List<Double> tempValues = new ArrayList<Double>();

        List<Date> originalX = new ArrayList<Date>();
        List<Double> originalValues = new ArrayList<Double>();

        for(int i = 0; i < data.size(); ++i) {
            // Entries with an empty reading are skipped. A non-numeric reading makes
            // Double.parseDouble throw NumberFormatException, which ends the whole build.
            if(!StringHelper.isEmpty(((IHealth) data.get(i)).getHealData(type))) {
                originalX.add(new Date(((IHealth) data.get(i)).getDate()));
                originalValues.add(Double.parseDouble(((IHealth) data.get(i)).getHealData(type)));
            }
        }
        tempX.addAll(originalX);
        tempValues.addAll(originalValues);

        // 如果原始数据为空, 在今天加一个值为50的点
        if(tempX.isEmpty() || tempValues.isEmpty()) {
            // Only the line series gets this placeholder, and series 1 stays empty. The line list
            // must not be empty, because the lead-in loop below reads element 0.
            tempX.clear();
            tempValues.clear();

            tempX.add(new Date(calendar.getTimeInMillis()));
            tempValues.add(50d);
        }

        // 天数补点
        for(int i = 0; i < tempX.size() - 1; ++i) {
            // The loop bound rereads size, so after an insert the next pass compares the new point
            // with the following one, and a long gap gets a point every 20 days. Example: readings
            // of 50 and 80, sixty days apart, give avg 3.0 and a point worth 60 at day 20. The
            // next pass gives avg 2.0 and a point worth 70 at day 40, and the last 20 days are
            // left alone.
            long delta = tempX.get(i).getTime() - tempX.get(i + 1).getTime();
            delta = Math.abs(delta);
            if(delta > 20 * oneDayMillis) {
                // delta / oneDayMillis is long division, so partial days are dropped before the
                // division by 20.0. avg is the number of 20-day steps in the gap.
                double avg = delta / oneDayMillis / 20.0;

                // The new point lands between i and i+1 only when the readings are in ascending
                // date order.
                tempX.add(i + 1, new Date(tempX.get(i).getTime() + oneDayMillis * 20));

                double baseValue = tempValues.get(i) + (tempValues.get(i + 1) - tempValues.get(i)) / avg;
                tempValues.add(i + 1, baseValue);
            }
        }
        List<Date> tempTempX = new ArrayList<Date>();
        List<Double> tempTempValues = new ArrayList<Double>();
        // Pads in 10-day steps from one year before today up to, but not including, the first
        // point, each copying the first value so the line runs flat back to the pan limit.
        // Example: a first point 30 days ago yields 34 points, at -365 through -35 days. A first
        // point older than a year adds nothing.
        for(long i = calendar.getTimeInMillis() - 365 * oneDayMillis; i < tempX.get(0).getTime(); i += 10 * oneDayMillis) {
            tempTempX.add(new Date(i));
            tempTempValues.add(tempValues.get(0));
        }

        tempTempX.addAll(tempX);
        tempTempValues.addAll(tempValues);
        x.add(tempTempX);
        values.add(tempTempValues);

        // Series 1 keeps only the unaltered readings, so the renderer's point style marks real
        // data alone.
        x.add(originalX);
        values.add(originalValues);

        return buildDataset(titles, x, values);
    }

    /**
     * Picks the y axis floor. A minimum in (10, 50] gives 10 below it, truncated toward zero;
     * anything else gives 0. Example: 35.7 gives 25, and 8 or 60 give 0.
     */
    public int yOffset(double yMin){
        if(yMin > 50)
            return 0;
        else if(yMin <= 10) {
            return 0;
        } else {
            return (int)(yMin - 10);
        }
    }
    /**
     * Picks the y ceiling before rounding: 100 for a maximum below 100, otherwise 30 above it,
     * truncated. Example: 120.5 gives 150.
     */
    public int yMax(double yMax){
        if(yMax < 100)
            return 100;
        else
            return (int)(yMax + 30);
    }

    /**
     * Weekly renderer: the daily layout with every time span multiplied by 5. Clicks, the j flag
     * and label padding are turned off.
     */
    public XYMultipleSeriesRenderer buildWeeklyRenderer(double min, double max){
        int[] colors = new int[] { ColorIds.light_sky_blue, ColorIds.light_sky_blue };
        PointStyle[] styles = new PointStyle[] { PointStyle.NONE, PointStyle.TIME };
        XYMultipleSeriesRenderer renderer = buildRenderer(colors, styles);
        int length = renderer.getSeriesRendererCount();

        for (int i = 0; i < length; i++) {
            XYSeriesRenderer r = (XYSeriesRenderer) renderer.getSeriesRendererAt(i);
            r.setFillPoints(true);
            r.setLineWidth(3.0f);
            r.setColor(context.getResources().getColor(ColorIds.little_skyblue));
            FillOutsideLine fill = new FillOutsideLine(FillOutsideLine.Type.BOUNDS_ABOVE);
            fill.setColor(context.getResources().getColor(ColorIds.chart_fill_color));
            r.addFillOutsideLine(fill);
            r.setPointStrokeWidth(5.0f);
        }
        int yOffset = yOffset(min);
        int yMax = yMax(max);

        int step = yMax - yOffset;
        step /= 20;

        renderer.setShowAxes(true);
        // 6 * 5 = 30 days before today's midnight to 5 days after it.
        setRendererStyle(renderer, "", "", "",
                calendar.getTimeInMillis() - 6 * oneDayMillis * 5,
                calendar.getTimeInMillis() + 1 * oneDayMillis * 5,
                yOffset,
                step * 20 + yOffset,
                Color.LTGRAY, Color.LTGRAY);
        //设置x轴的个数
        renderer.setXLabels(7);
        //设置y轴个数
        renderer.setYLabels(20);
        renderer.setShowGrid(true);
        renderer.setGridColor(context.getResources().getColor(ColorIds.light_chartgray));
        renderer.setXLabelsAlign(Paint.Align.RIGHT);
        renderer.setYLabelsAlign(Paint.Align.RIGHT);
        renderer.setApplyBackgroundColor(true);
        //应用设置背景颜色
        renderer.setBackgroundColor(context.getResources().getColor(ColorIds.white));
        renderer.setMarginsColor(context.getResources().getColor(ColorIds.white));
        renderer.setMargins(new int[] { 20, 70, 30, 20 });
        renderer.setShowLegend(false);
        renderer.setShowLabels(true);

        renderer.setPointSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 6, context.getResources().getDisplayMetrics()));
        renderer.setLabelsTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, context.getResources().getDisplayMetrics()));

        renderer.setXLabelsColor(context.getResources().getColor(ColorIds.black_60));

        renderer.setYLabelsColor(0, context.getResources().getColor(ColorIds.light_chartgray));

        renderer.setAxesColor(context.getResources().getColor(ColorIds.black_60));
        renderer.e(context.getResources().getColor(ColorIds.light_chartgray));

        renderer.setBubbleColor(context.getResources().getColor(ColorIds.bubble_bg));
        renderer.setSelectableBuffer(20);
        renderer.setClickEnabled(false);

        renderer.j(false);
        renderer.setXLabelsPadding(0.0f);
        renderer.setYLabelsPadding(0.0f);
        renderer.setYLabelsVerticalPadding(-5.0f);

        renderer.setPanEnabled(true, false);
        // 74 * 5 = 370 days back, slightly past the one-year start that buildWeeklySeries pads
        // from.
        renderer.setPanLimits(new double[] { calendar.getTimeInMillis() - 74 * oneDayMillis * 5, calendar.getTimeInMillis() + 1 * oneDayMillis * 5, 0, 0 });

        return renderer;
    }

    /**
     * Same two-series build as buildDailySeries, but gaps over 100 days are filled every 100 days
     * and the lead-in steps by 100 days.
     */
    public XYMultipleSeriesDataset buildWeeklySeries(List data, int type){
        String[] titles = { "a", "b" };
        List<List<Date>> x = new ArrayList<List<Date>>();
        List<List<Double>> values = new ArrayList<List<Double>>();

        List<Date> tempX = new ArrayList<Date>();
        List<Double> tempValues = new ArrayList<Double>();

        List<Date> originalX = new ArrayList<Date>();
        List<Double> originalValues = new ArrayList<Double>();

        for(int i = 0; i < data.size(); ++i) {
            if(!StringHelper.isEmpty(((IHealth) data.get(i)).getHealData(type))) {
                originalX.add(new Date(((IHealth) data.get(i)).getDate()));
                originalValues.add(Double.parseDouble(((IHealth) data.get(i)).getHealData(type)));
            }
        }
        tempX.addAll(originalX);
        tempValues.addAll(originalValues);

        // 如果原始数据为空, 在今天加一个值为50的点
        if(tempX.isEmpty() || tempValues.isEmpty()) {
            tempX.clear();
            tempValues.clear();

            tempX.add(new Date(calendar.getTimeInMillis()));
            tempValues.add(50d);
        }

        // 天数补点
        for(int i = 0; i < tempX.size() - 1; ++i) {
            long delta = tempX.get(i).getTime() - tempX.get(i + 1).getTime();
            delta = Math.abs(delta);
            if(delta > 20 * oneDayMillis * 5) {
                // avg counts the 100-day steps in the gap. Example: a 250-day gap gives 2.5, so
                // the inserted point sits 40% of the way from value i to value i+1; the remaining
                // 150 days then get one more point.
                double avg = delta / oneDayMillis / 100.0;

                tempX.add(i + 1, new Date(tempX.get(i).getTime() + oneDayMillis * 100));

                double baseValue = tempValues.get(i) + (tempValues.get(i + 1) - tempValues.get(i)) / avg;
                tempValues.add(i + 1, baseValue);
            }
        }
        List<Date> tempTempX = new ArrayList<Date>();
        List<Double> tempTempValues = new ArrayList<Double>();
        // 10 * 10 gives 100-day steps. Example: a first point 30 days ago yields padding at -365,
        // -265, -165 and -65 days.
        for(long i = calendar.getTimeInMillis() - 365 * oneDayMillis; i < tempX.get(0).getTime(); i += 10 * oneDayMillis * 10) {
            tempTempX.add(new Date(i));
            tempTempValues.add(tempValues.get(0));
        }

        tempTempX.addAll(tempX);
        tempTempValues.addAll(tempValues);
        x.add(tempTempX);
        values.add(tempTempValues);

        x.add(originalX);
        values.add(originalValues);

        return buildDataset(titles, x, values);
    }

    /**
     * Monthly renderer: time spans are scaled by 24, so the window runs from 144 days before
     * today's midnight to 24 days after.
     */
    public XYMultipleSeriesRenderer buildMonthlyRenderer(double min, double max) {
        int[] colors = new int[] { ColorIds.light_sky_blue, ColorIds.light_sky_blue };
        PointStyle[] styles = new PointStyle[] { PointStyle.NONE, PointStyle.TIME };
        XYMultipleSeriesRenderer renderer = buildRenderer(colors, styles);
        int length = renderer.getSeriesRendererCount();

        for (int i = 0; i < length; i++) {
            XYSeriesRenderer r = (XYSeriesRenderer) renderer.getSeriesRendererAt(i);
            r.setFillPoints(true);
            r.setLineWidth(3.0f);
            r.setColor(context.getResources().getColor(ColorIds.little_skyblue));
            FillOutsideLine fill = new FillOutsideLine(FillOutsideLine.Type.BOUNDS_ABOVE);
            fill.setColor(context.getResources().getColor(ColorIds.chart_fill_color));
            r.addFillOutsideLine(fill);
            r.setPointStrokeWidth(5.0f);
        }
        int yOffset = yOffset(min);
        int yMax = yMax(max);

        int step = yMax - yOffset;
        step /= 20;

        // 空循环, 没有作用
        for (int i = -15; i <= 7; i++) {
        }
        renderer.setShowAxes(true);
        setRendererStyle(renderer, "", "", "",
                calendar.getTimeInMillis() - 6 * oneDayMillis * 24,
                calendar.getTimeInMillis() + 1 * oneDayMillis * 24,
                yOffset,
                step * 20 + yOffset,
                Color.LTGRAY, Color.LTGRAY);
        //设置x轴的个数
        renderer.setXLabels(7);
        //设置y轴个数
        renderer.setYLabels(20);
        renderer.setShowGrid(true);
        renderer.setGridColor(context.getResources().getColor(ColorIds.light_chartgray));
        renderer.setXLabelsAlign(Paint.Align.RIGHT);
        renderer.setYLabelsAlign(Paint.Align.RIGHT);
        renderer.setApplyBackgroundColor(true);
        //应用设置背景颜色
        renderer.setBackgroundColor(context.getResources().getColor(ColorIds.white));
        renderer.setMarginsColor(context.getResources().getColor(ColorIds.white));
        renderer.setMargins(new int[] { 20, 70, 30, 20 });
        renderer.setShowLegend(false);
        renderer.setShowLabels(true);

        renderer.setPointSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 6, context.getResources().getDisplayMetrics()));
        renderer.setLabelsTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, context.getResources().getDisplayMetrics()));

        renderer.setXLabelsColor(context.getResources().getColor(ColorIds.black_60));

        renderer.setYLabelsColor(0, context.getResources().getColor(ColorIds.light_chartgray));

        renderer.setAxesColor(context.getResources().getColor(ColorIds.black_60));
        renderer.e(context.getResources().getColor(ColorIds.light_chartgray));

        renderer.setBubbleColor(context.getResources().getColor(ColorIds.bubble_bg));
        renderer.setSelectableBuffer(20);
        renderer.setClickEnabled(false);
        renderer.j(false);
        renderer.setXLabelsPadding(0.0f);
        renderer.setYLabelsPadding(0.0f);
        renderer.setYLabelsVerticalPadding(-5.0f);

        renderer.setZoomButtonsVisible(false);

        renderer.setZoomEnabled(false, false);

        //设置xy轴的范围值
        renderer.setZoomLimits(new double[] { -10, 20, -10, 40 });
        renderer.setPanEnabled(true, false);
        // 15 * 24 = 360 days back and 24 days ahead.
        renderer.setPanLimits(new double[] { calendar.getTimeInMillis() - 15 * oneDayMillis * 24, calendar.getTimeInMillis() + 1 * oneDayMillis * 24, 0, 110 });

        return renderer;
    }

    /**
     * Like buildWeeklySeries but with no gap filling: the line series is the raw readings, or the
     * single placeholder, after a flat lead-in in 100-day steps.
     */
    public XYMultipleSeriesDataset buildMonthlySeries(List data, int type){
        String[] titles = { "a", "b" };
        List<List<Date>> x = new ArrayList<List<Date>>();
        List<List<Double>> values = new ArrayList<List<Double>>();

        List<Date> tempX = new ArrayList<Date>();
        List<Double> tempValues = new ArrayList<Double>();

        List<Date> originalX = new ArrayList<Date>();
        List<Double> originalValues = new ArrayList<Double>();

        for(int i = 0; i < data.size(); ++i) {
            if(!StringHelper.isEmpty(((IHealth) data.get(i)).getHealData(type))) {
                originalX.add(new Date(((IHealth) data.get(i)).getDate()));
                originalValues.add(Double.parseDouble(((IHealth) data.get(i)).getHealData(type)));
            }
        }
        tempX.addAll(originalX);
        tempValues.addAll(originalValues);

        // 如果原始数据为空, 在今天加一个值为50的点
        if(tempX.isEmpty() || tempValues.isEmpty()) {
            tempX.clear();
            tempValues.clear();

            tempX.add(new Date(calendar.getTimeInMillis()));
            tempValues.add(50d);
        }

        List<Date> tempTempX = new ArrayList<Date>();
        List<Double> tempTempValues = new ArrayList<Double>();
        for(long i = calendar.getTimeInMillis() - 365 * oneDayMillis; i < tempX.get(0).getTime(); i += 10 * oneDayMillis * 10) {
            tempTempX.add(new Date(i));
            tempTempValues.add(tempValues.get(0));
        }
        tempTempX.addAll(tempX);
        tempTempValues.addAll(tempValues);
        x.add(tempTempX);
        values.add(tempTempValues);

        x.add(originalX);
        values.add(originalValues);
        return buildDataset(titles, x, values);

    }

}
