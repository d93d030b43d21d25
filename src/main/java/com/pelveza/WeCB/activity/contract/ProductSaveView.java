/*
 * Presenter contract that ProductEditFragment calls when its toolbar save text is tapped.
 */
package com.pelveza.WeCB.activity.contract;

import com.fennotix.framework.mvp.impl.base.Presenter;

public interface ProductSaveView extends Presenter {

    void onSave();
}
