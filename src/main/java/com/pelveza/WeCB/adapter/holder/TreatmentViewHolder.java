/*
 * Shows one treatment card order: the product name, the total and remaining session counts, and
 * the end and purchase dates. onBindPosition assigns the five text views that bindOrder fills from
 * an OrderProduct.
 */
package com.pelveza.WeCB.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.holder.base.ImageLoadingHolder;
import com.pelveza.WeCB.bean.OrderProduct;
import com.pelveza.WeCB.util.DateFormatHelper;

public class TreatmentViewHolder extends ImageLoadingHolder {

	protected TextView nameText;
	protected TextView totalText;
	protected TextView remainsText;
	protected TextView endTimeText;
	protected TextView buyTimeText;

	public TreatmentViewHolder(View itemView) {
		super(itemView);
	}

	@Override
	public void onBindItem(int position, Object item,int flag) {
		// The item must be an OrderProduct; any other type fails this cast with a
		// ClassCastException.
		bindOrder(position, (OrderProduct) item,flag);
	}

	public void bindOrder(int position, OrderProduct orderDetail,int flag) {
		nameText.setText(orderDetail.getProductName());
		// Counts get the "次" suffix, e.g. 10 becomes "10次". A null count clears that text.
		if (orderDetail.getTreatTimes() != null)
			totalText.setText(orderDetail.getTreatTimes() + "次");
		else
			totalText.setText("");
		if (orderDetail.getRemainderTimes() != null)
			remainsText.setText((orderDetail.getRemainderTimes() + "次"));
		else
			remainsText.setText("");

		// Both dates are millisecond values formatted with FORMAT_Y_M_D, and the purchase date
		// comes from getConsumeTime.
		endTimeText
				.setText(DateFormatHelper.formatMillis(
						orderDetail.getEndTime(),
						DateFormatHelper.FORMAT_Y_M_D));
		buyTimeText.setText(DateFormatHelper.formatMillis(orderDetail
				.getConsumeTime(), DateFormatHelper.FORMAT_Y_M_D));
	}

	@Override
	public void onBindPosition(int position) {
		// Must run before bindOrder, which writes to each of these views.
		nameText = findTextView(R.id.treate_name);
		totalText = findTextView(R.id.treat_totals);
		remainsText = findTextView(R.id.treatcard_remains);
		endTimeText = findTextView(R.id.treat_endtimes);
		buyTimeText = findTextView(R.id.treat_buytimes);
	}

}
