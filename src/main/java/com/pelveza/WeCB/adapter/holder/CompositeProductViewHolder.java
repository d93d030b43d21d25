/*
 * Binds an order product to a row that shows either usage counts or a total price, chosen by the
 * type code, plus a name and purchase and end dates. onBindPosition looks up every view first, and
 * bindProduct then only writes to those views.
 */
package com.pelveza.WeCB.adapter.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.holder.base.ImageLoadingHolder;
import com.pelveza.WeCB.bean.OrderProduct;
import com.pelveza.WeCB.util.DateFormatHelper;
import com.pelveza.WeCB.util.TextChecks;

import java.text.DecimalFormat;

public class CompositeProductViewHolder extends ImageLoadingHolder {

    protected TextView nameView;
    protected TextView totalsView;
    protected TextView remainsView;
    protected TextView endTimeView;
    protected TextView buyTimeView;
    protected TextView priceView;
    protected LinearLayout timesLayout;
    protected LinearLayout priceLayout;

    /**
     * Always gives two decimals, so a sum price of 12.5 shows as 12.50.
     */
    DecimalFormat priceFormat = new DecimalFormat("0.00");

    public CompositeProductViewHolder(View itemView) {
        super(itemView);
    }

    public void bindProduct(int position, OrderProduct product, int type) {
        // The apparatus and attendance codes show the times layout and hide the price layout; any
        // other code does the opposite.
        if (type == OrderProduct.OrderProductTypeEnum.apparatus.getCode() || type == OrderProduct.OrderProductTypeEnum.attendance.getCode()) {
            timesLayout.setVisibility(View.VISIBLE);
            priceLayout.setVisibility(View.GONE);

            // A null count leaves this text view untouched rather than clearing it.
            if (product.getTreatTimes() != null) {
                totalsView.setText(product.getTreatTimes() + "次");
            }
            if (product.getRemainderTimes() != null) {
                remainsView.setText(product.getRemainderTimes() + "次");
            }
        } else {
            timesLayout.setVisibility(View.GONE);
            priceLayout.setVisibility(View.VISIBLE);

            if (product.getSumPrice() != null) {
                priceView.setText(priceFormat.format(product.getSumPrice()
                        .doubleValue()));
            }
        }
        // Falls back to the product type description when TextChecks finds the product name empty.
        if (!TextChecks.isEmpty(product.getProductName())) {
            nameView.setText(product.getProductName());
        } else {
            nameView.setText(product.getProductTypeDesc());
        }
        // The end date comes from getEndTime and the purchase date from getBeginTime, and both are
        // formatted with FORMAT_Y_M_D.
        endTimeView.setText(DateFormatHelper.formatMillis(product.getEndTime(), DateFormatHelper.FORMAT_Y_M_D));
        buyTimeView.setText(DateFormatHelper.formatMillis(product.getBeginTime(), DateFormatHelper.FORMAT_Y_M_D));
    }


    @Override
    public void onBindItem(int position, Object data, int type) {
        bindProduct(position, (OrderProduct) data, type);
    }

    @Override
    public void onBindPosition(int position) {
        nameView = findTextView(R.id.composite_name);
        totalsView = findTextView(R.id.composite_totals);
        remainsView = findTextView(R.id.composite_remains);
        endTimeView = findTextView(R.id.composite_endtimes);
        buyTimeView = findTextView(R.id.composite_buytimes);
        // Both layouts are cast to LinearLayout, so the layout file must use that type for these
        // ids.
        timesLayout = (LinearLayout) findView(R.id.layout_times);
        priceLayout = (LinearLayout) findView(R.id.layout_price);
        priceView = findTextView(R.id.composite_price);
    }
}
