/*
 * Renders one treatment-card OrderProduct row with an expandable section. onBindPosition finds the
 * text views and the expand layout, and onBindItem casts the item and calls bindProduct.
 * bindProduct writes name, type label, price, consume date and total count, then shows or hides
 * the expand layout from the item's mTemp state. Visibility is set on both branches because the
 * view is recycled, so a row never inherits another item's expanded state.
 */
package com.pelveza.WeCB.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.holder.base.ImageLoadingHolder;
import com.pelveza.WeCB.bean.OrderProduct;
import com.pelveza.WeCB.bean.OrderProduct.OrderProductTypeEnum;
import com.pelveza.WeCB.util.DateFormatHelper;

public class TreatCardViewHolder extends ImageLoadingHolder {

	final OrderProductAdapter adapter;
	private TextView typeText;
	private TextView nameText;
	private TextView timeText;
	protected TextView priceText;
	protected TextView timesText;
	protected TextView remainsText;
	LinearLayout expandLayout;

	public TreatCardViewHolder(final OrderProductAdapter adapter, View itemView) {
		super(itemView);
		this.adapter = adapter;

	}

	public void bindProduct(int index, OrderProduct orderProductBean,
			int typeCode) {
		nameText.setText(orderProductBean.getProductName());
		typeText.setText(OrderProductTypeEnum.getNameByCode(typeCode));
		if (orderProductBean.getProductPrice() != null) {
			// Double.toString output, for example 10 becomes "10.0". A null price clears the field.
			priceText.setText(orderProductBean.getProductPrice().doubleValue()
					+ "");
		} else {
			priceText.setText("");
		}
		// 0 means no consume time, and the field is cleared.
		if (orderProductBean.getConsumeTime() != 0) {
			timeText.setText(DateFormatHelper.formatMillis(
					orderProductBean.getConsumeTime(),
					DateFormatHelper.FORMAT_Y_M_DD));
		} else {
			timeText.setText("");
		}
		if (orderProductBean.getTotalTimes() != null) {
			// Total count gets the "次" suffix, so 10 becomes "10次"; a null total blanks the field.
			timesText.setText(orderProductBean.getTotalTimes() + "次");
		} else {
			timesText.setText("");
		}

		// mTemp must be non-null here. The expand flag lives on the item, not the view, so it
		// survives the row being recycled.
		if (orderProductBean.mTemp.isExpand()) {
			expandLayout.setVisibility(View.VISIBLE);
		} else {
			expandLayout.setVisibility(View.GONE);
		}

	}

	@Override
	public void onBindItem(int position, Object item, int typeCode) {
		OrderProduct orderProductBean = (OrderProduct) item;
		bindProduct(position, orderProductBean, typeCode);
	}

	@Override
	public void onBindPosition(int typeCode) {
		nameText = findTextView(R.id.catalog_name);
		typeText = findTextView(R.id.catalog_type);
		priceText = findTextView(R.id.treat_price);
		timesText = findTextView(R.id.treat_times);
		timeText = findTextView(R.id.treatcard_time);
		remainsText = findTextView(R.id.treatcard_remains);
		expandLayout = (LinearLayout) itemView.findViewById(
				R.id.expand_layout);
	}

}
