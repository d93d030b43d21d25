/*
 * Handles taps on the girth chart in two modes. When the view reports a pointer action and the
 * first page is selected, it opens GirthSelectActivity for the record behind the shown bubble,
 * passing the data type, that record and the full dimension list. Otherwise it finds the tapped
 * series point's record in the activity's dimension map. When a record is found, it draws a bubble
 * at that point with the record's month and day as title and its value in cm as text.
 */
package com.pelveza.WeCB.subactivity.health;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pelveza.WeCB.bean.health.HealthDimension;
import com.pelveza.WeCB.util.DateFormatHelper;

import org.achartengine.GraphicalView;
import org.achartengine.model.ChartBubble;
import org.achartengine.model.IHealth;
import org.achartengine.model.SeriesSelection;

class DimensionChartClickListener implements View.OnClickListener{

    final LineShowActivity activity ;

    DimensionChartClickListener(LineShowActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final GraphicalView chartView = (GraphicalView) v;
        if (chartView.IsPointerAction()&& activity.selectedItem ==0){
            // Relies on a bubble set earlier, as the else branch does; the cast requires that
            // bubble's data to be a HealthDimension.
            HealthDimension knot = (HealthDimension) chartView.getBubble().getData();
            Intent intent = new Intent(activity, GirthSelectActivity.class);
            intent.putExtra("extra_type", activity.dataType);
            Bundle bundle = new Bundle();
            bundle.putParcelable("extra_bean", knot);
            intent.putExtras(bundle);
            intent.putParcelableArrayListExtra("extra_data", activity.dimensions);
            activity.startActivity(intent);
        }else{
            SeriesSelection selection = chartView.getCurrentSeriesAndPoint();
            if(selection != null){
                double[] bPoint = new double[]{selection.getXValue(), selection.getValue()};
                // The chart's x value is a double and is truncated to a long before the lookup;
                // when the lookup finds nothing, the chart is left unchanged.
                IHealth knot = (IHealth) activity.dimensionMap.get(new Double(selection.getXValue()).longValue());
                if (knot != null) {
                    ChartBubble bubble = new ChartBubble();
                    bubble.setPoint(bPoint);
                    bubble.setTitle(DateFormatHelper.formatMillis(knot.getDate(), DateFormatHelper.FORMAT_MONTH_DAY_CN));
                    bubble.setText(knot.getHealData(activity.dataType) +"cm");
                    bubble.setData(knot);
                    chartView.setBubble(bubble);
                    chartView.repaint();
                }
            }
        }
    }
}
