/*
 * Load-more trigger for RecyclerBaseView: when scrolling comes to rest, it checks whether the last
 * attached child is the adapter's last item, and if so calls the owner's loadMoreListener.
 */
package com.fennotix.framework.mvp.impl.base;

import android.support.v7.widget.RecyclerView;

class RecyclerScrollListener extends RecyclerView.OnScrollListener {

    final RecyclerBaseView owner;

    RecyclerScrollListener(RecyclerBaseView owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int state) {
        super.onScrollStateChanged(recyclerView, state);
        switch (state) {
            case RecyclerView.SCROLL_STATE_IDLE:
                // Compares the adapter position of the last laid-out child with itemCount - 1:
                // with 20 items, a last child at position 19 triggers load more, while one at 18
                // does not. Needs an adapter and at least one child.
                if (recyclerView.getChildAdapterPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1)) == recyclerView.getAdapter().getItemCount() - 1) {
                    if (owner.loadMoreListener != null) {
                        owner.loadMoreListener.refresh();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }
}
