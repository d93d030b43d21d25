/*
 * Image row holder whose binding does nothing. onBindItem casts the item to Image and passes it to
 * bindImage, whose body is empty, and onBindPosition has no body.
 */
package com.fennotix.ui.image_selector.adapter;

import android.view.View;

import com.fennotix.ui.image_selector.bean.Image;

public class ImageItemHolder extends ImageLoadHolder {

    public ImageItemHolder(View itemView) {
        super(itemView);
    }

    public void bindImage(int position, Image image, int groupPosition) {

    }

    @Override
    public void onBindItem(int position, Object item, int groupPosition) {
        // A non-Image item throws ClassCastException here.
        bindImage(position, (Image) item, groupPosition);
    }

    @Override
    public void onBindPosition(int position) {

    }
}
