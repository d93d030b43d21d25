/*
 * Lays the recycler list out as a grid with three items per row, and hands taps on the error or
 * empty view to a ViewAttacher.
 */
package com.pelveza.WeCB.activity.ui;

import android.support.v7.widget.GridLayoutManager;

import com.fennotix.framework.mvp.impl.base.RecyclerBaseView;
import com.fennotix.framework.ui.attach.ViewAttacher;

public class ProductGridFragment extends RecyclerBaseView {


    @Override
    protected void onViewReady() {
        super.onViewReady();
        getRecyclerView().setLayoutManager(new GridLayoutManager(getContext(), 3));
    }

    /**
     * A tap on the empty view goes to this attacher.
     */
    public void setViewAttacher(ViewAttacher attacher) {
        setErrorClickListener(attacher);
    }
}
