/*
 * Row holder for a distribution order. initView looks up the header views once. Each bind fills
 * the order number, amount, status and time from the TransOrder, rebuilds one inflated row per
 * product inside the product container, and then passes the container to the adapter's expand and
 * collapse logic. After a bind, the product fields point at the views of the last product row
 * built. Images load through BaseImageHolder.loadImage with a key made from the icon URL, the data
 * position and the product index.
 */
package com.pelveza.WeCB.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennotix.image.Config;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.holder.base.BaseImageHolder;
import com.pelveza.WeCB.bean.TransOrder;
import com.pelveza.WeCB.bean.TransOrderIndex;
import com.pelveza.WeCB.bean.TransProductIndex;
import com.pelveza.WeCB.util.DateFormatHelper;

import java.util.List;

class DistributionOrderHolder extends BaseImageHolder {
    /**
     * 订单号
     */
    TextView orderNo;
    /**
     * 订单金额
     */
    TextView orderMoney;
    /**
     * 订单状态
     */
    TextView orderStatus;
    /**
     * 订单时间
     */
    TextView orderTime;
    /**
     * 产品名称
     */
    TextView productName;
    /**
     * 产品简介
     */
    TextView productDetail;
    /**
     * 产品数量
     */
    TextView productNumber;
    /**
     * 产品单价
     */
    TextView productPrice;
    /**
     * 产品图片
     */
    ImageView productImage;
    /**
     * 订单上下拉箭头
     */
    ImageView expandIcon;
    /**
     * 产品布局容器
     */
    protected LinearLayout productContainer;
    /**
     * The owning adapter. bindOrder calls its bindExpandable, so the adapter's expanded state
     * decides whether this row's product container is shown.
     */
    final DistributionOrderAdapter adapter;

    public DistributionOrderHolder(DistributionOrderAdapter adapter, Context context) {
        super(context);
        this.adapter = adapter;

    }

    /**
     * initView must run first so the header views exist. A null order leaves the header unfilled,
     * and a null product list leaves the container empty; in both cases the container is still
     * cleared and still bound as expandable.
     */
    public void bindOrder(int dataPos, TransOrderIndex order, int position) {
        TransOrder transOrder = order.getOrder();
        List<TransProductIndex> transProducts = order.getProducts();

        if (transOrder != null) {
            orderNo.setText(transOrder.getOrderSn());
            // The amount is shown as a plus sign followed by the string form of the total fee.
            orderMoney.setText(("+" + transOrder.getTotalFee()));
            orderStatus.setText(TransOrder.OrderStatus.getOrderStatusDes(transOrder.getStatus()));
            orderTime.setText(DateFormatHelper.formatMillis(transOrder.getCreateTime(), DateFormatHelper.FORMAT_DATE_TIME));
        }

        // This row view is reused for different orders, so without this clear the product rows of
        // an earlier order would remain.
        productContainer.removeAllViews();
        if (transProducts != null) {
            // The container is cleared above, so rows are rebuilt for the current order's products.
            if (productContainer.getChildCount() < transProducts.size()) {
                for (int i = 0; i < transProducts.size(); i++) {
                    // Each product gets a freshly inflated row with no parent, which is added to
                    // the container at the end of the iteration.
                    View view = View.inflate(getContext(), R.layout.item_order_detail, null);
                    productName = (TextView) view.findViewById(R.id.tv_order_name);
                    productDetail = (TextView) view.findViewById(R.id.tv_order_detail);
                    productNumber = (TextView) view.findViewById(R.id.tv_order_number);
                    productPrice = (TextView) view.findViewById(R.id.tv_order_price);
                    productImage = (ImageView) view.findViewById(R.id.img_order);
                    productName.setText(transProducts.get(i).getProduct().getName());
                    productDetail.setText(transProducts.get(i).getProduct().getProductDes());
                    productNumber.setText("×" + transProducts.get(i).getQuantity());
                    productPrice.setText(transProducts.get(i).getPrice() + "");
                    // For example, icon "a.png" at dataPos 3 and index 1 gives the key "a.png31".
                    String key = transProducts.get(i).getProduct().getIcon() + dataPos + String.valueOf(i);
                    Config config = new Config();
                    config.setKey(key);
                    loadImage(productImage, transProducts.get(i).getProduct().getIcon(), key, config);
                    productContainer.addView(view);
                }
            }
        }
        // This runs after the container is rebuilt, so the height that bindExpandable measures and
        // caches reflects the products just added. It is cached only on the first bind of a given
        // dataPos.
        adapter.bindExpandable(expandIcon, productContainer, getItemView(), dataPos);
    }

    @Override
    public void bindItem(int dataPos, Object data, int position) {
        bindOrder(dataPos, (TransOrderIndex) data, position);
    }

    @Override
    public void initView(View itemView, int dataPos) {
        orderNo = (TextView) itemView.findViewById(R.id.tv_order_no);
        orderMoney = (TextView) itemView.findViewById(R.id.tv_order_money);
        orderStatus = (TextView) itemView.findViewById(R.id.tv_order_status);
        orderTime = (TextView) itemView.findViewById(R.id.tv_order_timer);
        expandIcon = (ImageView) itemView.findViewById(R.id.img_expand_more);
        productContainer = (LinearLayout) itemView.findViewById(R.id.linear_targetview);
    }

    @Override
    protected int getPlaceholderColor(int position) {
        return super.getPlaceholderColor(position);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_distribution_order;
    }
}
