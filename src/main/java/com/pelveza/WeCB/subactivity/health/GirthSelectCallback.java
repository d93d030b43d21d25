/*
 * Routes server responses for the girth editing screen by task id. On a successful save it merges
 * the returned record into the activity's list for that record's date, posts the list on the event
 * bus under "dimen_add", shows the result tag and closes. On delete it drops the activity's
 * current record from the list, posts under "dimen_delete" and closes. On errors it shows the
 * result tag, or calls refreshView before the base handling.
 */
package com.pelveza.WeCB.subactivity.health;

import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;
import com.pelveza.WeCB.bean.health.HealthDimension;
import com.pelveza.WeCB.util.DateFormatHelper;
import com.pelveza.WeCB.util.KeyValue;

import de.greenrobot.event.EventBus;

class GirthSelectCallback extends ResponseDispatcher{

    final GirthSelectActivity activity;

    GirthSelectCallback(GirthSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResultItem(int id, TaskResult result, Integer taskId, Object extra) {
        switch (taskId){
            case 83:
                activity.refreshView();
                HealthDimension bean = (HealthDimension) result.getData();
                if( bean!=null ){
                    activity.updateDimensions(DateFormatHelper.formatMillis(bean.getDate(), DateFormatHelper.FORMAT_Y_M_DD), false, true, bean);
                    KeyValue kv = new KeyValue("dimen_add", activity.dimensionList);
                    EventBus.getDefault().post(kv);
                    activity.showMessage(result.getTag());
                }
                // finish runs even when no record came back, so in that case the screen closes
                // without posting an event or a message.
                activity.finish();
                break;
            case 84:
                activity.refreshView();
                if( activity.healthDimension!=null ){
                    // Removal uses the list elements' equals; when healthDimension is null, the
                    // unchanged list is still posted.
                    activity.dimensionList.remove(activity.healthDimension);
                }
                KeyValue kv = new KeyValue("dimen_delete", activity.dimensionList);
                EventBus.getDefault().post(kv);
                activity.finish();
                break;
        }
    }

    @Override
    public void onErrorItem(int id, Integer taskId, TaskResult result, Object extra) {
        activity.showMessage(result.getTag());
    }

    @Override
    public void onError(int id, Object source, Object data, Object target) {
        activity.refreshView();
        super.onError(id, source, data, target);
    }
}
