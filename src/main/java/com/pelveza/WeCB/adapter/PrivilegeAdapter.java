/*
 * RecyclerView adapter for privilege shortcuts that can substitute a purchase entry. When
 * showPrivilegeItem is on, data position 3 is served by a PrivilegeBean built in the constructor
 * instead of the list element, both in getItem and at bind time. Otherwise the base list supplies
 * every item. createItem uses the purchase holder for data position 2 and a shortcut holder for
 * every other position.
 */
package com.pelveza.WeCB.adapter;

import android.content.Context;

import com.fennotix.framework.ui.listener.OnItemClickListener;
import com.fennotix.framework.ui.recycler.RecyclerAdapter;
import com.fennotix.framework.ui.recycler.RecyclerItemHolder;
import com.pelveza.WeCB.adapter.holder.PurchaseItemHolder;
import com.pelveza.WeCB.adapter.holder.ShortcutViewHolder;
import com.pelveza.WeCB.bean.PrivilegeBean;

import java.util.List;

public class PrivilegeAdapter extends RecyclerAdapter {
    /** 是否显示开通特权item */
    boolean showPrivilegeItem = false;

    PrivilegeBean privilegeItem;

    public PrivilegeAdapter(Context context, List data) {
        super(context, data);
        privilegeItem = PrivilegeBean.createPruchaseItem();
    }

    @Override
    public RecyclerItemHolder createItem(final Context context, final int dataPos) {
        // The holder type depends on the data position alone, not on showPrivilegeItem.
        if (dataPos == 2) {
            return PurchaseItemHolder.create(context);
        } else {
            return ShortcutViewHolder.create(context);
        }
    }

    @Override
    public void bindItem(RecyclerItemHolder holder, int dataPos, int position) {
        // Skips the base bind so the holder receives the purchase bean instead of the list
        // element.
        if (dataPos == 3 && showPrivilegeItem) {
            holder.onBindItem(dataPos, privilegeItem, position);
            return;
        }

        super.bindItem(holder, dataPos, position);
    }

    public void setShowPrivilegeItem(boolean isShow) {
        // No notify is issued here, so the caller must refresh the list for the change to show.
        showPrivilegeItem = isShow;
    }

    public void setPurchaseVisible(boolean visible) {
        setShowPrivilegeItem(visible);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        setClickListener(listener);
    }

    @Override
    public Object getItem(int dataPos) {
        return getPrivilegeAt(dataPos);
    }

    public PrivilegeBean getPrivilegeAt(int dataPos) {
        // With the flag on, position 3 returns the purchase bean and the list's own element 3 is
        // not returned. With the flag off, every position casts the base item to PrivilegeBean.
        return showPrivilegeItem && dataPos == 3 ? privilegeItem :
            (PrivilegeBean) super.getItem(dataPos);
    }
}
