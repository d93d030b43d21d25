/*
 * Same delete mode hooks as InventoryDetailCallBack, with the selected items held by the
 * implementer.
 */
package com.pelveza.WeCB.activity.callback;

import com.fennotix.framework.mvp.impl.vu.AbstractVu;

public interface SeriesProductCallBack extends AbstractVu.CallBack {
    void hideDeleteView();      // 隐藏删除按钮且取消所有选择

    void deleteSelectItems();
}
