/*
 * Pull-to-refresh list view that differs from FragmentDefaultPtrVu only in turning on the bottom
 * layout.
 */
package com.pelveza.WeCB.fragment.vu;

import android.view.View;

public class FragmentAddbottomPtrVu extends FragmentDefaultPtrVu {
    View headView;
    /**
     * Does nothing and does not call super, whose body is also empty.
     */
    @Override
    protected void onViewCreate() {

    }

    @Override
    public boolean isAddBottomLayout() {
        return true;
    }
}
