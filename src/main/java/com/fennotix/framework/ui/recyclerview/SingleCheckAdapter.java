/*
 * Keeps one checked position shared by all rows. setCheckedPosition stores it and rebinds every
 * row, and bindViewData gives it to each ISingleChecked holder just before that holder's bindData.
 */
package com.fennotix.framework.ui.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerViewAdapter with one checked row. Holders that implement ISingleChecked are told the
 * checked position before each bind.
 */
public abstract class SingleCheckAdapter<T> extends RecyclerViewAdapter<T> {
    /**
     * Starts at 0, so the first row counts as checked until a position is set.
     */
    int checkedPosition;

    public SingleCheckAdapter(Context context, List<T> list, RecyclerView recyclerView) {
        super(context, list, recyclerView);
    }

    public interface ISingleChecked {
        void setCheckedPosition(int checkedPosition);
    }

    public int getCheckedPosition() {
        return checkedPosition;
    }

    public void setCheckedPosition(int checkedPosition) {
        this.checkedPosition = checkedPosition;
        notifyDataSetChanged();
    }

    @Override
    public void bindViewData(BaseViewHolder holder, int position, int viewType) {
        if (holder instanceof ISingleChecked) {
            ((ISingleChecked) holder).setCheckedPosition(checkedPosition);
        }
        super.bindViewData(holder, position, viewType);
    }
}
