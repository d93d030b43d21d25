package com.pelveza.WeCB.subactivity;

import android.app.Activity;

import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;
import com.pelveza.WeCB.bean.ContactBean;
import com.pelveza.WeCB.bean.Pager;
import com.pelveza.WeCB.subactivity.member.DefaultListFragment;

import java.util.List;

class SearchContactCallback extends ResponseDispatcher {
    final SearchContactActivity activity30;
    
    SearchContactCallback(SearchContactActivity searchContactActivity,
            Activity hostActivity) {
        super(hostActivity);
        activity30 = searchContactActivity;
    }
    
    @Override
    public void onResultItem4(int what, TaskResult result, Integer action,
            Object object) {
        switch (action) {
            case 13:
            case 100013:
                Pager pager = (Pager) result.getData();
                if(pager != null) {
                    synchronized(activity30.lock) {
                        List<ContactBean> list = pager.getList(ContactBean.class);
                        if(list != null) {
                            // 100013 is the refresh request, which starts the list over
                            if(action.intValue() == 100013){
                                activity30.pager.clear();
                            } else {
                                activity30.pager.nextPage();
                            }
                            activity30.pager.setLastPage(pager.getLastPageNumber());
                            activity30.pager.addItems(list);
                            activity30.notifyListChanged();
                        }
                    }
                }
                ((DefaultListFragment)activity30.getPresenter()).setLoadState(0);
                activity30.refreshView();
                activity30.stopRefreshDelayed(300L);
                activity30.loading = false;
                break;
        }
    }
    
    @Override
    public void onErrorItem4(int what, Integer action, TaskResult result,
            Object object) {
        activity30.loading = false;
        activity30.refreshView();
        activity30.stopRefresh();
        activity30.showMessage(result.getTag());
    }
}
