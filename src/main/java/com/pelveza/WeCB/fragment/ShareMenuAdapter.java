/*
 * Builds the items for a list adapter tied to HomeUiFragment. Every item is created as a
 * NewsHolder whatever type is requested, and the data and AdapterView go straight to ItemAdapter.
 */
package com.pelveza.WeCB.fragment;

import android.content.Context;
import android.widget.AdapterView;

import com.fennotix.framework.ui.listitem.adapter.ItemAdapter;
import com.fennotix.framework.ui.listitem.adapter.ItemBinder;
import com.pelveza.WeCB.adapter.holder.NewsHolder;

import java.util.List;

class ShareMenuAdapter extends ItemAdapter {

    final HomeUiFragment owner;

    ShareMenuAdapter(HomeUiFragment owner, Context context, List data, AdapterView view) {
        super(context, data, view);
        this.owner = owner;
    }

    @Override
    public ItemBinder createItem(Context context, int type) {
        return new NewsHolder(context);
    }
}
