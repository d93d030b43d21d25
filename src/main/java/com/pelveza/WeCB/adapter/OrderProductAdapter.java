/*
 * Builds the recycler list of an order's products and chooses a view holder and layout for each
 * item's type. The base RecyclerAdapter supplies the view type and calls createItem, which maps it
 * through OrderProductTypeEnum.getEnumByType. Each holder gets this adapter and its freshly
 * inflated row view.
 */
package com.pelveza.WeCB.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fennotix.framework.ui.recycler.RecyclerAdapter;
import com.fennotix.framework.ui.recycler.RecyclerItemHolder;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.bean.OrderProduct.OrderProductTypeEnum;

import java.util.List;

public class OrderProductAdapter extends RecyclerAdapter {

	Context context;
	/**
	 * 86,400,000, the milliseconds in one day.
	 */
	long dayMillis = 24 * 3600 * 1000;

	public OrderProductAdapter(Context context, List dataList,
			RecyclerView recyclerView) {
		super(context, dataList, recyclerView);
		this.context = context;
	}

	@Override
	public int getItemViewType(int position) {
		return super.getItemViewType(position);
	}

	@Override
	public RecyclerItemHolder createItem(final Context context, int viewType) {
		RecyclerItemHolder holder;
		// Six enum values have their own holder and layout; every other value falls to the
		// default.
		switch (OrderProductTypeEnum.getEnumByType(viewType)) {
		case apparatus:
			holder = new ApparatusViewHolder(this, View.inflate(context,
					R.layout.item_member_consume_apparatus, null));
			break;
		case attendance:
			holder = new AttendanceViewHolder(this, View.inflate(context,
					R.layout.item_member_consume_attendance, null));
			break;
		case product:
			holder = new ProductViewHolder(this, View.inflate(context,
					R.layout.item_member_consume_product, null));
			break;
		case usercard:
			holder = new UserCardViewHolder(this, View.inflate(context,
					R.layout.item_member_consume_card, null));
			break;
		case treatcard:
			holder = new TreatCardViewHolder(this, View.inflate(context,
					R.layout.item_member_consume_treatcard, null));
			break;
		case costattendance:
			holder = new TreatmentViewHolder(this, View.inflate(context,
					R.layout.item_member_consume_treatment, null));
			break;

		// Rows of unmatched types show only name, type, price and remark.
		default:
			holder = new OtherProductViewHolder(this, View.inflate(context,
					R.layout.item_member_consume_other, null));
			break;
		}

		return holder;
	}

}
