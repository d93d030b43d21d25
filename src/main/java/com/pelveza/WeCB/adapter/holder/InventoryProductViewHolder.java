/*
 * Shows one product of an inventory check as an expandable row. The row has a name line with
 * either a selection checkbox or an expand indicator, and a detail block with code, type, brand,
 * series, stock count, counted number, result and remark. Per-row state (selected, expanded) lives
 * in the item's mTemp rather than in the holder, so it follows the item when holders are reused. A
 * checkbox click flips mTemp's selection and asks the adapter to rebind that position.
 * showCheckBox switches between checkbox and indicator on the next bind.
 */
package com.pelveza.WeCB.adapter.holder;

import android.content.res.Resources;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.holder.abs.RecyclerViewItemImpl;
import com.pelveza.WeCB.bean.InventoryProduct;

public class InventoryProductViewHolder extends RecyclerViewItemImpl<InventoryProduct> {

    View mDetailView;
    CheckBox mCheckBox;
    ImageView mIndicator;

    TextView tv_productName;
    TextView tv_code;
    TextView tv_type;
    TextView tv_brand;
    TextView tv_series;
    TextView tv_stockNumber;
    TextView tv_inventoryNumber;
    TextView tv_result;
    TextView tv_remark;

    boolean showCheckBox;

    View.OnClickListener mCheckBoxListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The item and position come from tags that bindData sets, so the listener acts on
            // whatever row is currently bound, not the one bound when the listener was created.
            InventoryProduct mItem = (InventoryProduct) v.getTag();
            mItem.mTemp.setSelected(!mItem.mTemp.isSelected());

            int position = (int) v.getTag(R.id.position);
            // Rebinding redraws the checkbox from mTemp, keeping it in step with the selection
            // state.
            getRecyclerView().getAdapter().notifyItemChanged(position);
        }
    };

    public InventoryProductViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(int mViewType) {
        mDetailView = itemView.findViewById(R.id.layout_detail_item_product);
        tv_productName = findTextView(R.id.tv_name_item_product);

        mCheckBox = (CheckBox) itemView.findViewById(R.id.cb_item_product);
        mIndicator = findImageView(R.id.iv_indicator_item_product);
        // The listener is attached once here; per-row data reaches it only through the checkbox
        // tags.
        mCheckBox.setOnClickListener(mCheckBoxListener);


        tv_code = findTextView(R.id.tv_code_item_product);
        tv_type = findTextView(R.id.tv_type_item_product);
        tv_brand = findTextView(R.id.tv_brand_item_product);
        tv_series = findTextView(R.id.tv_series_item_product);
        tv_stockNumber = findTextView(R.id.tv_stock_number_item_product);
        tv_inventoryNumber = findTextView(R.id.tv_invetory_number_item_product);
        tv_result = findTextView(R.id.tv_result_item_product);
        tv_remark = findTextView(R.id.tv_remark_item_product);

    }

    @Override
    public void bindData(int position, InventoryProduct mItem, int mViewType) {
        if (showCheckBox) {
            mCheckBox.setVisibility(View.VISIBLE);
            mIndicator.setVisibility(View.GONE);
        } else {
            mCheckBox.setVisibility(View.GONE);
            mIndicator.setVisibility(View.VISIBLE);
        }
        // Detail visibility and indicator icon both follow mTemp's expand flag: the "less" icon
        // when expanded, the "more" icon when collapsed.
        mDetailView.setVisibility(mItem.mTemp.isExpand() ? View.VISIBLE : View.GONE);
        mIndicator.setImageResource(mItem.mTemp.isExpand() ? R.drawable.ic_expand_less_grey600_24dp : R.drawable.ic_expand_more_grey600_24dp);
        mCheckBox.setTag(mItem);
        mCheckBox.setTag(R.id.position, position);
        mCheckBox.setChecked(mItem.mTemp.isSelected());

        tv_productName.setText(mItem.getProductName());
        tv_code.setText(mItem.getProductCode());
        tv_type.setText(mItem.getProductTypeDesc());
        tv_brand.setText(mItem.getBrandName());
        tv_series.setText(mItem.getSeriesName());
        tv_stockNumber.setText(mItem.getStockNumber().toString());
        tv_inventoryNumber.setText(mItem.getFactNumber().toString());
        setUpResultText(mItem);
        tv_remark.setText(mItem.getRemark());

    }


    private void setUpResultText(InventoryProduct mItem) {
        tv_result.setText(mItem.getStockResultDesc());
        // calculateResult picks the color: 1 uses red_increase, 2 uses green_reduce, and 0 or any
        // other value uses black_75.
        int result = mItem.calculateResult();
        Resources res = getContext().getResources();
        int color;
        switch (result) {
            case 1:
                color = res.getColor(R.color.red_increase);
                break;
            case 2:
                color = res.getColor(R.color.green_reduce);
                break;
            case 0:
            default:
                color = res.getColor(R.color.black_75);
                break;
        }
        tv_result.setTextColor(color);
    }

    /**
     * Takes effect only when rows are next bound, because bindData reads the flag.
     */
    public void showCheckBox(boolean ck) {
        this.showCheckBox = ck;
    }
}
