/*
 * Callback type for a contact search view; it adds no methods of its own.
 */
package com.pelveza.WeCB.subactivity.callBack;

import com.fennotix.framework.mvp.impl.vu.AbstractVu;

public interface SearchContactCallBack extends AbstractVu.CallBack {
}
