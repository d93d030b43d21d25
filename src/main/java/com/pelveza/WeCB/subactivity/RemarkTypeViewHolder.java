/*
 * Draws one UserRemarkType row in the remark type list: the name, plus a check icon and red text
 * when the row's position matches the adapter's selectedPosition.
 */
package com.pelveza.WeCB.subactivity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.holder.base.BaseImageHolder;
import com.pelveza.WeCB.bean.UserRemarkType;

class RemarkTypeViewHolder extends BaseImageHolder {

    final RemarkTypeAdapter adapter;

    public RemarkTypeViewHolder(RemarkTypeAdapter adapter, Context context) {
        super(context);
        this.adapter = adapter;
    }

    protected TextView typeNameView;
    protected ImageView selectedIcon;

    public void bindRemarkType(int position, UserRemarkType tag, int viewType) {
        this.typeNameView.setText(tag.getTypeName());
        // Both branches set the text color and the icon visibility, so a recycled row drops the
        // highlight of the item it showed before. The -1 check keeps every row plain when nothing
        // is selected.
        if (this.adapter.selectedPosition != -1 && position == this.adapter.selectedPosition) {
            this.typeNameView.setTextColor(getContext().getResources().getColor(R.color.main_red));
            this.selectedIcon.setVisibility(View.VISIBLE);
        } else {
            this.typeNameView.setTextColor(getContext().getResources().getColor(R.color.black_50));
            this.selectedIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindItem(int position, Object item, int viewType) {
        // The cast requires the list to hold only UserRemarkType objects.
        bindRemarkType(position, (UserRemarkType) item, viewType);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_remar_type;
    }

    @Override
    public void initView(View view, int viewType) {
        this.typeNameView = findTextView(R.id.remark_type_name);
        this.selectedIcon = findImageView(R.id.img_selected);
    }
}
