/*
 * Lets a list view layer be handed a BaseAdapter.
 */
package com.fennotix.framework.mvp.api.presenter;

import android.widget.BaseAdapter;

public interface ListPresenter {

    void setAdapter(BaseAdapter adapter);
}
