/*
 * Shows an inventory product row that can be selected, expanded to show details, and edited in
 * place. bindView finds the views once and routes clicks on the checkbox, count and remark to this
 * holder's onClick. bindData fills the views from the item and its mTemp state, and tags each
 * clickable view with the item and its position. onClick reads those tags back, changes mTemp
 * through a toggle or an edit dialog, and asks the adapter to rebind that position so the row
 * shows the new state.
 */
package com.pelveza.WeCB.adapter.holder;

import android.content.Context;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennotix.framework.util.StringUtil;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.holder.abs.RecyclerViewItemImpl;
import com.pelveza.WeCB.bean.InventoryProduct;
import com.pelveza.WeCB.view.EditTextDialog;

public class ProductViewHolder extends RecyclerViewItemImpl<InventoryProduct> implements View.OnClickListener {
    TextView tv_code;
    TextView tv_name;
    TextView tv_brand;
    TextView tv_series;
    TextView tv_result;
    TextView tv_remark;

    ImageView mIndicator;

    CheckBox mCheckBox;
    View mLayoutDetail;

    public ProductViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(int mViewType) {
        mCheckBox = (CheckBox) itemView.findViewById(R.id.cb_item_add_product);
        mIndicator = (ImageView) itemView.findViewById(R.id.iv_indicator_item_add_product);
        tv_code = findTextView(R.id.tv_code_item_add_product);
        tv_name = findTextView(R.id.tv_name_item_add_product);
        mLayoutDetail = itemView.findViewById(R.id.layout_detail_item_add_product);
        tv_brand = findTextView(R.id.tv_brand_item_add_product);
        tv_series = findTextView(R.id.tv_series_item_add_product);
        tv_result = findTextView(R.id.tv_inventory_item_add_product);
        tv_remark = findTextView(R.id.tv_remark_item_add_product);
        // click
        mCheckBox.setOnClickListener(this);
        tv_result.setOnClickListener(this);
        tv_remark.setOnClickListener(this);
    }

    @Override
    public void bindData(int position, InventoryProduct mItem, int mViewType) {
        // The checkbox, count and remark views all carry the item under the default tag and the
        // position under R.id.position, because onClick reads both from whichever view was
        // clicked.
        mCheckBox.setTag(mItem);
        mCheckBox.setTag(R.id.position, position);
        mCheckBox.setChecked(mItem.mTemp.isSelected());
        // The expand flag drives both the arrow icon and whether the detail block is shown, so the
        // two always change together.
        mIndicator.setImageResource(mItem.mTemp.isExpand() ? R.drawable.ic_expand_less_grey600_24dp : R.drawable
                .ic_expand_more_grey600_24dp);
        mLayoutDetail.setVisibility(mItem.mTemp.isExpand() ? View.VISIBLE : View.GONE);
        tv_code.setText(mItem.getProductCode());
        tv_name.setText(mItem.getName());

        tv_brand.setText(mItem.getBrandName());
        tv_series.setText(mItem.getSeriesName());
        tv_result.setText(String.valueOf(mItem.mTemp.getResult()));
        tv_remark.setText(mItem.mTemp.getRemark());

        tv_result.setTag(mItem);
        tv_result.setTag(R.id.position, position);
        tv_remark.setTag(mItem);
        tv_remark.setTag(R.id.position, position);
    }

    @Override
    public void onClick(View v) {
        // Both tags are read before the switch, so every view that sends clicks here must carry
        // the item and position tags set in bindData.
        final InventoryProduct mItem = (InventoryProduct) v.getTag();
        final int position = (int) v.getTag(R.id.position);
        EditTextDialog dialog = null;
        switch (v.getId()) {
            case R.id.cb_item_add_product:
                ((SimpleItemAnimator) getRecyclerView().getItemAnimator()).setSupportsChangeAnimations(false);
                mItem.mTemp.setSelected(!mItem.mTemp.isSelected());
                getRecyclerView().getAdapter().notifyItemChanged(position);
                break;
            case R.id.tv_inventory_item_add_product:
                dialog = this.createEditTextDialog(R.string.inventory_amount, getContext(), InputType
                        .TYPE_CLASS_NUMBER, String.valueOf(mItem.mTemp.getResult()), new
                        EditTextDialog.OnEditTextFinishedListener() {
                    @Override
                    public void onEditTextFinish(EditText et, String text) {
                        // Blank input leaves the count unchanged. So does text that
                        // Integer.valueOf rejects, such as "12a" or a number too large for an int;
                        // in those cases the rebind is skipped too.
                        if (!StringUtil.isEmpty(text)) {
                            try {
                                mItem.mTemp.setResult(Integer.valueOf(text));
                            } catch (NumberFormatException e) {
                                return;
                            }
                            getRecyclerView().getAdapter().notifyItemChanged(position);
                        }
                    }
                });
                dialog.show();
                break;
            case R.id.tv_remark_item_add_product:
                // The remark dialog starts from the current remark, and whatever text comes back,
                // empty included, replaces it before the row is rebound.
                dialog = this.createEditTextDialog(R.string._remark, getContext(), -1,
                        mItem.mTemp.getRemark(), new
                                EditTextDialog.OnEditTextFinishedListener() {
                            @Override
                            public void onEditTextFinish(EditText et, String text) {
                                mItem.mTemp.setRemark(text);
                                getRecyclerView().getAdapter().notifyItemChanged(position);
                            }
                        });
                dialog.show();
                break;
        }
    }

    /**
     * Builds the dialog from the holder's getContext() with the given input type, starting text
     * and finish listener, and titles it from the string resource; subclasses can override it to
     * supply a different dialog.
     */
    protected EditTextDialog createEditTextDialog(int title, Context context, int inputType, String text,
            EditTextDialog.OnEditTextFinishedListener listener) {
        EditTextDialog dialog = new EditTextDialog(getContext(),
                inputType, text, listener);
        dialog.setTitle(title);
        return dialog;
    }
}
