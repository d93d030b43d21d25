/*
 * A view layer with the loading dialog and toasts that also takes a BaseAdapter.
 */
package com.fennotix.framework.mvp.contract.view;

import android.widget.BaseAdapter;

public interface IAdapterView extends IDialogView {

    void setAdapter(BaseAdapter adapter);
}
