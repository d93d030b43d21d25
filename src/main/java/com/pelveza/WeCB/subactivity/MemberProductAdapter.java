/*
 * List adapter for MemberAllProductActivity that makes a ProductItemHolder for every row, whatever
 * the view type. Since that holder casts its item, the data list must hold OrderProduct objects.
 */
package com.pelveza.WeCB.subactivity;

import android.content.Context;
import android.widget.AdapterView;

import com.fennotix.framework.ui.listitem.adapter.ItemAdapter;
import com.fennotix.framework.ui.listitem.adapter.ItemBinder;

import java.util.List;

class MemberProductAdapter extends ItemAdapter {
    final MemberAllProductActivity activity;
    
    public MemberProductAdapter(MemberAllProductActivity memberAllProductActivity, Context context, List data,
            AdapterView listView) {
        super(context, data, listView);
        activity = memberAllProductActivity;
    }

    @Override
    public ItemBinder createItem(Context context, int viewType) {
        return new ProductItemHolder(activity,context);
    }
}
