/*
 * Handles taps on the weight chart in two modes. With a pointer action on the first page, it opens
 * WeightSelectActivity for the record behind the shown bubble and passes the full weight list.
 * Otherwise it finds the tapped point's record in weightMap by its truncated x value. When a
 * record is found, it draws a bubble titled with the record's month and day and showing the value
 * in kg.
 */
package com.pelveza.WeCB.subactivity.health;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pelveza.WeCB.bean.health.HealthWeight;
import com.pelveza.WeCB.util.DateFormatHelper;

import org.achartengine.GraphicalView;
import org.achartengine.model.ChartBubble;
import org.achartengine.model.IHealth;
import org.achartengine.model.SeriesSelection;

class WeightChartClickListener implements View.OnClickListener{

    final LineShowActivity activity ;

    WeightChartClickListener(LineShowActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final GraphicalView chartView = (GraphicalView) v;
        if (chartView.IsPointerAction()&& activity.selectedItem ==0){
            // Needs a bubble set earlier, which the else branch provides; its data must be a
            // HealthWeight for the cast.
            HealthWeight knot = (HealthWeight) chartView.getBubble().getData();
            Intent intent = new Intent(activity, WeightSelectActivity.class);
            Bundle bundle = new Bundle();
            // These keys match the ones WeightSelectActivity.initViews reads; there the record's
            // date overrides the intended date and the list becomes weightList.
            bundle.putParcelable("extra_data", knot);
            intent.putExtras(bundle);
            intent.putParcelableArrayListExtra("extra_list", activity.weights);
            activity.startActivity(intent);
        }else{
            SeriesSelection selection = chartView.getCurrentSeriesAndPoint();
            if(selection != null){
                double[] bPoint = new double[]{selection.getXValue(), selection.getValue()};
                // The double x value is cut to a long key; when no record is found, no bubble is
                // drawn.
                IHealth knot = (IHealth) activity.weightMap.get(new Double(selection.getXValue()).longValue());
                if (knot != null) {
                    ChartBubble bubble = new ChartBubble();
                    bubble.setPoint(bPoint);
                    bubble.setTitle(DateFormatHelper.formatMillis(knot.getDate(), DateFormatHelper.FORMAT_MONTH_DAY_CN));
                    bubble.setText(knot.getHealData(activity.dataType) +"kg");
                    bubble.setData(knot);
                    chartView.setBubble(bubble);
                    chartView.repaint();
                }
            }
        }
    }

}
