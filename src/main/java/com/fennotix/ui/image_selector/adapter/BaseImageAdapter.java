/*
 * Applies one shared row height and the selection settings to image grid rows, then hands off to
 * RecyclerAdapter. setItemSize stores the height and rebinds everything when it changes. bindItem,
 * initHolder and createLayoutParams then write that height into each row's layout params.
 * CheckableImageHolder rows also get the select listener, the image size and the checkbox
 * visibility. A height of zero means no override, so the parent's layout params stay as they are.
 */
package com.fennotix.ui.image_selector.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.fennotix.framework.ui.recycler.RecyclerAdapter;
import com.fennotix.framework.ui.recycler.RecyclerItemHolder;
import com.fennotix.ui.image_selector.ui.SelectListener;

import java.util.List;

public abstract class BaseImageAdapter extends RecyclerAdapter {

    /**
     * Row height in pixels; 0 means unset.
     */
    private int itemHeight;

    private SelectListener selectListener;

    private boolean showCheckBox;

    public BaseImageAdapter(Context context, List data, RecyclerView recyclerView) {
        super(context, data, recyclerView);
    }

    @Override
    public void bindItem(RecyclerItemHolder holder, int position, int viewType) {

        if (holder instanceof CheckableImageHolder) {
            CheckableImageHolder checkableImageHolder = (CheckableImageHolder) holder;
            // The listener is passed on every bind, so a holder reused for another position always
            // reports to the current listener.
            checkableImageHolder.setSelectListener(selectListener);
            if (itemHeight != 0) {
                checkableImageHolder.setImageSize(itemHeight);
            }
        }

        // The cast assumes RecyclerView.LayoutParams. The params are only reassigned when the
        // height differs, which avoids extra layout requests on rebinds.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        if (itemHeight != 0 && layoutParams.height != itemHeight) {
            layoutParams.height = itemHeight;
            holder.itemView.setLayoutParams(layoutParams);
        }

        super.bindItem(holder, position, viewType);
    }

    /**
     * Despite its name, this only stores the select listener that bindItem hands to each checkable
     * holder.
     */
    public void setHeader(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setShowCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
    }

    @Override
    public void initHolder(RecyclerItemHolder holder, int position) {
        if (holder instanceof CheckableImageHolder) {
            CheckableImageHolder checkableImageHolder = (CheckableImageHolder) holder;
            // This only stores the flag; CheckableImageHolder applies it to the checkbox in
            // onBindPosition.
            checkableImageHolder.setCheckBoxVisible(showCheckBox);
        }
        super.initHolder(holder, position);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        if (itemHeight != 0 && layoutParams.height != itemHeight) {
            layoutParams.height = itemHeight;
            holder.itemView.setLayoutParams(layoutParams);
        }

    }

    @Override
    protected RecyclerView.LayoutParams createLayoutParams() {
        RecyclerView.LayoutParams layoutParams = super.createLayoutParams();
        if (itemHeight != 0) {
            // New rows get the override height from the start, so bind does not need to correct
            // them.
            layoutParams.height = itemHeight;
        }
        return layoutParams;
    }

    /**
     * Example: setItemSize(240) when the height is 0 stores 240 and calls notifyDataSetChanged; a
     * second setItemSize(240) does nothing.
     */
    public void setItemSize(int imageSize) {
        if (this.itemHeight != imageSize) {
            this.itemHeight = imageSize;
            notifyDataSetChanged();
        }
    }
}
