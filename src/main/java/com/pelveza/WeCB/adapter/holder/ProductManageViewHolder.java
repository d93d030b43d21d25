/*
 * Shows a product row with a selection checkbox on top of the base edit row. bindView wires the
 * checkbox once, and bindData copies the item's selected flag into it and stores the item and its
 * adapter position as view tags. A click flips that flag, asks the adapter to rebind the row, then
 * calls the onItemCheckedChanged hook, which does nothing here.
 */
package com.pelveza.WeCB.adapter.holder;

import android.view.View;
import android.widget.CheckBox;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.bean.TransProduct;

public class ProductManageViewHolder extends BaseProductEditViewItem {
    CheckBox mCheckBox;

    public ProductManageViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(int mViewType) {
        super.bindView(mViewType);
        mCheckBox = (CheckBox) itemView.findViewById(R.id.cb_item_pro_manage);
        mCheckBox.setOnClickListener(mCheckBoxListener);
    }

    @Override
    public void bindData(int position, TransProduct mItem, int mViewType) {
        super.bindData(position, mItem, mViewType);
        mCheckBox.setChecked(mItem.getTemp().isSelected());
        mCheckBox.setTag(mItem);
        // The position is kept under its own key, so the click listener can read both the item and
        // its position back from the one view.
        mCheckBox.setTag(R.id.position, position);
    }

    protected void onItemCheckedChanged(int position, TransProduct item) {
    }

    View.OnClickListener mCheckBoxListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            TransProduct mItem = (TransProduct) v.getTag();
            mItem.getTemp().setSelected(!mItem.getTemp().isSelected());
            int position = (int) v.getTag(R.id.position);
            getRecyclerView().getAdapter().notifyItemChanged(position);
            onItemCheckedChanged(position, mItem);
        }
    };
}
