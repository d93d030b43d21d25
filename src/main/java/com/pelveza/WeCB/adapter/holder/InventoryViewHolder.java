/*
 * Fills an inventory form row with its code, depot type, status and date. bindView looks up the
 * four text views, and bindData writes the InventoryFormBean's descriptions into them.
 */
package com.pelveza.WeCB.adapter.holder;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.holder.abs.RecyclerViewItemImpl;
import com.pelveza.WeCB.bean.InventoryFormBean;

public class InventoryViewHolder extends RecyclerViewItemImpl<InventoryFormBean> {

    TextView tv_code, tv_store, tv_status,tv_date;

    public InventoryViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(int mViewType) {
        tv_code = findTextView(R.id.tv_code_item_inventory);
        tv_store = findTextView(R.id.tv_store_item_inventory);
        tv_status = findTextView(R.id.tv_status_item_inventory);
        tv_date = findTextView(R.id.tv_date_item_inventory);
    }

    @Override
    public void bindData(int position, InventoryFormBean mItem, int mViewType) {
        tv_code.setText(mItem.getStockCode());
        tv_store.setText(mItem.getDepotTypeDesc());
        tv_status.setText(mItem.getStockStatusDesc());
        tv_date.setText(mItem.getStockTimeString());
        Resources res = getContext().getResources();
        // An unchecked form's status is shown in red_increase and every other status in black_87,
        // so a reused row never keeps the red.
        tv_status.setTextColor(mItem.getStockStatus() == InventoryFormBean.STATUS_UNCHEKED? res.getColor(R.color.red_increase):res.getColor(R.color.black_87));

    }
}
