/*
 * Applies contact-list page responses to ContactActivity. Key 10011 clears contactList before
 * adding the returned page, and key 11 calls indexUp and appends. Both then set the page count,
 * add the contacts and refresh the view while holding the activity's mLock. Both also close the
 * dialog, call completeRefreshDelay with 300 ms and clear isLoading. Errors clear isLoading, close
 * the dialog, reset the list index and toast the result tag.
 */
package com.pelveza.WeCB.subactivity;

import android.app.Activity;

import com.pelveza.WeCB.bean.ContactBean;
import com.pelveza.WeCB.bean.Pager;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;

import java.util.List;

class ContactCallback extends ResponseDispatcher {
    final ContactActivity contactActivity;
    
    ContactCallback(ContactActivity contactActivity, Activity activity) {
        super(activity);
        this.contactActivity = contactActivity;
    }

    @Override
    public void onResultItem(int serial, TaskResult result, Integer key,
            Object extra) {
        // The Integer key is unboxed, so a null key throws NullPointerException; any key other
        // than 10011 or 11 is ignored, and the dialog stays open.
        switch (key) {
        case 10011:
        case 11:{
            Pager pager = (Pager) result.getData();
            if(pager!=null) {
                // List changes happen under mLock so they do not interleave with other code that
                // holds the same lock.
                synchronized (contactActivity.mLock) {
                    List contacts = pager.getList(ContactBean.class);
                    if(contacts!=null) {
                        if(key==10011) {
                            contactActivity.contactList.clear();
                        } else  {
                            contactActivity.contactList.indexUp();
                        }
                        contactActivity.contactList.setPageCount(pager.getLastPageNumber());
                        contactActivity.contactList.addAll(contacts);
                        contactActivity.notifyDataSetChanged();
                    }
                }
            }
            // These steps run even when the pager or its list is null, so a handled key always
            // ends the loading state.
            contactActivity.dismissDialog();
            contactActivity.completeRefreshDelay(300L);
            contactActivity.isLoading = false;
        }
        break;
        }
    }

    @Override
    public void onErrorItem(int serial, Integer key, TaskResult result, Object extra) {
        contactActivity.isLoading = false;
        contactActivity.dismissDialog();
        contactActivity.contactList.resetIndex();
        contactActivity.showToast(result.getTag());
    }
}
