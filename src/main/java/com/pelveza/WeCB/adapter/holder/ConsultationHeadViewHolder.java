/*
 * Adds a grid of picture thumbnails to the consultation header for types 1 and 2, inflating it
 * from a ViewStub the first time it is needed. bindConsultation inflates the stub only while
 * thumbnailLayout is still null, so a grid that onBindPosition already inflated is reused. For
 * each cell the grid calls back into loadThumbnail, which passes the URL to the shared async
 * loader along with a ThumbnailLoaderCallback.
 */
package com.pelveza.WeCB.adapter.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;

import com.fennotix.image.AsyncImageBufferLoader;
import com.fennotix.image.Config;
import com.fennotix.ui.thumbail.ThumbnailGridLayout;
import com.fennotix.ui.thumbail.ThumbnailImageView;
import com.fennotix.ui.thumbail.Thumbnail;
import com.fennotix.ui.thumbail.ThumbnailLoader;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.bean.Consultation;

import java.util.ArrayList;
import java.util.List;

public class ConsultationHeadViewHolder extends ConsultationViewHolder implements ThumbnailLoader {

    ViewStub headStub;
    ThumbnailGridLayout thumbnailLayout;

    public ConsultationHeadViewHolder(View itemView) {
        super(itemView);
    }

    public static ConsultationHeadViewHolder create(Context context) {
        View itemView = View.inflate(context, R.layout.head_consultation_detail,
                null);
        return new ConsultationHeadViewHolder(itemView);
    }

    @Override
    public void bindConsultation(int position, Consultation data, int type) {
        // The parent fills the text fields first, and everything below only adds the pictures.
        super.bindConsultation(position, data, type);
        switch (type) {
            case 1:
                // following

            case 2:
                // The pictures are copied into a new list, so the grid gets its own list and not
                // the bean's.
                List pictures = new ArrayList<>();
                pictures.addAll(data.getPictures());
                if (thumbnailLayout == null) {
                    // A ViewStub can be inflated only once, which is why this runs only while
                    // thumbnailLayout is null.
                    View layoutView = ((ViewStub) itemView.findViewById(R.id.vs_item_consultation_head)).inflate();
                    thumbnailLayout = (ThumbnailGridLayout) layoutView.findViewById(R.id.thumbnail);
                    thumbnailLayout.prepare(type == 1);
                    thumbnailLayout.setThumbnailLoader(this);
                }
                thumbnailLayout.setThumbnailItems(pictures);
                break;
        }
    }

    @Override
    public void loadThumbnail(ThumbnailGridLayout layout, ThumbnailImageView thumbnailImageView, Thumbnail item) {
        AsyncImageBufferLoader.getInstance().display(thumbnailImageView,
                item.getThumbnailUrl(), new ThumbnailLoaderCallback(this),
                new Config(false));
    }

    /**
     * A removed cell holds nothing that needs releasing.
     */
    @Override
    public void onRemoveThumbnail(ThumbnailGridLayout layout, ThumbnailImageView thumbnailImageView) {
    }

    @Override
    public void onBindItem(int position, Object data, int type) {
        bindConsultation(position, (Consultation) data, type);
    }

    @Override
    public void onBindPosition(int position) {
        super.onBindPosition(position);
        headStub = (ViewStub) itemView.findViewById(R.id.vs_item_consultation_head);
        // Case 1 falls through to case 2, so both positions inflate the stub. Any other position
        // leaves thumbnailLayout unset here.
        switch (position) {
            case 1:
                // following
            case 2:
                View layoutView = headStub.inflate();
                thumbnailLayout = (ThumbnailGridLayout) layoutView.findViewById(R.id.thumbnail);
                thumbnailLayout.prepare(position == 1);
                break;
        }
        // This is skipped while no grid has been inflated, as happens for other positions on a new
        // holder.
        if (thumbnailLayout != null) {
            thumbnailLayout.setThumbnailLoader(this);
        }
    }
}
