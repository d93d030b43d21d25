/*
 * Supplies rows for the contact search list. The ItemAdapter base receives the context, data list
 * and AdapterView, and this subclass only chooses the binder for each row.
 */
package com.pelveza.WeCB.subactivity;

import android.content.Context;
import android.widget.AdapterView;

import com.fennotix.framework.ui.listitem.adapter.ItemAdapter;
import com.fennotix.framework.ui.listitem.adapter.ItemBinder;
import com.pelveza.WeCB.adapter.holder.ContactLvViewHolder;

import java.util.List;

class ContactSearchAdapter extends ItemAdapter {
    final SearchContactActivity activity;
    
    ContactSearchAdapter(SearchContactActivity searchContactActivity, Context context, List<?> list, AdapterView<?> adapterView) {
        super(context, list, adapterView);
        activity = searchContactActivity;
    }
    
    @Override
    public ItemBinder createItem(Context context, int viewType) {
        // viewType is ignored, so every row uses a ContactLvViewHolder.
        return new ContactLvViewHolder(context);
    }
}
