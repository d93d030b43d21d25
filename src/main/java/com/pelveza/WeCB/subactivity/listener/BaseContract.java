/*
 * Presenter contract that adds no methods beyond those Presenter declares.
 */
package com.pelveza.WeCB.subactivity.listener;

import com.fennotix.framework.mvp.impl.base.Presenter;

public interface BaseContract extends Presenter{
}
