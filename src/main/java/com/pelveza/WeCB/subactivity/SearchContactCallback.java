/*
 * Feeds contact search results into the activity's paged list. Actions 13 and 100013 both deliver
 * a Pager whose ContactBeans are added under the activity's mLock. For 100013 the list is cleared
 * first; for 13 the page index is advanced first. After any response with either action, the empty
 * view is refreshed, the dialog dismissed, refresh ended after 300 ms and isLoading cleared.
 */
package com.pelveza.WeCB.subactivity;

import android.app.Activity;

import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;
import com.pelveza.WeCB.bean.ContactBean;
import com.pelveza.WeCB.bean.Pager;

import java.util.List;

class SearchContactCallback extends ResponseDispatcher {
    final SearchContactActivity activity30;
    
    SearchContactCallback(SearchContactActivity searchContactActivity,
            Activity hostActivity) {
        super(hostActivity);
        activity30 = searchContactActivity;
    }
    
    @Override
    public void onResultItem(int what, TaskResult result, Integer action,
            Object object) {
        switch (action) {
            case 13:
            case 100013:
                Pager pager = (Pager) result.getData();
                if(pager != null) {
                    // Held while the list changes so other code that locks mLock never sees it
                    // half updated.
                    synchronized(activity30.mLock) {
                        List<ContactBean> list = pager.getList(ContactBean.class);
                        if(list != null) {
                            // 100013 is the refresh request, which starts the list over
                            if(action.intValue() == 100013){
                                activity30.contactList.clear();
                            } else {
                                // For example, a 13 response on a list of 20 contacts advances the
                                // index and appends the new page after those 20, whereas 100013
                                // would leave only the new page.
                                activity30.contactList.indexUp();
                            }
                            // The page count is taken again from each response's last page number.
                            activity30.contactList.setPageCount(pager.getLastPageNumber());
                            activity30.contactList.addElements(list);
                            activity30.notifyDataSetChanged();
                        }
                    }
                }
                // Runs even when the pager or its list is null, so the empty view and loading
                // flags are always reset after a reply.
                activity30.getVuInstance().makeEmptyVisibility();
                activity30.dismissDialog();
                activity30.completeRefreshDelay(300L);
                activity30.isLoading = false;
                break;
        }
    }
    
    @Override
    public void onErrorItem(int what, Integer action, TaskResult result,
            Object object) {
        // Errors leave contactList untouched and end the refresh at once, without the 300 ms
        // delay.
        activity30.isLoading = false;
        activity30.dismissDialog();
        activity30.completeRefresh();
        activity30.showToast(result.getTag());
    }
}
