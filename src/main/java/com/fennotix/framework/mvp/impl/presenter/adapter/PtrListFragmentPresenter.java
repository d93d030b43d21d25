/*
 * Pull-to-refresh list fragment base. setAdapter stores the adapter and passes it to the presenter
 * cast to ListPresenter, so getPresenterClass must return such a class. The adapter is kept for
 * refreshListAdapter.
 */
package com.fennotix.framework.mvp.impl.presenter.adapter;

import android.widget.BaseAdapter;

import com.fennotix.framework.LayoutIds;
import com.fennotix.framework.mvp.api.contract.PtrListContract;
import com.fennotix.framework.mvp.api.presenter.ListPresenter;
import com.fennotix.framework.mvp.impl.presenter.activity.PresentFragmentBase;

/**
 * 功能：分页列表的fragment基类
 */

public abstract class PtrListFragmentPresenter extends PresentFragmentBase implements PtrListContract {

    BaseAdapter adapter;

    public void setAdapter (BaseAdapter adapter) {

        // The presenter exists only after onCreateView, so call this from onViewCreated or later.
        this.adapter = adapter;
        ((ListPresenter) getPresenter()).setAdapter(adapter);
    }

    @Override
    public int getLayoutId () {

        // Fixed layout handed to the presenter's attachView.
        return LayoutIds.fragment_ptr_list;
    }

    public void refreshListAdapter () {

        // Does nothing until setAdapter has run.
        if (adapter != null)
        { adapter.notifyDataSetChanged(); }
    }
}
