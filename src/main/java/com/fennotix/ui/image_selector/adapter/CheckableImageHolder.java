/*
 * Image grid row with a selection checkbox. onBindPosition looks up the checkbox and image view
 * and registers the click handler, so it must run before bindImage uses those fields. bindImage
 * fills the views from an Image and tags the checkbox with that Image and its position, which lets
 * onClick find them later. A click flips Image.selected unless that would add past the subclass's
 * limit. It then rebinds the row through the RecyclerView's adapter and tells the SelectListener.
 */
package com.fennotix.ui.image_selector.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.fennotix.ui.R;
import com.fennotix.ui.image_selector.bean.Image;
import com.fennotix.ui.image_selector.ui.DisplayImageView;
import com.fennotix.ui.image_selector.ui.SelectListener;

public abstract class CheckableImageHolder extends ImageLoadHolder implements View.OnClickListener {

    CheckBox checkBox;
    DisplayImageView imageView;

    /**
     * Requested decode size in pixels, used for both width and height; the adapter sets it when
     * its item height is nonzero.
     */
    int imageSize;

    SelectListener selectListener;

    boolean checkBoxVisible;


    public CheckableImageHolder(View itemView) {
        super(itemView);
    }

    public void bindImage(int position, Image image, int groupPosition) {
        checkBox.setChecked(image.selected);
        checkBox.setTag(image);
        // The position is kept under its own tag key because the plain tag already holds the
        // Image.
        checkBox.setTag(R.id.multi_position, position);
        // The request is square: imageSize is passed as both width and height.
        loadImage(position, image.path, imageSize, imageSize, imageView);
        imageView.setChecked(image.selected);
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener=selectListener;
    }

    public void setCheckBoxVisible(boolean visible) {
        this.checkBoxVisible = visible;
    }

    @Override
    public void onBindItem(int position, Object item, int groupPosition) {
        bindImage(position, (Image) item, groupPosition);
    }

    @Override
    public void onBindPosition(int position) {
        this.checkBox = (CheckBox) itemView.findViewById(R.id.checkbox_item_image_display);
        this.checkBox.setVisibility(checkBoxVisible?View.VISIBLE:View.GONE);
        this.imageView = (DisplayImageView) itemView.findViewById(R.id.image_display_item);
        checkBox.setOnClickListener(this);
    }

    public void setImageSize(int imageSize) {
        if (this.imageSize != imageSize) {
            this.imageSize = imageSize;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the checkbox is given this listener, so the cast holds.
        final CheckBox checkBox = (CheckBox) v;
        Image image = (Image) checkBox.getTag();
        RecyclerView.Adapter adapter = getRecyclerView().getAdapter();
        int position = (int) checkBox.getTag(R.id.multi_position);

        // The limit is only checked when selecting; deselecting is always allowed. Rebinding the
        // row resets the checkbox, which toggled itself on click, back to image.selected, which is
        // false.
        if (!image.selected && isSelectionFull()) {
            onSelectionFull();
            adapter.notifyItemChanged(position);
            return;
        }

        // Example: an unselected image at position 3 under the limit becomes selected, row 3
        // rebinds, and the listener gets onSelected(image, 3).
        image.selected = !image.selected;
        adapter.notifyItemChanged(position);
        if (selectListener != null) {
            selectListener.onSelected(image, position);
        }

    }

    /**
     * Subclasses decide the selection limit and what happens when it is reached.
     */
    public abstract boolean isSelectionFull();

    public abstract void onSelectionFull();
}
