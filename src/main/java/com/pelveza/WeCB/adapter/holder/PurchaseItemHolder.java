/*
 * Holder for rows that create() inflates from item_purchase_item with no parent, so the root's
 * layout attributes from the XML are not applied. onBindItem casts the data to PrivilegeBean and
 * passes it to bindPrivilege, whose body changes no view.
 */
package com.pelveza.WeCB.adapter.holder;

import android.content.Context;
import android.view.View;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.holder.base.ImageLoadingHolder;
import com.pelveza.WeCB.bean.PrivilegeBean;

/**
 * 购买项Holder
 */
public class PurchaseItemHolder extends ImageLoadingHolder {
    
    public PurchaseItemHolder(View itemView) {
        super(itemView);
    }
    
    /**
     * 创建ViewHolder实例
     * 
     * @param context 上下文
     * @return ViewHolder实例
     */
    public static PurchaseItemHolder create(Context context) {
        return new PurchaseItemHolder(View.inflate(context, R.layout.item_purchase_item, null));
    }
    
    @Override
    public void onBindPosition(int position) {
    }
    
    @Override
    public void onBindItem(int position, Object data, int flags) {
        // 绑定数据
        bindPrivilege(position, (PrivilegeBean) data, flags);
    }
    
    /**
     * 绑定特权数据
     * 
     * @param position 位置
     * @param privilege 特权数据
     * @param flags 标志
     */
    public void bindPrivilege(int position, PrivilegeBean privilege, int flags) {
    }
}
