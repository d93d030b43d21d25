/*
 * Binds a count-based order product with its name, total and remaining counts (with the 次 suffix),
 * end date and consumption date. It reuses the composite_* view ids, and onBindPosition must run
 * first to fill the fields.
 */
package com.pelveza.WeCB.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.holder.base.ImageLoadingHolder;
import com.pelveza.WeCB.bean.OrderProduct;
import com.pelveza.WeCB.util.DateFormatHelper;

public class TimesProductViewHolder extends ImageLoadingHolder {

    protected TextView nameView;
    protected TextView totalsView;
    protected TextView remainsView;
    protected TextView endTimeView;
    protected TextView buyTimeView;

    public TimesProductViewHolder(View itemView) {
        super(itemView);
    }

    public void bindProduct(int position, OrderProduct product, int type) {
        // Unlike CompositeProductViewHolder, this has no fallback to a type description.
        nameView.setText(product.getProductName());

        // A null count leaves the text view untouched; for example, 10 total shows as 10次.
        if (product.getTotalTimes() != null) {
            totalsView.setText(product.getTotalTimes() + "次");
        }
        if (product.getRemainderTimes() != null) {
            remainsView.setText(product.getRemainderTimes() + "次");
        }
        endTimeView.setText(DateFormatHelper.formatMillis(product.getEndTime(), DateFormatHelper.FORMAT_Y_M_D));
        // Unlike CompositeProductViewHolder, the second date comes from getConsumeTime rather than
        // getBeginTime, and the total comes from getTotalTimes rather than getTreatTimes.
        buyTimeView.setText(DateFormatHelper.formatMillis(product.getConsumeTime(), DateFormatHelper.FORMAT_Y_M_D));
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
    }

}
