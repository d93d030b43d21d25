package com.fennotix.ui.image_selector.ui;

import com.fennotix.ui.image_selector.bean.Image;

/**
 * Told after an image's selected flag has flipped, with its adapter position.
 */
public interface SelectListener {

    void onSelected(Image image, int position);
}
