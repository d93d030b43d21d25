/*
 * Builds the rows of MemberRemarkListActivity's remark list. Every row gets a
 * RemarkListItemViewHolder tied to the activity, whatever view type value is passed to createItem.
 * Items must be ShopUserRemark objects, since the holder casts each one.
 */
package com.pelveza.WeCB.subactivity;

import android.content.Context;
import android.widget.AdapterView;

import com.fennotix.framework.ui.listitem.adapter.ItemAdapter;
import com.fennotix.framework.ui.listitem.adapter.ItemBinder;

import java.util.List;

class MemberRemarkListAdapter extends ItemAdapter {

    final MemberRemarkListActivity activity;

    public MemberRemarkListAdapter(MemberRemarkListActivity activity, Context context, List<Object> objects, AdapterView<?> adapterView) {
        super(context, objects, adapterView);
        this.activity = activity;
    }

    @Override
    public ItemBinder createItem(Context context, int value) {
        return new RemarkListItemViewHolder(this.activity, context);
    }
}
