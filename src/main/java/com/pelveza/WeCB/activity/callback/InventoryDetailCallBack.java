/*
 * Inventory detail actions; deleteSelectProduct takes no arguments, so the implementer must track
 * which products are selected.
 */
package com.pelveza.WeCB.activity.callback;

import com.fennotix.framework.mvp.impl.vu.AbstractVu;

public interface InventoryDetailCallBack extends AbstractVu.CallBack {
    void hideDeleteView();      // 隐藏删除按钮且取消所有选择

    void deleteSelectProduct();

    void addShopProduct();      // 添加商家商品

    void addCustomerProduct();  // 添加用户商品
}
