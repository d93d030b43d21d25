/*
 * Fills one row of the item_series_manage layout with a tag's name. getLayoutId names the row
 * layout, bindView finds the name view, and bindData sets its text from the item.
 */
package com.pelveza.WeCB.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.holder.abs.ListViewItemImpl;
import com.pelveza.WeCB.bean.TransTag;

public class SeriesViewHolder extends ListViewItemImpl<TransTag> {

    public SeriesViewHolder(Context mContext) {
        super(mContext);
    }

    TextView tv_name;

    @Override
    public void bindView(View convertView, int mViewType) {
        tv_name = findTextView(R.id.tv_name_item_series);
    }
    
    @Override
    public void bindData(int position, TransTag mItem, int mViewType) {
        tv_name.setText(mItem.getTagName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_series_manage;
    }
}
