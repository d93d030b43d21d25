/*
 * Applies contact page responses to ContactGridActivity's mList. Keys 100019 and 100014 clear the
 * list first, and keys 14 and 19 call indexUp and append. In every case the page count is set from
 * the pager's last page number and the contacts are added under mLock, then the view is refreshed.
 * Afterwards the dialog closes, completeRefreshDelay runs with 300 ms and isLoading is cleared.
 * Errors close the dialog, reset mList's index and toast the result tag.
 */
package com.pelveza.WeCB.subactivity;

import android.app.Activity;

import com.pelveza.WeCB.bean.ContactBean;
import com.pelveza.WeCB.bean.Pager;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;

import java.util.List;

class ContactGridCallback extends ResponseDispatcher {
    final ContactGridActivity contactGridActivity;
    
    ContactGridCallback(ContactGridActivity contactGridActivity, Activity activity) {
        super(activity);
        this.contactGridActivity = contactGridActivity;
    }

    @Override
    public void onResultItem(int serial, TaskResult result, Integer key,
            Object extra) {
        // Unboxing the Integer key throws on null; keys outside these four are ignored.
        switch (key) {
        case 100019:
        case 14:
        case 19:
        case 100014:{
            Pager pager = (Pager) result.getData();
            if(pager!=null) {
                synchronized (contactGridActivity.mLock) {
                    List contacts = pager.getList(ContactBean.class);
                    if(contacts!=null) {
                        // the 1000xx keys replace the list, the others append a page
                        if(key==100019||key==100014) {
                            contactGridActivity.mList.clear();
                        } else  {
                            contactGridActivity.mList.indexUp();
                        }
                        contactGridActivity.mList.setPageCount(pager.getLastPageNumber());
                        contactGridActivity.mList.addAll(contacts);
                        contactGridActivity.notifyDataSetChanged();
                    }
                }
            }
            // Runs whether or not the pager or its contact list was null, so any handled key
            // releases the dialog and loading flag.
            contactGridActivity.dismissDialog();
            contactGridActivity.completeRefreshDelay(300L);
            contactGridActivity.isLoading = false;
        }
        break;
        }
    }

    @Override
    public void onErrorItem(int serial, Integer key, TaskResult result, Object extra) {
        contactGridActivity.dismissDialog();
        // The index is reset before the toast, so the next request starts from the index
        // resetIndex restores.
        contactGridActivity.mList.resetIndex();
        contactGridActivity.showToast(result.getTag());
    }
}
