/*
 * Renders one apparatus OrderProduct row for the recycler list that OrderProductAdapter builds.
 * onBindPosition looks up the row's views once and keeps them in fields, and onBindItem casts the
 * item and passes it to bindProduct. bindProduct writes every field on each bind and blanks those
 * whose source is null or 0, so a recycled row never keeps text from an earlier item. The fields
 * stay null until onBindPosition runs, so it must come before any bind.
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

public class ApparatusViewHolder extends ImageLoadingHolder {

	final OrderProductAdapter adapter;
	protected TextView nameText;
	protected TextView typeText;
	private TextView priceText;
	private TextView numberText;
	private TextView remindsText;
	private TextView timeText;
	ImageView orderImage;

	public ApparatusViewHolder(OrderProductAdapter adapter, View itemView) {
		super(itemView);
		this.adapter = adapter;
	}

	/**
	 * typeCode, not the product, decides the type label, through
	 * OrderProductTypeEnum.getNameByCode.
	 */
	public void bindProduct(int index, OrderProduct product, int typeCode) {
		nameText.setText(product.getProductName());
		typeText.setText(OrderProductTypeEnum.getNameByCode(typeCode));
		if (product.getProductPrice() != null) {
			// Double.toString formatting: 10 shows as "10.0" and 9.5 as "9.5".
			priceText.setText(product.getProductPrice().doubleValue() + "");
		} else {
			priceText.setText("");
		}
		// A null count clears the view.
		if (product.getTreatTimes() != null) {
			numberText.setText(product.getTreatTimes() + "次");
		} else {
			numberText.setText("");
		}
		if (product.getRemainderTimes() != null) {
			remindsText.setText(product.getRemainderTimes() + "次");
		} else {
			remindsText.setText("");
		}
		// A consume time of 0 is treated as unset and clears the field.
		if (product.getConsumeTime() != 0) {
			timeText.setText(DateFormatHelper.formatMillis(
					product.getConsumeTime(), DateFormatHelper.FORMAT_Y_M_DD));
		} else {
			timeText.setText("");
		}
	}

	@Override
	public void onBindItem(int position, Object item, int typeCode) {
		// Only OrderProduct items may reach this holder; any other type fails this cast with
		// ClassCastException.
		OrderProduct product = (OrderProduct) item;
		bindProduct(position, product, typeCode);
	}

	@Override
	public void onBindPosition(int typeCode) {
		typeText = findTextView(R.id.catalog_type);
		nameText = findTextView(R.id.catalog_name);
		priceText = findTextView(R.id.apparatus_price);
		numberText = findTextView(R.id.apparatus_number);
		remindsText = findTextView(R.id.apparatus_reminds);
		timeText = findTextView(R.id.apparatus_time);
		orderImage = findImageView(R.id.img_order);
	}

}
