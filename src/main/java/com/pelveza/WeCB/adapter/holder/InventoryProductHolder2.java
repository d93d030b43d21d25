/*
 * Binds one inventory product to a list row with a summary and an expandable detail section.
 * onBindPosition looks up the child views and attaches the holder's ProductCheckListener;
 * onBindItem then casts the item and hands it to bindData, which fills the views from the product
 * and its mTemp display state. In select mode the check box replaces the expand indicator. The
 * check box carries the product and its position as tags, so the listener can flip the selection
 * and ask the adapter to redraw that row.
 */
package com.pelveza.WeCB.adapter.holder;

import android.content.res.Resources;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.holder.base.ImageLoadingHolder;
import com.pelveza.WeCB.bean.InventoryProduct;

public class InventoryProductHolder2 extends ImageLoadingHolder {
    TextView nameView;
    CheckBox checkBox;
    ImageView indicatorView;

    TextView codeView;
    TextView typeView;
    TextView brandView;
    TextView seriesView;
    TextView stockNumberView;
    TextView inventoryNumberView;
    TextView resultView;
    TextView remarkView;

    View detailLayout;

    /**
     * Read only by bindData, so a change made through setSelectMode shows nothing until the row is
     * bound again.
     */
    boolean selectMode;

    /**
     * Made once per holder with a reference back to it, so a click can reach the adapter of the
     * holder's RecyclerView.
     */
    View.OnClickListener clickListener = new ProductCheckListener(this);

    public InventoryProductHolder2(View itemView) {
        super(itemView);
    }

    private void showStockResult(InventoryProduct product) {
        resultView.setText(product.getStockResultDesc());
        int result = product.calculateResult();
        int color = 0;
        Resources resources = getContext().getResources();
        // The value of calculateResult picks the text colour: 1 gives red_increase, 2 gives
        // green_reduce, and 0 or any other value falls back to black_75.
        switch (result) {
            case 0:
                color = resources.getColor(R.color.black_75);
                break;
            case 1:
                color = resources.getColor(R.color.red_increase);
                break;
            case 2:
                color = resources.getColor(R.color.green_reduce);
                break;
            default:
                color = resources.getColor(R.color.black_75);
        }
        resultView.setTextColor(color);
    }

    public void setSelectMode(boolean isSelectMode) {
        selectMode = isSelectMode;
    }

    public void bindData(int position, InventoryProduct product, int icon) {
        if (selectMode) {
            checkBox.setVisibility(View.VISIBLE);
            indicatorView.setVisibility(View.GONE);
        } else {
            checkBox.setVisibility(View.GONE);
            indicatorView.setVisibility(View.VISIBLE);
        }
        // Expansion state lives in the product's mTemp, not in the holder, so a recycled holder
        // shows the state of whichever product it is bound to.
        detailLayout.setVisibility(product.mTemp.isExpand() ? View.VISIBLE : View.GONE);
        int resId = product.mTemp.isExpand() ? R.drawable.ic_expand_less_grey600_24dp : R.drawable.ic_expand_more_grey600_24dp;
        indicatorView.setImageResource(resId);
        // ProductCheckListener reads both tags back; without them a click could not tell which
        // product to toggle or which position to refresh.
        checkBox.setTag(product);
        checkBox.setTag(R.id.position, position);
        checkBox.setChecked(product.mTemp.isSelected());
        nameView.setText(product.getProductName());
        codeView.setText(product.getProductCode());
        typeView.setText(product.getProductTypeDesc());
        brandView.setText(product.getBrandName());
        seriesView.setText(product.getSeriesName());
        // Both numbers are converted with toString, so a null stock or fact number makes binding
        // throw a NullPointerException.
        stockNumberView.setText(product.getStockNumber().toString());
        inventoryNumberView.setText(product.getFactNumber().toString());
        showStockResult(product);
        remarkView.setText(product.getRemark());
    }

    @Override
    public void onBindItem(int position, Object o, int icon) {
        InventoryProduct product = (InventoryProduct) o;
        bindData(position, product, icon);
    }

    @Override
    public void onBindPosition(int position) {
        // Every view field is assigned here, and bindData uses them without null checks, so this
        // must have run before any item is bound.
        detailLayout = itemView.findViewById(R.id.layout_detail_item_product);
        nameView = findTextView(R.id.tv_name_item_product);
        checkBox = (CheckBox) itemView.findViewById(R.id.cb_item_product);
        indicatorView = findImageView(R.id.iv_indicator_item_product);
        checkBox.setOnClickListener(clickListener);
        codeView = findTextView(R.id.tv_code_item_product);
        typeView = findTextView(R.id.tv_type_item_product);
        brandView = findTextView(R.id.tv_brand_item_product);
        seriesView = findTextView(R.id.tv_series_item_product);
        stockNumberView = findTextView(R.id.tv_stock_number_item_product);
        inventoryNumberView = findTextView(R.id.tv_invetory_number_item_product);
        resultView = findTextView(R.id.tv_result_item_product);
        remarkView = findTextView(R.id.tv_remark_item_product);
    }
}
