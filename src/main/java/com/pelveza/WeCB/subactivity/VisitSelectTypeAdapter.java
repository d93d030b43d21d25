/*
 * Adapter for the visit-type picker: for every row position it makes a new
 * VisitSelectTypeItemHolder tied to the same VisitSelectTypeActivity, and rows come from the list
 * given to the constructor.
 */
package com.pelveza.WeCB.subactivity;

import android.content.Context;
import android.widget.AdapterView;

import com.fennotix.framework.ui.listitem.adapter.ItemAdapter;
import com.fennotix.framework.ui.listitem.adapter.ItemBinder;

import java.util.List;

class VisitSelectTypeAdapter extends ItemAdapter {
  final VisitSelectTypeActivity activity;

  public VisitSelectTypeAdapter(VisitSelectTypeActivity activity, Context context, List items, AdapterView adapterView) {
    super(context, items, adapterView);
    this.activity = activity;
  }

  @Override public ItemBinder createItem(Context context, int position) {
    return new VisitSelectTypeItemHolder(activity, context);
  }
}
