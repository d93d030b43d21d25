/*
 * Handles consultation list responses for ConsultationActivity. Code 217 replaces the list with
 * the returned page and 216 appends it, both under the activity's listLock, and each also records
 * the total page count. After either code the list is redrawn and the pull-to-refresh and progress
 * are ended. On error for those codes the page counter is rolled back so the same page can be
 * requested again.
 */
package com.pelveza.WeCB.activity;

import android.app.Activity;

import com.pelveza.WeCB.activity.ui.PlaceholderView;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;
import com.pelveza.WeCB.bean.Consultation;
import com.pelveza.WeCB.bean.Pager2;

import java.util.List;

class ConsultationListCallback extends ResponseDispatcher {

    final ConsultationActivity consultationActivity;

    ConsultationListCallback(ConsultationActivity consultationActivity, Activity activity) {
        super(activity);
        this.consultationActivity = consultationActivity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResultItem(int position, TaskResult rt, Integer resultCode, Object target) {
        switch (resultCode) {
            case 217:
            case 216: {
                // Cleared before anything else so a new load can start even if the pager is empty.
                consultationActivity.loading = false;
                Pager2 pager = (Pager2) rt.getData();
                if (pager != null) {
                    List<Consultation> l = pager.getList(Consultation.class);
                    synchronized (consultationActivity.listLock) {
                        // Example: with 20 items shown, a 216 page of 20 leaves 40, while a 217
                        // page of 20 leaves 20.
                        if (resultCode == 217)
                            consultationActivity.consultations.clear();
                        consultationActivity.consultations.addAll(l);
                        consultationActivity.consultations.setLastPageNumber(pager.getTotalPages());
                    }
                }
                // These run even when the pager is null, so the refresh spinner and progress
                // always end.
                consultationActivity.refreshList();
                ((PlaceholderView) consultationActivity.getPresenter()).completeRefresh(100L);
                consultationActivity.hideProgress();
                break;
            }
        }
    }


    @Override
    public void onErrorItem(int postion, Integer resultCode, TaskResult rt, Object target) {
        consultationActivity.loading = false;
        consultationActivity.hideProgress();
        consultationActivity.showToast(rt.getTag());
        if (resultCode == 217 || 216 == resultCode) {
            // Other error codes leave the page counter as it is.
            consultationActivity.consultations.rollbackPage();
        }
    }
}
