/*
 * Builds the header of a consultation detail list from its own layout through newInstance. It
 * fills the same text fields as ConsultViewHolder and, for view types 1 and 2, also shows the
 * consultation's pictures in a thumbnail grid. bindView inflates the ViewStub into the grid and
 * registers this holder as the grid's ThumbnailLoader. bindData hands the grid a new list of the
 * pictures, and the grid calls back loadThumbnail for each image view it needs filled.
 */
package com.pelveza.WeCB.adapter.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import com.fennotix.image.AsyncImageBufferLoader;
import com.fennotix.image.Config;
import com.fennotix.image.ImageCallBack2;
import com.fennotix.ui.thumbail.Thumbnail;
import com.fennotix.ui.thumbail.ThumbnailGridLayout;
import com.fennotix.ui.thumbail.ThumbnailImageView;
import com.fennotix.ui.thumbail.ThumbnailLoader;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.bean.Consultation;

import java.util.ArrayList;
import java.util.List;

public class ConsultHeadViewHolder extends ConsultViewHolder implements ThumbnailLoader {

    ThumbnailGridLayout mThumbnail;
    ViewStub mVs;

    public static ConsultHeadViewHolder newInstance(Context context) {
        View view = View.inflate(context, R.layout.head_consultation_detail, null);
        return new ConsultHeadViewHolder(view);
    }

    public ConsultHeadViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(int mViewType) {
        super.bindView(mViewType);
        // A ViewStub can be inflated only once, so this relies on bindView running a single time
        // per holder.
        mVs = (ViewStub) itemView.findViewById(R.id.vs_item_consultation_head);
        // view types 1 and 2 inflate the thumbnail grid, differing only in the prepare flag
        switch (mViewType) {
            case 1:
                mThumbnail = (ThumbnailGridLayout) mVs.inflate().findViewById(R.id.thumbnail);
                mThumbnail.prepare(true);
                break;
            case 2:
                mThumbnail = (ThumbnailGridLayout) mVs.inflate().findViewById(R.id.thumbnail);
                mThumbnail.prepare(false);
                break;
        }
        // For any other view type the stub stays uninflated and mThumbnail stays null, so no
        // loader is registered and bindData skips the grid.
        if (mThumbnail != null) {
            mThumbnail.setThumbnailLoader(this);
        }
    }

    @Override
    public void bindData(int position, Consultation mItem, int mViewType) {
        super.bindData(position, mItem, mViewType);
        switch (mViewType) {
            case 1:
            case 2:
                // A new list is filled from getPictures() and handed to the grid; addAll throws if
                // getPictures() returns null.
                List<Thumbnail> thumbnails = new ArrayList<>();
                thumbnails.addAll(mItem.getPictures());
                mThumbnail.setThumbnailItems(thumbnails);
                break;
        }
    }

    @Override
    public void loadThumbnail(ThumbnailGridLayout parent, ThumbnailImageView mThumbnailView, Thumbnail source) {
        AsyncImageBufferLoader.getInstance().loadDrawable(mThumbnailView, source.getThumbnailUrl(), new ImageCallBack2() {
            @Override
            public void onImageLoaded(ImageView imageView, Bitmap bitmap, Config config) {
                // Only the view is checked for null, so a null bitmap is passed on and clears the
                // image.
                if (imageView != null) imageView.setImageBitmap(bitmap);
            }
        }, new Config(false));
    }

    @Override
    public void onRemoveThumbnail(ThumbnailGridLayout parent, ThumbnailImageView mThumbnailView) {
    }
}
