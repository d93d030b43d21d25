/*
 * Renders one product-type OrderProduct row: name, type label, price, quantity and consume date.
 * onBindPosition finds the views and keeps them in fields, then onBindItem casts the item and
 * calls bindProduct. bindProduct rewrites every field on each bind and blanks those whose value is
 * null or 0, so recycled rows carry no earlier data. The fields are null until onBindPosition
 * runs.
 */
package com.pelveza.WeCB.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.holder.base.ImageLoadingHolder;
import com.pelveza.WeCB.bean.OrderProduct;
import com.pelveza.WeCB.bean.OrderProduct.OrderProductTypeEnum;
import com.pelveza.WeCB.util.DateFormatHelper;

public class ProductViewHolder extends ImageLoadingHolder {

	final OrderProductAdapter adapter;
	protected TextView nameText;
	protected TextView typeText;
	private TextView priceText;
	private TextView numberText;
	private TextView timeText;
	ImageView orderImage;

	public ProductViewHolder(OrderProductAdapter adapter, View itemView) {
		super(itemView);
		this.adapter = adapter;
	}

	public void bindProduct(int index, OrderProduct product, int typeCode) {
		nameText.setText(product.getProductName());
		typeText.setText(OrderProductTypeEnum.getNameByCode(typeCode));
		if (product.getProductPrice() != null) {
			// Double.toString output, for example 10 becomes "10.0". A null price clears the field.
			priceText.setText(product.getProductPrice().doubleValue() + "");
		} else {
			priceText.setText("");
		}
		if (product.getNumber() != null) {
			// Quantity gets the "件" suffix, so 2 becomes "2件"; a null quantity blanks the field.
			numberText.setText(product.getNumber() + "件");
		} else {
			numberText.setText("");
		}

		// A consume time of 0 counts as unset and clears the field.
		if (product.getConsumeTime() != 0) {
			timeText.setText(DateFormatHelper.formatMillis(
					product.getConsumeTime(), DateFormatHelper.FORMAT_Y_M_DD));
		} else {
			timeText.setText("");
		}
	}

	@Override
	public void onBindItem(int position, Object item, int typeCode) {
		// Any item that is not an OrderProduct fails this cast with ClassCastException.
		OrderProduct product = (OrderProduct) item;
		bindProduct(position, product, typeCode);
	}

	@Override
	public void onBindPosition(int typeCode) {
		nameText = findTextView(R.id.catalog_name);
		typeText = findTextView(R.id.catalog_type);
		priceText = findTextView(R.id.product_price);
		numberText = findTextView(R.id.product_number);
		timeText = findTextView(R.id.product_time);
		orderImage = findImageView(R.id.img_order);
	}

}
