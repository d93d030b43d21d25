/*
 * Toggles selection of the TransProduct stored as the clicked view's tag and reads the row from
 * its R.id.position tag. It then asks the adapter to redraw that row and reports the change to the
 * SeriesProViewHolder.
 */
package com.pelveza.WeCB.adapter.holder;

import android.view.View;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.bean.TransProduct;

class SelectClickListener implements View.OnClickListener {
	final SeriesProViewHolder holder;

	SelectClickListener(SeriesProViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		TransProduct product = (TransProduct) v.getTag();
		boolean isSelected = product.getTemp().isSelected();
		product.getTemp().setSelected(!isSelected);
		int position = (int) v.getTag(R.id.position);
		holder.getRecyclerView().getAdapter().notifyItemChanged(position);
		// onItemCheckedChanged receives the product after its flag has flipped.
		holder.onItemCheckedChanged(position, product);
	}
}
