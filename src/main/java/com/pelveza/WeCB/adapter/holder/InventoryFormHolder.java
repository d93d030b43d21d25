/*
 * Binds an InventoryFormBean to a stock form row: the code, depot type, status description and
 * stock time, with the status text colored by its status. The four text views come from
 * onBindPosition, which must run before bindForm.
 */
package com.pelveza.WeCB.adapter.holder;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.holder.base.ImageLoadingHolder;
import com.pelveza.WeCB.bean.InventoryFormBean;

public class InventoryFormHolder extends ImageLoadingHolder {

    TextView codeText;

    TextView storeText;

    TextView statusText;

    TextView dateText;

    public InventoryFormHolder(View convertView) {
        super(convertView);
    }

    @Override
    public void onBindPosition(int position) {
        codeText = findTextView(R.id.tv_code_item_inventory);
        storeText = findTextView(R.id.tv_store_item_inventory);
        statusText = findTextView(R.id.tv_status_item_inventory);
        dateText = findTextView(R.id.tv_date_item_inventory);
    }

    @Override
    public void onBindItem(int position, Object data, int flags) {
        // The data must be an InventoryFormBean, or this cast throws ClassCastException.
        bindForm(position, (InventoryFormBean)data, flags);
    }

    /**
     * 绑定表单数据
     * @param position 位置索引
     * @param form 库存表单数据
     * @param flags 绑定标志
     */
    public void bindForm(int position, InventoryFormBean form, int flags) {
        codeText.setText(form.getStockCode());
        storeText.setText(form.getDepotTypeDesc());
        statusText.setText(form.getStockStatusDesc());
        dateText.setText(form.getStockTimeString());
        // Both branches of the color choice set a color, so a view bound earlier to an unchecked
        // form does not keep red text when it is bound to another form.
        Resources resources = getContext().getResources();
        // 状态为0时显示红色，否则显示黑色
        statusText.setTextColor(
                form.getStockStatus() == InventoryFormBean.STATUS_UNCHEKED ? resources.getColor(R.color.red_increase)
                        : resources.getColor(R.color.black_87)
        );
    }
}
