/*
 * Renders an OrderProduct row of any type that OrderProductAdapter has no dedicated holder for,
 * showing name, type label, price and remark. onBindPosition stores the four text views, and
 * onBindItem casts the item and calls bindProduct. bindProduct sets every field on each bind, so
 * recycled rows carry no old text.
 */
package com.pelveza.WeCB.adapter;

import android.view.View;
import android.widget.TextView;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.holder.base.ImageLoadingHolder;
import com.pelveza.WeCB.bean.OrderProduct;
import com.pelveza.WeCB.bean.OrderProduct.OrderProductTypeEnum;
import com.pelveza.WeCB.util.TextChecks;

public class OtherProductViewHolder extends ImageLoadingHolder {

	final OrderProductAdapter adapter;
	protected TextView nameText;
	protected TextView typeText;
	protected TextView priceText;
	protected TextView remarkText;

	public OtherProductViewHolder(OrderProductAdapter adapter, View itemView) {
		super(itemView);
		this.adapter = adapter;
	}

	/**
	 * The type label comes from typeCode, so it names the item's actual type even though the
	 * layout is generic.
	 */
	public void bindProduct(int position, OrderProduct product, int typeCode) {
		nameText.setText(product.getProductName());
		typeText.setText(OrderProductTypeEnum.getNameByCode(typeCode));
		if (product.getProductPrice() != null) {
			// Double.toString, for example 10 becomes "10.0". A null price leaves the field empty.
			priceText.setText(product.getProductPrice().doubleValue() + "");
		} else {
			priceText.setText("");
		}
		// A null or empty remark blanks the field.
		if (!TextChecks.isEmpty(product.getRemark())) {
			remarkText.setText(product.getRemark());
		} else {
			remarkText.setText("");
		}
	}

	@Override
	public void onBindItem(int position, Object item, int typeCode) {
		OrderProduct product = (OrderProduct) item;
		bindProduct(position, product, typeCode);
	}

	@Override
	public void onBindPosition(int typeCode) {
		nameText = findTextView(R.id.catalog_name);
		typeText = findTextView(R.id.catalog_type);
		priceText = findTextView(R.id.other_price);
		remarkText = findTextView(R.id.other_remark);
	}

}
