/*
 * Adapter for MemberRemarkActivity's remark types that also records which position is selected.
 * Each RemarkTypeViewHolder it creates reads selectedPosition to highlight its row.
 */
package com.pelveza.WeCB.subactivity;

import android.content.Context;
import android.widget.AdapterView;

import com.fennotix.framework.ui.listitem.adapter.ItemAdapter;
import com.fennotix.framework.ui.listitem.adapter.ItemBinder;

import java.util.List;

class RemarkTypeAdapter extends ItemAdapter {

    final MemberRemarkActivity activity;

    public RemarkTypeAdapter(MemberRemarkActivity activity, Context context, List<Object> objects, AdapterView<?> adapterView) {
        super(context, objects, adapterView);
        this.activity = activity;
    }

    /**
     * -1 means no row is selected. The holders read this value when they bind, so a new value
     * shows only after the rows are bound again.
     */
    int selectedPosition = -1;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public ItemBinder createItem(Context context, int value) {
        return new RemarkTypeViewHolder(this, context);
    }
}
