/*
 * List adapter whose createItem returns a new RemindViewHolder for every position, passing this
 * adapter and the context; it also keeps a click listener set through setClickListener.
 */
package com.pelveza.WeCB.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.fennotix.framework.ui.listitem.adapter.ItemAdapter;
import com.fennotix.framework.ui.listitem.adapter.ItemBinder;

import java.util.List;

public class StockFormAdapter extends ItemAdapter {

    public StockFormAdapter(Context context, List data, ListView listView) {
        super(context, data, listView);
    }

    @Override
    public ItemBinder createItem(Context context, int position) {
        // The position argument is not used, so every row gets the same holder type.
        return new RemindViewHolder(this, context);
    }

    View.OnClickListener clickListener;

    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }
}
