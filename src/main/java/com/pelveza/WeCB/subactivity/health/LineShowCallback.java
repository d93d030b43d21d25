/*
 * Feeds paged weight and girth results into the chart screen. Each list that arrives is appended
 * to the activity's own list, and the matching lookup map is rebuilt so the chart click listeners
 * can resolve tapped points. Only the list that matches the current dataType replaces chartData:
 * weights when dataType is 0, dimensions otherwise. After that replacement, onPageSelected redraws
 * the selected page.
 */
package com.pelveza.WeCB.subactivity.health;

import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;
import com.pelveza.WeCB.bean.TransPage;
import com.pelveza.WeCB.bean.health.HealthDimension;
import com.pelveza.WeCB.bean.health.HealthWeight;

import java.util.List;

class LineShowCallback extends ResponseDispatcher {

    final LineShowActivity activity;

    LineShowCallback(LineShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResultItem(int id, TaskResult result, Integer taskId, Object extra) {
        switch (taskId){
            case 79:
                TransPage weightReturn = (TransPage) result.getData();
                if( weightReturn!=null ){
                    List<HealthWeight> weightList = weightReturn.getList(HealthWeight.class);
                    if( weightList!=null ){
                        // Records accumulate across responses in weights, while chartData below is
                        // cleared and holds only this response's list.
                        activity.weights.addAll(weightList);
                        activity.rebuildWeightMap();
                        // 显示体重
                        if( activity.dataType ==0 ){
                            activity.chartData.clear();
                            activity.chartData.addAll(weightList);
                            activity.onPageSelected(activity.selectedItem);
                        }
                    }
                }
                break;
            case 85:
                // Only the dimension branch calls refreshView; the weight branch leaves that to
                // other code.
                activity.refreshView();
                TransPage dimensionReturn = (TransPage) result.getData();
                if( dimensionReturn!=null ){
                    List<HealthDimension> dimensionList = dimensionReturn.getList(HealthDimension.class);
                    if( dimensionList!=null ){
                        activity.dimensions.addAll(dimensionList);
                        activity.rebuildDimensionMap();
                        // 显示围度
                        if( activity.dataType !=0 ){
                            activity.chartData.clear();
                            activity.chartData.addAll(dimensionList);
                            activity.onPageSelected(activity.selectedItem);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onErrorItem(int id, Integer taskId, TaskResult result, Object extra) {
        // The server's tag is shown as the message; the list and the chart are left as they were.
        activity.showMessage(result.getTag());
    }

    @Override
    public void onError(int id, Object source, Object data, Object target) {
        // refreshView runs before the base error handling, as in the other callbacks of this
        // package.
        activity.refreshView();
        super.onError(id, source, data, target);
    }
}
