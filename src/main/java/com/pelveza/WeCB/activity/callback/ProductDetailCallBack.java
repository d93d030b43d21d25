/*
 * Single argumentless hook for requesting distribution from the product detail screen.
 */
package com.pelveza.WeCB.activity.callback;

import com.fennotix.framework.mvp.impl.vu.AbstractVu;

public interface ProductDetailCallBack extends AbstractVu.CallBack {
    void distribution();
}
