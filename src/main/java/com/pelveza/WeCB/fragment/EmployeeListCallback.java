/*
 * Handles server replies for the employee picker: code 241 brings employee types and code 242
 * brings a page of employees. Both cases write directly into fields and methods of
 * EmployeeListFragment. The 242 path and the error path both end by hiding the loading indicator
 * and calling onLoadComplete.
 */
package com.pelveza.WeCB.fragment;

import android.app.Activity;

import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;
import com.pelveza.WeCB.bean.EmployeeInfo;
import com.pelveza.WeCB.bean.EmployeeType;
import com.pelveza.WeCB.bean.EmployeeTypeManager;
import com.pelveza.WeCB.bean.Pager;
import com.pelveza.WeCB.ui.SimpleListView;

import java.util.ArrayList;
import java.util.List;

class EmployeeListCallback extends ResponseDispatcher {
    final EmployeeListFragment fragment;

    EmployeeListCallback(EmployeeListFragment fragment, Activity activity) {
        super(activity);
        this.fragment = fragment;
    }

    @Override
    public void onResultItem(int index, TaskResult result, Integer requestCode, Object extra) {
        switch (requestCode) {
            // The fragment's list is refilled in place when it exists. The new list is also stored
            // in EmployeeTypeManager, so loadEmployeeTypes can skip the request next time. The
            // options menu is invalidated so onCreateOptionsMenu rebuilds one item per type.
            case 241:
                List<EmployeeType> list = (List<EmployeeType>) result.getData();
                if (list != null) {
                    if (fragment.employeeTypes != null) {
                        fragment.employeeTypes.clear();
                    } else {
                        fragment.employeeTypes = new ArrayList();
                    }


                    fragment.employeeTypes.addAll(list);
                    EmployeeTypeManager.getInstance().putList(list);
                    fragment.getActivity().invalidateOptionsMenu();
                }
                break;

            case 242:
                Pager pager = (Pager) result.getData();
                if (pager != null) {
                    List<EmployeeInfo> employeeInfoList = pager.getList(EmployeeInfo.class);
                    if (employeeInfoList != null) {
                        fragment.notifyDataChanged();
                        fragment.setData(employeeInfoList);
                    }
                    fragment.removeAt(pager.getLastPageNumber());
                    fragment.refreshList();
                    ((SimpleListView) fragment.getPresenter()).notifyDataSetChanged();
                }
                // Runs even when the reply carries no pager, so such a reply still ends the load.
                fragment.hideLoading();
                fragment.onLoadComplete();
                break;
        }
    }

    @Override
    public void onErrorItem(int index, Integer request, TaskResult result, Object extra) {
        // Any failed request, whatever its code, ends the loading state and shows the result's tag
        // as the error.
        fragment.hideLoading();
        fragment.showError(result.getTag());
        fragment.onLoadComplete();
    }

}
