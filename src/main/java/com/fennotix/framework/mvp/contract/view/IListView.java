/*
 * A list view layer: IAdapterView and ListPresenter both declare setAdapter(BaseAdapter), so one
 * method satisfies both.
 */
package com.fennotix.framework.mvp.contract.view;

import android.widget.AdapterView;
import android.widget.ListView;

import com.fennotix.framework.mvp.api.presenter.ListPresenter;

public interface IListView extends IAdapterView, ListPresenter {

    void setOnItemClickListener2(AdapterView.OnItemClickListener listener);

    ListView getListView();
}
