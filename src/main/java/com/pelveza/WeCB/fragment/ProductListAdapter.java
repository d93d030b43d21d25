/*
 * List adapter for the hot products on the shop screen; every row, whatever its type, is bound by
 * a new TransProductViewHolder, and the list shown is the fragment's products list that
 * MicroMartCallback refills.
 */
package com.pelveza.WeCB.fragment;

import android.content.Context;
import android.widget.AdapterView;

import com.fennotix.framework.ui.listitem.adapter.ItemAdapter;
import com.fennotix.framework.ui.listitem.adapter.ItemBinder;
import com.pelveza.WeCB.adapter.holder.TransProductViewHolder;

import java.util.List;

class ProductListAdapter extends ItemAdapter {

  final MicroMartFragment fragment;

  ProductListAdapter(MicroMartFragment fragment, Context context, List feeds, AdapterView listView) {
    super(context, feeds, listView);
    this.fragment = fragment;
  }

  @Override
  public ItemBinder
  createItem(Context context, int type) {
    return new TransProductViewHolder(context);
  }

}
