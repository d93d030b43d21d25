/*
 * Asks the implementer to save the selected products; the selection itself is not passed in.
 */
package com.pelveza.WeCB.activity.callback;

import com.fennotix.framework.mvp.impl.vu.AbstractVu;

public interface ProductEditCallBack extends AbstractVu.CallBack {
    void saveSelectedProduct();
}
