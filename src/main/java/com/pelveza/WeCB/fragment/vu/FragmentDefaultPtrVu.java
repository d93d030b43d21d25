/*
 * Plain pull-to-refresh list view with no extra setup and the bottom layout turned off.
 */
package com.pelveza.WeCB.fragment.vu;

import com.fennotix.framework.mvp.impl.vu.PtrListVuImpl;

public class FragmentDefaultPtrVu extends PtrListVuImpl {
    @Override
    protected void onViewCreate() {

    }
    /**
     * False here; FragmentAddbottomPtrVu overrides this to true.
     */
    @Override
    public boolean isAddBottomLayout() {
        return false;
    }
}
