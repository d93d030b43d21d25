/*
 * Lists distribution orders in an expandable list. Each row shows the order number, the total
 * prefixed with "+", a status description and the formatted creation time. MemberViewHolder finds
 * the header views once in bindView. In bindData it rebuilds a product container with one inflated
 * row per product, loading each product icon under a tag made from the icon path, the row position
 * and the product index. The expand icon, the container, the row view and the position are then
 * passed to enableFor.
 */
package com.pelveza.WeCB.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fennotix.framework.ui.AdapterViewBase.ListView.IListViewHolder;
import com.fennotix.image.Config;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.holder.abs.ListViewItemImpl;
import com.pelveza.WeCB.bean.TransOrder;
import com.pelveza.WeCB.bean.TransOrderIndex;
import com.pelveza.WeCB.bean.TransProductIndex;
import com.pelveza.WeCB.util.TimerUtils;

import java.util.List;

public class DistributionOrderAdapter extends ExpandListAdapter<TransOrderIndex>{ 
	
	boolean  isSelectedStatus;
	
	View.OnClickListener onClickListener;


	public DistributionOrderAdapter(Context mContext,
			List<TransOrderIndex> list, ListView listView) {
		super(mContext, list, listView);
	}
	
	@Override
	public IListViewHolder getViewItemInstanceByViewType(Context context,
			int mViewType) {
		// Every view type gets the same holder class.
		return new MemberViewHolder(context);
	}
	
	class MemberViewHolder extends ListViewItemImpl<TransOrderIndex>{

		TextView tv_order_no,tv_order_money,tv_order_status,tv_order_timer;
		TextView tv_order_detail,tv_order_name;
		TextView tv_order_number,tv_order_price;
		ImageView img_order;
		ImageView img_expand_more;
		protected LinearLayout linear_targetview;

		public MemberViewHolder(Context mContext) {
			super(mContext);
		}

		@Override
		public void bindView(View convertView , int mViewType) {

			// Only the header views and the container are looked up here; product rows are
			// inflated fresh on each bind.
			tv_order_no = (TextView) convertView.findViewById(R.id.tv_order_no);
			tv_order_money = (TextView) convertView.findViewById(R.id.tv_order_money);
			tv_order_status = (TextView) convertView.findViewById(R.id.tv_order_status);
			tv_order_timer = (TextView) convertView.findViewById(R.id.tv_order_timer);
			img_expand_more = (ImageView) convertView.findViewById(R.id.img_expand_more);
			linear_targetview = (LinearLayout)convertView.findViewById(R.id.linear_targetview);
			
		}

		@Override
		public void bindData(final int position, TransOrderIndex mItem, int mViewType) {

			TransOrder order = mItem.getOrder();
			List<TransProductIndex> products = mItem.getProducts();
			// When the order is null the header views are left unchanged.
			if(order != null){
				tv_order_no.setText(order.getOrderSn());
				tv_order_money.setText("+" + order.getTotalFee());

				tv_order_status.setText(TransOrder.OrderStatus.getOrderStatusDes(order.getStatus()));
				tv_order_timer.setText(TimerUtils.formatTime(order.getCreateTime(),TimerUtils.sdf_full));
			}
		
			// Product rows are added only while the container has fewer children than there are
			// products. The container is cleared first, so every bind rebuilds the rows for this
			// order alone.
			linear_targetview.removeAllViews();
			// After the clear the child count is zero, so the loop runs whenever the product list
			// is non-null and non-empty. A null list leaves the container empty.
			if(products != null&&linear_targetview.getChildCount()<products.size()){
				for (int i = 0; i < products.size(); i++) {
					View view=View.inflate(getContext(), R.layout.item_order_detail, null);
					// These holder fields are reused for each product row, so after the loop they
					// point at the last row's views.
					tv_order_name = (TextView) view.findViewById(R.id.tv_order_name);
					tv_order_detail= (TextView) view.findViewById(R.id.tv_order_detail);
					tv_order_number = (TextView) view.findViewById(R.id.tv_order_number);
					tv_order_price = (TextView) view.findViewById(R.id.tv_order_price);
					img_order = (ImageView) view.findViewById(R.id.img_order);
					tv_order_name.setText(products.get(i).getProduct().getName());
					tv_order_detail.setText(products.get(i).getProduct().getProductDes());
					tv_order_number.setText("×" + products.get(i).getQuantity());
					tv_order_price.setText("" + products.get(i).getPrice());
					// The icon path, then the row position, then the product index: position 4 and
					// index 2 append "42".
					String tag = products.get(i).getProduct().getIcon() + position+String.valueOf(i);
					Config config = new Config();
					config.setTag(tag);
					loadNetImage(img_order, products.get(i).getProduct().getIcon(), tag,config);
					linear_targetview.addView(view);
				}
				
			}
			// Called on every bind, including for orders with no products.
			enableFor(img_expand_more, linear_targetview, getItemView(), position);
		}

		@Override
		protected int getLoadingImageRes(int id) {
			// Returns the base class value unchanged.
			return super.getLoadingImageRes(id);
		}

		@Override
		public int getLayoutId() {
			// Layout of the order row itself; the product rows use item_order_detail.
			return R.layout.item_distribution_order;
		}
	}


	public void setOnClickListener(View.OnClickListener onClickListener) {
		this.onClickListener = onClickListener;
	}

}
