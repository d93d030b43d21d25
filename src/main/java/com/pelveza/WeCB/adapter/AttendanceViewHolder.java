/*
 * Renders one attendance OrderProduct row for OrderProductAdapter's recycler list: name, type
 * label, price, total and remaining counts, remark and last consume date. onBindPosition finds the
 * views and stores them, and onBindItem casts the item and delegates to bindProduct, so
 * onBindPosition must have run first or the fields are still null. Every field is rewritten on
 * each bind, and null, empty or 0 values become empty text, because recycled rows would otherwise
 * show an earlier item's data.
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
import com.pelveza.WeCB.util.TextChecks;

public class AttendanceViewHolder extends ImageLoadingHolder {

	final OrderProductAdapter adapter;
	protected TextView nameText;
	protected TextView typeText;
	private TextView priceText;
	private TextView timesText;
	private TextView remainsText;
	private TextView remarkText;
	private TextView lastTimeText;
	ImageView orderImage;

	public AttendanceViewHolder(final OrderProductAdapter adapter, View itemView) {
		super(itemView);
		this.adapter = adapter;
	}

	public void bindProduct(int index, OrderProduct orderProduct, int typeCode) {
		nameText.setText(orderProduct.getProductName());
		typeText.setText(OrderProductTypeEnum.getNameByCode(typeCode));
		if (orderProduct.getProductPrice() != null) {
			// Shown through Double.toString, so 10 becomes "10.0"; a null price blanks the field.
			priceText.setText(orderProduct.getProductPrice().doubleValue() + "");
		} else {
			priceText.setText("");
		}
		if (orderProduct.getTreatTimes() != null) {
			// Counts get the "次" suffix, so 4 becomes "4次"; a null count blanks the field.
			timesText.setText(orderProduct.getTreatTimes() + "次");
		} else {
			timesText.setText("");
		}
		if (orderProduct.getRemainderTimes() != null) {
			remainsText.setText(orderProduct.getRemainderTimes() + "次");
		} else {
			remainsText.setText("");
		}
		// A null or empty remark clears the field.
		if (!TextChecks.isEmpty(orderProduct.getRemark())) {
			remarkText.setText(orderProduct.getRemark());
		} else {
			remarkText.setText("");
		}

		// 0 means no consume time, and the last-time field is then cleared.
		if (orderProduct.getConsumeTime() != 0) {
			lastTimeText.setText(DateFormatHelper.formatMillis(
					orderProduct.getConsumeTime(),
					DateFormatHelper.FORMAT_Y_M_DD));
		} else {
			lastTimeText.setText("");
		}
	}

	@Override
	public void onBindItem(int position, Object item, int typeCode) {
		// The cast fails with ClassCastException if the adapter passes anything but an
		// OrderProduct.
		OrderProduct orderProduct = (OrderProduct) item;
		bindProduct(position, orderProduct, typeCode);
	}

	@Override
	public void onBindPosition(int typeCode) {
		typeText = findTextView(R.id.catalog_type);
		nameText = findTextView(R.id.catalog_name);
		priceText = findTextView(R.id.attendace_price);
		timesText = findTextView(R.id.attendace_times);
		remainsText = findTextView(R.id.attendace_remains);
		remarkText = findTextView(R.id.attendace_remark);
		lastTimeText = findTextView(R.id.last_costtime);
		orderImage = findImageView(R.id.img_order);
	}

}
