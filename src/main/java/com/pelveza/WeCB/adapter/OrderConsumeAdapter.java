/*
 * Lists a member's consume orders with sticky month headers. The base ItemAdapter builds each row
 * through createItem as a ConsumeItemViewHolder. StickyListHeadersAdapter groups rows by
 * getHeaderId and draws each group's header through getHeaderView with a ConsumeHeaderViewHolder.
 * The calendar, week names and price format are shared by all row holders.
 */
package com.pelveza.WeCB.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.emilsjolander.components.stickylistheaders.StickyListHeadersAdapter;
import com.fennotix.framework.ui.listitem.adapter.ItemAdapter;
import com.fennotix.framework.ui.listitem.adapter.ItemBinder;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.bean.SimpleUserOrder;
import com.pelveza.WeCB.util.DateFormatHelper;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.List;

public class OrderConsumeAdapter extends ItemAdapter implements StickyListHeadersAdapter {

	Context context;
	Calendar calendar;
	String[] weekNames;
	/**
	 * One day in milliseconds: 24 × 3600 × 1000 = 86,400,000, which fits in int.
	 */
	long dayMillis = 24 * 3600 * 1000;
	DecimalFormat priceFormat = new DecimalFormat("0.0");

	public OrderConsumeAdapter(Context context, List dataList,
			final ListView absListView) {
		super(context, dataList, absListView);
		this.context = context;
		calendar = Calendar.getInstance();
		weekNames = context.getResources().getStringArray(R.array.week);
	}

	@Override
	public ItemBinder createItem(Context context, int typeCode) {
		return new ConsumeItemViewHolder(this, context);
	}

	@Override
	public long getHeaderId(int position) {
		SimpleUserOrder order = (SimpleUserOrder) getItem(position);
		long time = DateFormatHelper.parseToMillis(
				DateFormatHelper.formatTimestamp(order.getCreateTime(),
						DateFormatHelper.FORMAT_YEAR_MONTH_CN),
				DateFormatHelper.FORMAT_YEAR_MONTH_CN);
		return time;
	}

	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		ConsumeHeaderViewHolder holder = null;
		// Only a freshly inflated view gets a new holder and view lookup; a recycled view brings
		// its holder in its tag.
		if (convertView == null) {
			holder = new ConsumeHeaderViewHolder(this);
			convertView = View.inflate(context, R.layout.item_headview, null);
			holder.bindViews(convertView, 0);
			convertView.setTag(holder);
		} else {
			holder = (ConsumeHeaderViewHolder) convertView.getTag();
		}
		SimpleUserOrder order = (SimpleUserOrder) getItem(position);
		holder.bindOrder(position, order, 0);

		return convertView;
	}

}
