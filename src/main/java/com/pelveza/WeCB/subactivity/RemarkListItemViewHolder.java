/*
 * Binds one ShopUserRemark to a row of MemberRemarkListActivity's remark list, showing its type
 * name and remark text in the item_member_remark_list layout.
 */
package com.pelveza.WeCB.subactivity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.holder.base.BaseImageHolder;
import com.pelveza.WeCB.bean.ShopUserRemark;

class RemarkListItemViewHolder extends BaseImageHolder {

    final MemberRemarkListActivity activity;

    public RemarkListItemViewHolder(MemberRemarkListActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    protected TextView typeView;
    protected TextView contentView;

    /**
     * initView must run before any bind, since it sets the two TextViews used here; index and
     * viewType are not read.
     */
    public void bindRemark(int index, ShopUserRemark shopUserRemark, int viewType) {
        this.typeView.setText(shopUserRemark.getTypeName());
        this.contentView.setText(shopUserRemark.getRemark());
    }

    @Override
    public void bindItem(int index, Object item, int viewType) {
        // The item is cast to ShopUserRemark, so any other object in the list throws
        // ClassCastException.
        bindRemark(index, (ShopUserRemark) item, viewType);
    }

    @Override
    public void initView(View view, int viewType) {
        this.typeView = findTextView(R.id.item_remark_type);
        this.contentView = findTextView(R.id.item_remark_content);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_member_remark_list;
    }
}
