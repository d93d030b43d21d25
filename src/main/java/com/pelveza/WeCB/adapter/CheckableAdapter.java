/*
 * List adapter for picking contacts. Every row is built as a MemberViewHolder2 that receives this
 * adapter, which gives the row access to the select-mode flag and to the click and checked
 * listeners stored here. Changing select mode calls notifyDataSetChanged so that visible rows
 * rebind with the new mode.
 */
package com.pelveza.WeCB.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.fennotix.framework.ui.listitem.adapter.ItemAdapter;
import com.fennotix.framework.ui.listitem.adapter.ItemBinder;

import java.util.List;

/**
 * 选择联系人时，只提供一个Checkbox勾选或者取消.
 */
public class CheckableAdapter extends ItemAdapter {

    boolean selectMode;
    View.OnClickListener clickListener;
    CompoundButton.OnCheckedChangeListener checkedListener;

    @SuppressWarnings("unchecked")
    public CheckableAdapter(Context context, List data, ListView listView) {
        super(context, data, listView);
    }

    @Override
    public ItemBinder createItem(Context context, int dataPos) {
        return new MemberViewHolder2(this, context);
    }

    public void setOnItemClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setOnItemCheckedListener(CompoundButton.OnCheckedChangeListener checkedListener) {
        this.checkedListener = checkedListener;
    }

    /**
     * The refresh is requested even when the flag is unchanged.
     */
    public void setSelectMode(boolean flag) {
        this.selectMode = flag;
        notifyDataSetChanged();
    }

    public boolean isSelectMode() {
        return selectMode;
    }
}
