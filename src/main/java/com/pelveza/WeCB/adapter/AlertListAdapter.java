/*
 * Supplies alert rows to a list through the expandable adapter base and builds one AlertViewHolder
 * per row; those holders attach the click listener stored here.
 */
package com.pelveza.WeCB.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.fennotix.framework.ui.listitem.adapter.ItemBinder;

import java.util.List;

@SuppressWarnings({ "rawtypes" })
public class AlertListAdapter extends ExpandableAdapter {

    View.OnClickListener clickListener;

    public AlertListAdapter(Context context, List datas, ListView listView) {
        super(context, datas, listView);
    }

    @Override
    public ItemBinder createItem(Context context, int viewType) {
        return new AlertViewHolder(this,context);
    }

    // Holders read this field when they bind, so rows bound before the call keep the old listener.
    public void setClickListener(View.OnClickListener clickListener){
        this.clickListener = clickListener;
    }


}
