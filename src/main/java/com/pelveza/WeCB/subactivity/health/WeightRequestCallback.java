/*
 * Routes the weight screen's server responses by the task ids WeightSelectActivity sends: 80 for
 * saveOrUpdateWeight, 81 for deleteWeight and 88 for deleteWeightPic. Save and picture deletion
 * merge a record into weightList and post the list on the event bus under "height_add". Delete
 * removes currentWeight and posts under "height_delete". Save and delete close the screen; picture
 * deletion keeps it open and resets the photo preview.
 */
package com.pelveza.WeCB.subactivity.health;

import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;
import com.pelveza.WeCB.bean.health.HealthWeight;
import com.pelveza.WeCB.subactivity.health.measure.WeightPage;
import com.pelveza.WeCB.util.KeyValue;

import de.greenrobot.event.EventBus;

class WeightRequestCallback extends ResponseDispatcher{

    final WeightSelectActivity activity;

    WeightRequestCallback(WeightSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResultItem(int id, TaskResult result, Integer taskId, Object extra) {
        switch (taskId){
            case 80:
                activity.refreshView();
                HealthWeight bean = (HealthWeight) result.getData();
                if( bean!=null ){
                    // With isAdd true, the saved record replaces the entry on recordDate's day, or
                    // is inserted before the first later entry, or is appended.
                    activity.updateWeightList(false, true, bean);
                    KeyValue kv = new KeyValue("height_add", activity.weightList);
                    EventBus.getDefault().post(kv);
                    activity.showMessage(result.getTag());
                }
                // Closes even when the response carried no record, in which case nothing is
                // posted.
                activity.finish();
                break;
            case 81:
                activity.refreshView();
                // Removal relies on HealthWeight equality; the list is posted even when nothing
                // was removed.
                if( activity.weightList!=null&&activity.currentWeight!=null ){
                    activity.weightList.remove(activity.currentWeight);
                }
                KeyValue kv = new KeyValue("height_delete", activity.weightList);
                EventBus.getDefault().post(kv);
                activity.finish();
                break;
            case 88:
                activity.refreshView();
                // The local record loses its picture path, then replaces its own list entry so the
                // posted list reflects the change; currentWeight must be non-null here.
                activity.currentWeight.setPicPath(null);
                activity.updateWeightList(false, true, activity.currentWeight);
                KeyValue kv1 = new KeyValue("height_add", activity.weightList);
                EventBus.getDefault().post(kv1);
                ((WeightPage) activity.getPresenter()).showDefaultPhoto();
                break;
        }
    }

    @Override
    public void onErrorItem(int id, Integer taskId, TaskResult result, Object extra) {
        // Only the message is shown; weightList and the open screen are unchanged.
        activity.showMessage(result.getTag());
    }

    @Override
    public void onError(int id, Object source, Object data, Object target) {
        activity.refreshView();
        super.onError(id, source, data, target);
    }
}
