/*
 * List adapter for ContactActivity that builds every row with a new ContactLvViewHolder, whatever
 * the view type. The ItemAdapter base class receives the context, data list and AdapterView.
 */
package com.pelveza.WeCB.subactivity;

import android.content.Context;
import android.widget.AdapterView;

import com.fennotix.framework.ui.listitem.adapter.ItemAdapter;
import com.fennotix.framework.ui.listitem.adapter.ItemBinder;
import com.pelveza.WeCB.adapter.holder.ContactLvViewHolder;

import java.util.List;

class ContactAdapter extends ItemAdapter {
    final ContactActivity activity;
    
    ContactAdapter(ContactActivity contactActivity,
            Context context, List data, AdapterView listView) {
        super(context, data, listView);
        activity = contactActivity;
    }

    @Override
    public ItemBinder createItem(Context context, int viewType) {
        return new ContactLvViewHolder(context);
    }
}
