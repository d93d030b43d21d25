/*
 * List view that adds no setup of its own and reports a bottom layout to its base class.
 */
package com.pelveza.WeCB.subactivity.member;

import com.fennotix.framework.mvp.impl.base.ListBaseView;

public class MemberListFragment extends ListBaseView {

    @Override
    protected void onViewReady() {
    }

    @Override
    public boolean hasBottomLayout() {
        return true;
    }

}
