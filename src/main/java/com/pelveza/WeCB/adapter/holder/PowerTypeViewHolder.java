/*
 * Shows one selectable power type row whose check box is visible only on the selected position.
 * That position arrives through onSelectionChanged and is read on the next bind.
 */
package com.pelveza.WeCB.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fennotix.framework.ui.recycler.SelectionListener;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.holder.base.ImageLoadingHolder;
import com.pelveza.WeCB.bean.PowerTypeBean;

public class PowerTypeViewHolder extends ImageLoadingHolder implements SelectionListener{

    TextView nameText;
    CheckBox checkBox;

    /**
     * As an int field this defaults to 0, so row 0 shows as selected until onSelectionChanged
     * reports another position.
     */
    int selectedPosition;

    public PowerTypeViewHolder(View itemView) {
        super(itemView);
    }

    public static PowerTypeViewHolder create(Context context) {
        View view = View.inflate(context, R.layout.item_character, null);
        return new PowerTypeViewHolder(view);
    }

    @Override
    public void onBindItem(int position, Object item,int flag) {
        bindPowerType(position, (PowerTypeBean) item,flag);
    }

    public void bindPowerType(int position, PowerTypeBean bean,int flag) {
        // INVISIBLE keeps the check box's space so names stay aligned; the box only changes on
        // rebind, not inside onSelectionChanged.
        checkBox.setVisibility(position == selectedPosition ? View.VISIBLE : View.INVISIBLE);
        nameText.setText(bean.getPowerTypeDesc());
    }

    @Override
    public void onSelectionChanged(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void onBindPosition(int position) {
        nameText = findTextView(R.id.tv_item_character);
        checkBox = (CheckBox) findView(R.id.cb_item_character);
    }

}
