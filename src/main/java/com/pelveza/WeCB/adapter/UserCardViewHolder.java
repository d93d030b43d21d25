/*
 * Renders one user-card OrderProduct row: name, type label, price, a balance built from two
 * amounts, and the consume date. onBindPosition stores the text views, and onBindItem casts the
 * item and calls bindProduct. bindProduct sets every field on each bind and blanks any whose
 * source is missing, so recycled rows keep no old text. onBindPosition must come first, because
 * the fields are null until it runs.
 */
package com.pelveza.WeCB.adapter;

import android.view.View;
import android.widget.TextView;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.holder.base.ImageLoadingHolder;
import com.pelveza.WeCB.bean.OrderProduct;
import com.pelveza.WeCB.bean.OrderProduct.OrderProductTypeEnum;
import com.pelveza.WeCB.util.DateFormatHelper;

public class UserCardViewHolder extends ImageLoadingHolder {

	final OrderProductAdapter adapter;
	protected TextView nameText;
	protected TextView typeText;
	protected TextView balanceText;
	protected TextView timesText;
	private TextView priceText;

	public UserCardViewHolder(final OrderProductAdapter adapter, View itemView) {
		super(itemView);
		this.adapter = adapter;
	}

	public void bindProduct(int index, OrderProduct orderProduct, int typeCode) {
		nameText.setText(orderProduct.getProductName());
		typeText.setText(OrderProductTypeEnum.getNameByCode(typeCode));
		if (orderProduct.getProductPrice() != null) {
			// Double.toString formatting: 10 shows as "10.0"; a null price blanks the field.
			priceText.setText(orderProduct.getProductPrice().doubleValue() + "");
		} else {
			priceText.setText("");
		}
		// The balance is shown only when both parts are present, as their sum. For example, 100.0
		// and 20.5 give "120.5". If either is null, the field is cleared.
		if (orderProduct.getSumPrice() != null
				&& orderProduct.getCouponPrice() != null) {
			balanceText.setText(String.valueOf(orderProduct.getSumPrice()
					.doubleValue()
					+ orderProduct.getCouponPrice().doubleValue()));
		} else {
			balanceText.setText("");
		}
		// The consume date goes into timesText. A time of 0 counts as unset and clears it.
		if (orderProduct.getConsumeTime() != 0) {
			timesText.setText(DateFormatHelper.formatMillis(
					orderProduct.getConsumeTime(),
					DateFormatHelper.FORMAT_Y_M_DD));
		} else {
			timesText.setText("");
		}
	}

	@Override
	public void onBindItem(int position, Object item, int typeCode) {
		// A non-OrderProduct item fails this cast with ClassCastException.
		OrderProduct orderProduct = (OrderProduct) item;
		bindProduct(position, orderProduct, typeCode);
	}

	@Override
	public void onBindPosition(int typeCode) {
		balanceText = findTextView(R.id.card_allbalance);
		timesText = findTextView(R.id.card_times);
		priceText = findTextView(R.id.card_price);
		nameText = findTextView(R.id.catalog_name);
		typeText = findTextView(R.id.catalog_type);
	}

}
