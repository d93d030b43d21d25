/*
 * Renders one treatment-consumption OrderProduct row with name, type label, price, consume date
 * and total count. onBindPosition stores the five text views, and onBindItem casts the item and
 * calls bindProduct. bindProduct rewrites each field on every bind and blanks those whose value is
 * null or 0, so recycled rows show no earlier item's text. onBindPosition must run before any
 * bind, because the fields start null.
 */
package com.pelveza.WeCB.adapter;

import android.view.View;
import android.widget.TextView;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.holder.base.ImageLoadingHolder;
import com.pelveza.WeCB.bean.OrderProduct;
import com.pelveza.WeCB.bean.OrderProduct.OrderProductTypeEnum;
import com.pelveza.WeCB.util.DateFormatHelper;

public class TreatmentViewHolder extends ImageLoadingHolder {

	final OrderProductAdapter adapter;
	protected TextView nameText;
	protected TextView typeText;
	protected TextView timesText;
	protected TextView priceText;
	protected TextView timeText;

	public TreatmentViewHolder(final OrderProductAdapter adapter,
			View itemView) {
		super(itemView);
		this.adapter = adapter;

	}

	public void bindProduct(int index, OrderProduct orderProduct, int typeCode) {
		nameText.setText(orderProduct.getProductName());
		typeText.setText(OrderProductTypeEnum.getNameByCode(typeCode));
		if (orderProduct.getProductPrice() != null) {
			// Double.toString output, for example 10 becomes "10.0". A null price clears the field.
			priceText.setText(orderProduct.getProductPrice().doubleValue()
					+ "");
		} else {
			priceText.setText("");
		}
		// A consume time of 0 counts as unset and clears the field.
		if (orderProduct.getConsumeTime() != 0) {
			timeText.setText(DateFormatHelper.formatMillis(
					orderProduct.getConsumeTime(),
					DateFormatHelper.FORMAT_Y_M_DD));
		} else {
			timeText.setText("");
		}
		if (orderProduct.getTotalTimes() != null) {
			// Total count gets the "次" suffix, so 6 becomes "6次"; a null total blanks the field.
			timesText.setText(orderProduct.getTotalTimes() + "次");
		} else {
			timesText.setText("");
		}
	}

	@Override
	public void onBindItem(int position, Object item, int typeCode) {
		// Items other than OrderProduct fail this cast with ClassCastException.
		OrderProduct orderProduct = (OrderProduct) item;
		bindProduct(position, orderProduct, typeCode);
	}

	@Override
	public void onBindPosition(int typeCode) {
		nameText = findTextView(R.id.catalog_name);
		typeText = findTextView(R.id.catalog_type);
		timesText = findTextView(R.id.treatment_times);
		priceText = findTextView(R.id.tratement_price);
		timeText = findTextView(R.id.treat_time);
	}

}
