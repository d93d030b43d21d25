/*
 * Recycler view that keeps the base setup and then lays its items out in a grid three columns
 * wide.
 */
package com.pelveza.WeCB.subactivity.vu;

import android.support.v7.widget.GridLayoutManager;

import com.fennotix.framework.mvp.impl.vu.RecyclerViewVuImpl;

public class ContactGridVu extends RecyclerViewVuImpl {
	@Override
	protected void onViewCreate() {
		super.onViewCreate();
		getRecyclerView().setLayoutManager(new GridLayoutManager(getContext(), 3));
	}
}
