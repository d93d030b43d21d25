package com.pelveza.WeCB.subactivity;

import android.app.Activity;

import com.pelveza.WeCB.bean.ContactBean;
import com.pelveza.WeCB.bean.Pager;
import com.pelveza.WeCB.net.ResponseDispatcher;
import com.pelveza.WeCB.net.TaskResult;

import java.util.List;

/**
 * Applies contact-list responses to ContactActivity.
 */
class ContactCallback extends ResponseDispatcher {
    final ContactActivity contactActivity;
    
    ContactCallback(ContactActivity contactActivity, Activity activity) {
        super(activity);
        this.contactActivity = contactActivity;
    }

    @Override
    public void onResultItem(int serial, TaskResult result, Integer key,
            Object extra) {
        // Key 10011 replaces the list with a fresh first page. Key 11 advances the page counter
        // and appends. Other keys are ignored.
        switch (key) {
        case 10011:
        case 11:{
            Pager pager = (Pager) result.getData();
            if(pager!=null) {
                // The list is changed and refreshed while holding the activity's lock, so these
                // steps don't interleave with others using that lock.
                synchronized (contactActivity.lock) {
                    List contacts = pager.getList(ContactBean.class);
                    if(contacts!=null) {
                        if(key==10011) {
                            contactActivity.contacts.clear();
                        } else  {
                            contactActivity.contacts.nextPage();
                        }
                        contactActivity.contacts.setLastPageNumber(pager.getLastPageNumber());
                        contactActivity.contacts.addAll(contacts);
                        contactActivity.refreshList();
                    }
                }
            }
            // This runs even when the pager or its list is null, so the progress and refresh end
            // and loading is cleared.
            contactActivity.hideProgress();
            contactActivity.finishRefresh(300L);
            contactActivity.loading = false;
        }
        break;
        }
    }

    @Override
    public void onErrorItem(int serial, Integer key, TaskResult result, Object extra) {
        // Clearing loading and resetting paging lets the next load start over.
        contactActivity.loading = false;
        contactActivity.hideProgress();
        contactActivity.resetPaging();
        contactActivity.showMessage(result.getTag());
    }
}
