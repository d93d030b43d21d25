/*
 * Shows one stock-take product with a selection checkbox, an expandable detail area and an
 * editable count and remark. bindProduct copies the product's temporary state into the views and
 * stores the product and its position as tags on the checkbox, count text and remark text. onClick
 * reads those tags back from the clicked view. The checkbox toggles selection, and each text view
 * opens an EditTextDialog whose listener writes the new count or remark. Every change ends in
 * notifyItemChanged for that position, so bindProduct redraws the row from the updated state.
 */
package com.pelveza.WeCB.adapter.holder;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.holder.base.ImageLoadingHolder;
import com.pelveza.WeCB.bean.InventoryProduct;
import com.pelveza.WeCB.view.EditTextConfirmListener;
import com.pelveza.WeCB.view.EditTextDialog;

/**
 * 盤點商品的Holder
 */
public class InventoryProductHolder extends ImageLoadingHolder implements View.OnClickListener {
    /** 复选框 */
    CheckBox checkBox;

    /** 展开标志 */
    ImageView expandIcon;

    /** 商品编码 */
    TextView codeText;

    /** 商品名称 */
    TextView nameText;

    /** 商品详情布局 */
    View detailLayout;

    /** 品牌 */
    TextView brandText;

    /** 系列 */
    TextView seriesText;

    /** 数量 */
    TextView inventoryText;

    /** 备注 */
    TextView remarkText;

    public InventoryProductHolder(View convertView) {
        super(convertView);
    }

    @Override
    public void onBindPosition(int position) {
        checkBox = (CheckBox) itemView.findViewById(R.id.cb_item_add_product);
        expandIcon = (ImageView) itemView.findViewById(R.id.iv_indicator_item_add_product);
        codeText = findTextView(R.id.tv_code_item_add_product);
        nameText = findTextView(R.id.tv_name_item_add_product);
        detailLayout = itemView.findViewById(R.id.layout_detail_item_add_product);
        brandText = findTextView(R.id.tv_brand_item_add_product);
        seriesText = findTextView(R.id.tv_series_item_add_product);
        inventoryText = findTextView(R.id.tv_inventory_item_add_product);
        remarkText = findTextView(R.id.tv_remark_item_add_product);
        // This holder is the single listener for all three views, and onClick tells them apart by
        // view id.
        checkBox.setOnClickListener(this);
        inventoryText.setOnClickListener(this);
        remarkText.setOnClickListener(this);
    }

    @Override
    public void onBindItem(int position, Object data, int flags) {
        bindProduct(position, (InventoryProduct)data, flags);
    }

    public void bindProduct(int position, InventoryProduct product, int flags) {
        // The tags are rewritten on each bind, so a click acts on the product and position last
        // bound to the view.
        checkBox.setTag(product);
        checkBox.setTag(R.id.position, position);
        checkBox.setChecked(product.mTemp.isSelected());
        // The expansion flag sets both the arrow icon and the detail area's visibility; onClick
        // here does not change it.
        expandIcon.setImageResource(
                product.mTemp.isExpand() ? R.drawable.ic_expand_less_grey600_24dp
                        : R.drawable.ic_expand_more_grey600_24dp
        );
        detailLayout.setVisibility(
                product.mTemp.isExpand() ? View.VISIBLE : View.GONE
        );

        codeText.setText(product.getProductCode());
        nameText.setText(product.getName());
        brandText.setText(product.getBrandName());
        seriesText.setText(product.getSeriesName());
        // The count is shown as the String.valueOf text of the stored result.
        inventoryText.setText(String.valueOf(product.mTemp.getResult()));
        remarkText.setText(product.mTemp.getRemark());
        inventoryText.setTag(product);
        inventoryText.setTag(R.id.position, position);
        remarkText.setTag(product);
        remarkText.setTag(R.id.position, position);
    }

    protected EditTextDialog createInputDialog(int titleRes, Context context, int inputType,
                                               String defaultValue, EditTextConfirmListener listener) {
        // Returns the dialog without showing it; callers call show().
        EditTextDialog inputDialog = new EditTextDialog(getContext(), inputType, defaultValue,
                listener);
        inputDialog.setTitle(titleRes);
        return inputDialog;
    }

    @Override
    public void onClick(View view) {
        InventoryProduct product = (InventoryProduct) view.getTag();
        // Each of the three registered views gets this tag in bindProduct, and the Integer
        // unboxing relies on it.
        final int position = (Integer) view.getTag(R.id.position);
        switch (view.getId()) {
            case R.id.cb_item_add_product:
                ((android.support.v7.widget.SimpleItemAnimator) getRecyclerView().getItemAnimator()).setSupportsChangeAnimations(false);
                product.mTemp.setSelected(!product.mTemp.isSelected());
                getRecyclerView().getAdapter().notifyItemChanged(position);
                break;
            case R.id.tv_inventory_item_add_product:
                // The dialog takes numbers only and starts with the current count;
                // InventoryAmountListener stores the confirmed value and refreshes this row.
                createInputDialog(R.string.inventory_amount, getContext(),
                        InputType.TYPE_CLASS_NUMBER, String.valueOf(product.mTemp.getResult()),
                        new InventoryAmountListener(this, product, position)).show();
                break;
            case R.id.tv_remark_item_add_product:
                // The dialog starts with the current remark; RemarkListener stores whatever text
                // is confirmed, an empty one included, and refreshes the row.
                createInputDialog(R.string._remark, getContext(), -1,
                        product.mTemp.getRemark(), new RemarkListener(this, product, position))
                        .show();
                break;
            default:
                break;
        }
    }
}
