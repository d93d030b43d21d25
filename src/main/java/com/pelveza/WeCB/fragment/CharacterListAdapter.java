/*
 * Selectable list adapter over the power type entries that MyselfFragment shows in its switch
 * dialog. Every row, whatever its view type, is built by PowerTypeViewHolder.create.
 */
package com.pelveza.WeCB.fragment;

import android.content.Context;

import com.fennotix.framework.ui.recycler.RecyclerItemHolder;
import com.fennotix.framework.ui.recycler.SelectableRecyclerAdapter;
import com.pelveza.WeCB.adapter.holder.PowerTypeViewHolder;

import java.util.List;

class CharacterListAdapter extends SelectableRecyclerAdapter {
    final MyselfFragment fragment;

    CharacterListAdapter(MyselfFragment fragment, Context context, List dataList) {
        super(context, dataList);
        this.fragment = fragment;
    }

    @Override
    public RecyclerItemHolder createViewHolder(Context context, int viewType) {
        return PowerTypeViewHolder.create(context);
    }
}
