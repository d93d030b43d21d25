/*
 * Handles replies for MemberRemarkActivity. Tag 39 loads the list of remark types, and tags 40 and
 * 41 return a saved ShopUserRemark, which is posted on the default EventBus before the screen
 * closes. On error, tag 39 ends the refresh and tags 40 and 41 close the dialog, then every error
 * goes to the base class.
 */
package com.pelveza.WeCB.subactivity;

import de.greenrobot.event.EventBus;

import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;
import com.pelveza.WeCB.bean.ShopUserRemark;

import java.util.List;

class MemberRemarkCallback extends ResponseDispatcher {

    final MemberRemarkActivity activity;

    MemberRemarkCallback(MemberRemarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResultItem(int id, TaskResult result, Integer tag, Object o) {
        switch (tag) {
            case 39:
                List userRemarkTypes = (List) result.getData();
                if (userRemarkTypes != null) {
                    // The type list is replaced, not appended. setSelectPosition runs before
                    // notifyDataSetChanged so the rows are drawn with the selection already set.
                    this.activity.remarkTypes.clear();
                    this.activity.remarkTypes.addAll(userRemarkTypes);
                    this.activity.getVuInstance().completeRefreshDelay(300);
                    this.activity.setSelectPosition();
                    this.activity.notifyDataSetChanged();
                }
                break;
            case 40:
            case 41:
                this.activity.dismissDialog();
                ShopUserRemark shopUserRemark = (ShopUserRemark) result.getData();
                // With null data the dialog is still closed, but nothing is posted and the screen
                // stays open.
                if (shopUserRemark != null) {
                    EventBus.getDefault().post(shopUserRemark);
                    this.activity.showToast(result.getTag());
                    this.activity.finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onErrorItem(int id, Integer tag, TaskResult result, Object o) {
        this.activity.showToast(result.getTag());
    }

    @Override
    public void onError(int id, Object errorCode, Object tag, Object o) {
        if (Integer.valueOf(39) == tag) {
            this.activity.getVuInstance().completeRefreshDelay(300);
        } else if (Integer.valueOf(40) == tag || Integer.valueOf(41) == tag) {
            this.activity.dismissDialog();
        }
        super.onError(id, errorCode, tag, o);
    }
}
