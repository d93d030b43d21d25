/*
 * List adapter for image directories that builds a DirectoryViewHolder for every item type;
 * selection tracking comes from SelectableItemAdapter.
 */
package com.fennotix.ui.image_selector.adapter;

import android.content.Context;

import com.fennotix.framework.ui.listitem.adapter.ItemBinder;
import com.fennotix.framework.ui.listitem.adapter.SelectableItemAdapter;

import java.util.List;

public class DirectoryAdapter extends SelectableItemAdapter {

    public DirectoryAdapter(Context context, List data) {
        super(context, data);
    }

    @Override
    public ItemBinder createItem(Context context, int itemType) {
        // itemType is ignored, so every row uses the same binder.
        return new DirectoryViewHolder(context);
    }
}
