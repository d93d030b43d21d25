/*
 * An ImageView whose check state is drawn as a tint: setChecked lays a translucent black filter
 * over whatever bitmap setBitmap put in, or removes it.
 */
package com.fennotix.ui.image_selector.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Grid thumbnail of the image selector; a checked image is shown dimmed.
 */
public class DisplayImageView extends ImageView {

    public DisplayImageView(Context context) {
        super(context);
    }

    public DisplayImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBitmap(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }

    public void setChecked(boolean checked) {
        if (checked) {
            // The alpha byte 0x66 is 102 of 255, so about 40% black is blended over the thumbnail.
            setColorFilter(0x66000000);
        } else {
            clearColorFilter();
        }
    }
}
