package com.fennotix.ui.thumbail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * One cell of a ThumbnailGridLayout; the ThumbnailLoader puts the picture into it.
 */
public class ThumbnailImageView extends ImageView {

    public ThumbnailImageView(Context context) {
        super(context);
    }

    public ThumbnailImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
