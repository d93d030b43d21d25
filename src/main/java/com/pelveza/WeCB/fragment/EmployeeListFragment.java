/*
 * Lets the user pick an employee from a paged recycler list and returns the choice to the calling
 * activity. initViewsAndData registers the callback codes. It then takes employee types from
 * EmployeeTypeManager or, if none are cached, requests them; the types become options menu items.
 * Employee pages are requested by loadData with code 242 and filled in by EmployeeListCallback.
 * onDestroy detaches the callback from ApiRequester.
 */
package com.pelveza.WeCB.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import com.fennotix.framework.collection.SwitchableList;
import com.fennotix.framework.mvp.impl.presenter.activity.BaseActivity;
import com.fennotix.framework.ui.recycler.RecyclerAdapter;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.api.ApiRequester;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.bean.EmployeeInfo;
import com.pelveza.WeCB.bean.EmployeeType;
import com.pelveza.WeCB.bean.EmployeeTypeManager;
import com.pelveza.WeCB.base.RecyclerListPresenter;
import com.pelveza.WeCB.ui.SimpleListView;
import com.pelveza.WeCB.util.ToolbarUtils;

import java.util.Iterator;
import java.util.List;

public class EmployeeListFragment extends RecyclerListPresenter {

    /**
     * Holds EmployeeType items. It stays null until loadEmployeeTypes or a 241 reply sets it, and
     * onCreateOptionsMenu reads it.
     */
    List employeeTypes;
    ResponseDispatcher callback = new EmployeeListCallback(this, getActivity());

    @Override
    public void setupViews() {
        super.setupViews();
        Toolbar toolbar = ((BaseActivity) getActivity()).getToolbar();
        ((BaseActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        ToolbarUtils.setToolbarTitle(toolbar, R.string.consultation_employee);
    }

    @Override
    public RecyclerAdapter createListPresenter(SwitchableList list) {
        return new EmployeeAdapter(this, getActivity(), list, getRecyclerView());
    }

    @Override
    public void initViewsAndData(Bundle savedState) {
        // Codes are registered before the superclass setup, so they are in place for any request
        // started during that setup or by loadEmployeeTypes.
        callback.register(241);
        callback.register(242);
        callback.register(243);
        super.initViewsAndData(savedState);

        loadEmployeeTypes();
    }

    @Override
    public void initData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_employee_list;
    }

    @Override
    public String getTagName() {
        return "EmployeeListFragment";
    }

    @Override
    public Class getPresenterClass() {
        return SimpleListView.class;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The picked employee is returned under the extra key result with RESULT_OK, and the
        // activity finishes, so the caller receives it as its activity result.
        EmployeeInfo item = (EmployeeInfo) getItem(position);
        Intent intent = new Intent();
        intent.putExtra("result", item);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }


    @Override
    public void loadData(SwitchableList pager, boolean isInit) {
        // An initial load asks for page 1; later loads ask for the page after the current one, so
        // current page 2 requests page 3. onRequestSent is called once the request is queued.
        int page = isInit ? 1 : pager.getPage() + 1;
        ApiRequester.getInstance().getBeauticianList(242, callback, page, null);
        pager.onRequestSent();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first stops items from piling up each time invalidateOptionsMenu rebuilds the
        // menu. Each type becomes an item whose id is the type's id and whose title is its name.
        menu.clear();
        if (employeeTypes != null) {
            if (!employeeTypes.isEmpty()) {
                Iterator iterator = employeeTypes.iterator();
                while (iterator.hasNext()) {
                    EmployeeType bean = (EmployeeType) iterator.next();
                    menu.add(0, bean.getId().intValue(), 0, bean.getTypeName());
                }
            }
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onDestroy() {
        ApiRequester.getInstance().removeListener(callback);
        super.onDestroy();
    }

    @Override
    public android.support.v7.widget.RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }


    public void loadEmployeeTypes() {
        // A cached list skips the network; only a null result sends the 241 request, and its reply
        // later fills this field.
        employeeTypes = EmployeeTypeManager.getInstance().getList();
        if (employeeTypes == null) {
            requestEmployeeTypes();
        }
    }

    public void requestEmployeeTypes() {
        ApiRequester.getInstance().getEmployeeType(241, callback);
    }
}
