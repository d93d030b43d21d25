package com.pelveza.WeCB.activity.ui;

import android.support.v7.widget.GridLayoutManager;

import com.fennotix.framework.mvp.impl.base.RecyclerBaseView;

public class ProductGridFragment extends RecyclerBaseView {


    @Override
    protected void onViewReady() {
        super.onViewReady();
        getRecyclerView().setLayoutManager(new GridLayoutManager(getContext(), 3));
    }
}
