/*
 * Chat message adapter for IMActivity. It inflates each row view by type and wraps it in a picture
 * or text holder. Each holder is given the user's profile and the receiver's icon URL.
 */
package com.pelveza.WeCB.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fennotix.framework.ui.recycler.RecyclerItemHolder;
import com.pelveza.WeCB.adapter.MessageAdapter2;
import com.pelveza.WeCB.adapter.holder.ChatMessageViewHolder;
import com.pelveza.WeCB.adapter.holder.PictureItemHolder;
import com.pelveza.WeCB.adapter.holder.TextItemHolder;
import com.pelveza.WeCB.transaction.UrlHelper;

import java.util.List;

class IMAdapter extends MessageAdapter2 {

    final IMActivity imActivity;

    IMAdapter(IMActivity imActivity, Context context, List<?> items, RecyclerView rv) {
        super(context, items, rv);
        this.imActivity = imActivity;
    }

    @Override
    public RecyclerItemHolder onCreateViewHolder(Context context, int viewType) {
        // The view is inflated before the holder type is chosen, so inflateByType must handle
        // every type this adapter receives.
        View view = ChatMessageViewHolder.inflateByType(context, viewType);
        // view types 3 and 4 are picture messages
        if (3 == viewType || 4 == viewType) {
            // imActivity.user and imActivity.receiver must be set before the first row is created,
            // since both holders read them.
            return new PictureItemHolder(view, imActivity.user.getAbsoluteProfile(), UrlHelper.buildBaseUrl(imActivity.receiver.icon()));
        } else {
            return new TextItemHolder(view, imActivity.user.getAbsoluteProfile(), UrlHelper.buildBaseUrl(imActivity.receiver.icon()));
        }
    }
}
