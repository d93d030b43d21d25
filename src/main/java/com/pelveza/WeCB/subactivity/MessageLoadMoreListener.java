package com.pelveza.WeCB.subactivity;

import android.view.View;

import com.emilsjolander.components.stickylistheaders.StickyListHeadersListView.OnLoadingMoreLinstener;

class MessageLoadMoreListener implements OnLoadingMoreLinstener {

    final MessageActivity activity;

    MessageLoadMoreListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnLoadingMore() {
        // The footer is shown only on the first call. The flag keeps it from being set again.
        if (!this.activity.isLoading) {
            this.activity.moredata.setVisibility(View.VISIBLE);
            this.activity.isLoading = true;
        }
        // pageCount holds lastPageNumber from the server, so currentPage equal to it means the last page,
        // and no loader thread starts.
        if (this.activity.currentPage == this.activity.pageCount) {
            this.activity.loadingFinished();
        } else {
            new MessagePageLoaderThread(this.activity).start();
        }
    }
}
