/*
 * Recycler view that uses the base setup unchanged and adds nothing of its own.
 */
package com.pelveza.WeCB.subactivity.member;

import com.fennotix.framework.mvp.impl.base.RecyclerBaseView;

public class PlainListFragment extends RecyclerBaseView {

    @Override
    protected void onViewReady() {
        super.onViewReady();

    }

}
