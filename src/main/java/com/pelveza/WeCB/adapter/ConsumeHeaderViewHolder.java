/*
 * Holds and fills the month header view for OrderConsumeAdapter's sticky list; the adapter keeps
 * one instance in each header view's tag.
 */
package com.pelveza.WeCB.adapter;

import android.view.View;
import android.widget.TextView;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.bean.SimpleUserOrder;
import com.pelveza.WeCB.util.DateFormatHelper;

class ConsumeHeaderViewHolder {

	final OrderConsumeAdapter adapter;
	private TextView catalogText;

	ConsumeHeaderViewHolder(OrderConsumeAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * catalogText comes from bindViews, which must run first; the label is the create time
	 * formatted with FORMAT_YEAR_MONTH_CN.
	 */
	public void bindOrder(int position, SimpleUserOrder order, int typeCode) {
		catalogText.setText(DateFormatHelper.formatTimestamp(
				order.getCreateTime(), DateFormatHelper.FORMAT_YEAR_MONTH_CN));
	}

	public void bindViews(View parent, int typeCode) {
		catalogText = (TextView) parent.findViewById(R.id.catalog);
	}

}
