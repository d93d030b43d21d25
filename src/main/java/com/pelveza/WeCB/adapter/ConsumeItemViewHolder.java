/*
 * Fills one consume-order row in OrderConsumeAdapter's list with the order code, the formatted
 * total, and the day of month and weekday of the consume time. initView finds the views, and
 * bindItem casts the item and calls bindOrder. The price format, calendar and week names belong to
 * the adapter and are shared by all its rows.
 */
package com.pelveza.WeCB.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.holder.base.BaseImageHolder;
import com.pelveza.WeCB.bean.SimpleUserOrder;
import com.pelveza.WeCB.util.TextChecks;

import java.util.Calendar;

public class ConsumeItemViewHolder extends BaseImageHolder {

	final OrderConsumeAdapter adapter;
	Context context;
	protected TextView orderCodeText;
	protected TextView totalText;
	private TextView consumeDayText;
	private TextView consumeWeekText;

	public ConsumeItemViewHolder(OrderConsumeAdapter adapter, Context context) {
		super(context);
		this.adapter = adapter;
		this.context = context;
	}

	public void bindOrder(int position, SimpleUserOrder order, int typeCode) {
		orderCodeText.setText(order.getOrderCode());
		// A null price clears the field, so a recycled row shows no earlier total.
		if (order.getConsumePrice() != null) {
			// priceFormat keeps one decimal, so 7 shows as "¥7.0" and 7.46 as "¥7.5".
			totalText.setText("¥"
					+ adapter.priceFormat.format(order.getConsumePrice()
							.doubleValue()));
		} else {
			totalText.setText("");
		}
		if (!TextChecks.isEmpty(order.getConsumeTime())) {
			// consumeTime is a decimal string of milliseconds, and a non-numeric string makes
			// parseLong throw NumberFormatException. Each bind overwrites the adapter's single
			// calendar, so its fields are read right after it is set.
			adapter.calendar.setTimeInMillis(Long.parseLong(order
					.getConsumeTime()));
			consumeDayText.setText(adapter.calendar.get(Calendar.DAY_OF_MONTH)
					+ "日");
			// DAY_OF_WEEK runs from 1 (Sunday) to 7, so weekNames must start with Sunday;
			// Wednesday gives 4 and therefore index 3.
			consumeWeekText.setText(adapter.weekNames[adapter.calendar
					.get(Calendar.DAY_OF_WEEK) - 1]);

		} else {
			consumeDayText.setText("");
			consumeWeekText.setText("");
		}
	}

	@Override
	public void bindItem(int position, Object item, int typeCode) {
		SimpleUserOrder order = (SimpleUserOrder) item;
		bindOrder(position, order, typeCode);
	}

	@Override
	public void initView(View parent, int typeCode) {
		orderCodeText = findTextView(R.id.tv_order_no);
		totalText = findTextView(R.id.tv_order_total);
		consumeDayText = findTextView(R.id.item_consume_day);
		consumeWeekText = findTextView(R.id.item_consume_week);
	}

	@Override
	public int getLayoutResId() {
		return R.layout.item_member_consume;
	}

}
