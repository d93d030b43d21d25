/*
 * BaseVuImpl with an empty onViewCreate, for activities that need no extra view setup.
 */
package com.pelveza.WeCB.activity.vu;

import com.fennotix.framework.mvp.impl.vu.BaseVuImpl;

/**
 * activity的Vu接口
 */
public class ActivityDefaultVu extends BaseVuImpl {

    @Override
    protected void onViewCreate() {

    }
}
