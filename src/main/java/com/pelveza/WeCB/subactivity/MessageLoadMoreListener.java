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
        // The flag keeps a second page request from starting while one is loading.
        if (!this.activity.isLoading) {
            this.activity.moredata.setVisibility(View.VISIBLE);
            this.activity.isLoading = true;
            // pageCount holds lastPageNumber from the server, so currentPage reaching it means the last page,
            // and no loader thread starts.
            if (this.activity.currentPage >= this.activity.pageCount) {
                this.activity.loadingFinished();
            } else {
                new MessagePageLoaderThread(this.activity).start();
            }
        }
    }
}
