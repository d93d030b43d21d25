/*
 * Binds one row for an image directory. initView resolves the name, count and tag views from
 * item_directory, so it must run before bindDirectory. bindDirectory fills them and shows the tag
 * icon only on the row whose position equals the index last passed to setSelectedPosition.
 */
package com.fennotix.ui.image_selector.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennotix.framework.ui.listitem.adapter.ItemViewAdapter;
import com.fennotix.framework.ui.listitem.adapter.PositionSelectable;
import com.fennotix.ui.R;
import com.fennotix.ui.image_selector.bean.ImageDirectory;

public class DirectoryViewHolder extends ItemViewAdapter implements PositionSelectable {

    TextView nameText;
    TextView countText;
    ImageView tagView;

    /**
     * Defaults to 0, so the first row is marked until setSelectedPosition is called.
     */
    int selectedIndex;

    public DirectoryViewHolder(Context context) {
        super(context);
    }

    public void bindDirectory(int position, ImageDirectory dir, int groupPosition) {
        nameText.setText(dir.name);
        // The count comes from getImageCount, which leaves one item out for the all-images entry,
        // followed by the counter character 张.
        countText.setText(dir.getImageCount() + "张");
        tagView.setVisibility(selectedIndex == position ? View.VISIBLE : View.GONE);
    }

    @Override
    public void bindItem(int position, Object item, int groupPosition) {
        bindDirectory(position, (ImageDirectory) item, groupPosition);
    }

    @Override
    public void initView(View itemView, int type) {
        nameText = findTextView(R.id.tv_name_item_dir);
        countText = findTextView(R.id.tv_count_item_dir);
        tagView = findImageView(R.id.iv_tag_item_dir);
    }

    @Override
    public void setSelectedPosition(int position) {
        selectedIndex = position;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_directory;
    }
}
