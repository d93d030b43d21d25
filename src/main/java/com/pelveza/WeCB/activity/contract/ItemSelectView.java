/*
 * Presenter contract for picking a list item by position and for showing an error text.
 */
package com.pelveza.WeCB.activity.contract;

import com.fennotix.framework.mvp.impl.base.Presenter;

public interface ItemSelectView extends Presenter {

    void selectItem(int position);

    void showError(String msg);

}
