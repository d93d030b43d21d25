/*
 * Shows a user's orders as list rows, with one OrderHolder per row created by createItem. Each row
 * inflates item_more_detail and shows up to three product names, chosen by the order's product
 * count. It also shows the consumed price and the order's creation date, split into year, month
 * and day. The year label is hidden when the order above has the same year, so consecutive orders
 * of one year sit under a single year label. Only the first row's divider gets a 20dp top margin,
 * and each holder reads clickListener at bind time and attaches it to its show-other label.
 */
package com.pelveza.WeCB.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennotix.framework.ui.listitem.adapter.ItemAdapter;
import com.fennotix.framework.ui.listitem.adapter.ItemBinder;
import com.fennotix.ui.util.ViewUtils;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.holder.base.BaseImageHolder;
import com.pelveza.WeCB.bean.UserOrder;
import com.pelveza.WeCB.skin.SkinManager;
import com.pelveza.WeCB.util.DateFormatHelper;

import java.util.List;

/**
 * 消费记录模块，用于订单列表显示
 */
public class OrderAdapter extends ItemAdapter {

    /**
     * Holders read this when they bind, so rows bound before setClickListener keep the earlier
     * value until they bind again.
     */
    View.OnClickListener clickListener;

    public OrderAdapter(Context context, List data, ListView listView) {
        super(context, data, listView);
    }

    @Override
    public ItemBinder createItem(Context context, int position) {
        // The position argument is not used, so every row gets the same holder type and layout.
        return new OrderHolder(this, context);
    }

    // 设置点击事件监听器
    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    // 获取日期部分（年/月/日）
    private String getDatePart(String[] parts, int type) {
        // Type 0 maps to parts index 0, type 1 to index 1, and any other value to index 2. The
        // result is "0" when that index is past the array's end: with a two-part array, type 0
        // gives parts[0] and type 2 gives "0".
        String result = "0";
        if (type == 0) {
            if (parts.length > 0) result = parts[0];
        } else if (type == 1) {
            if (parts.length > 1) result = parts[1];
        } else {
            if (parts.length > 2) result = parts[2];
        }
        return result;
    }

    // 为第一个项目应用顶部间距
    private void applyTopSpacing(Context context, View view) {
        // The cast needs the view to sit in a RelativeLayout. The top margin becomes 20dp
        // converted by dp2px, and the other three margins become zero, replacing any margins from
        // the layout file.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view
                .getLayoutParams();
        layoutParams.setMargins(0, ViewUtils.dp2px(context, 20F), 0, 0);
        // Setting the params back makes the view lay out again with the changed margins.
        view.setLayoutParams(layoutParams);
    }

    // 重置项目边距
    final void resetMargins(Context context, View view) {
        // Uses the same RelativeLayout cast, so a divider that got the first-row top margin loses
        // it when bound at a later position.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view
                .getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        view.setLayoutParams(layoutParams);
    }

    // 检查两个订单是否在同一年
    private boolean isSameYear(UserOrder current, UserOrder previous) {
        // Returns false when either order or its creation time is null, which makes bindOrder show
        // the year label.
        if (current != null && previous != null && current.getCreateTime() != null && previous.getCreateTime() != null) {
            String formattedCurrent = DateFormatHelper.formatTimestamp(current.getCreateTime(),
                    DateFormatHelper.FORMAT_Y_M_DD);
            String formattedPrevious = DateFormatHelper.formatTimestamp(previous.getCreateTime(),
                    DateFormatHelper.FORMAT_Y_M_DD);
            // The text before the first '-' of the FORMAT_Y_M_DD output is parsed as the year. Two
            // orders match when these numbers are equal, whatever their month and day.
            int currentYear = Integer.parseInt(formattedCurrent.split("-")[0]);
            int previousYear = Integer.parseInt(formattedPrevious.split("-")[0]);
            return currentYear == previousYear;
        }
        return false;
    }

    public static class OrderHolder extends BaseImageHolder {

        protected TextView yearText;
        protected TextView monthText;
        protected TextView dayText;
        protected LinearLayout layoutItem1;
        protected LinearLayout layoutItem2;
        protected LinearLayout layoutItem3;
        protected TextView productName1Text;
        protected TextView productName2Text;
        protected TextView productName3Text;
        protected TextView sizeText1;
        protected TextView sizeText2;
        protected TextView sizeText3;
        protected TextView priceText;
        protected TextView showOtherText;
        ImageView roundCornerImage;
        /**
         * Context used for the dp conversion in the margin helpers.
         */
        Context holderContext;
        /**
         * Used to reach getItem, the date and margin helpers and clickListener while binding.
         */
        final OrderAdapter adapter;
        View divider;

        public OrderHolder(OrderAdapter adapterRef, Context context) {
            super(context);
            this.adapter = adapterRef;
            this.holderContext = context;
        }

        @Override
        public int getLayoutResId() {
            return R.layout.item_more_detail;
        }

        @Override
        public void initView(View view, int position) {
            yearText = (TextView) view.findViewById(R.id.more_buy_year);
            monthText = (TextView) view.findViewById(R.id.more_buy_month);
            dayText = (TextView) view.findViewById(R.id.more_buy_day);
            productName1Text = (TextView) view.findViewById(R.id.tv_morebuy_item1);
            productName2Text = (TextView) view.findViewById(R.id.tv_morebuy_item2);
            productName3Text = (TextView) view.findViewById(R.id.tv_morebuy_item3);
            sizeText1 = (TextView) view.findViewById(R.id.more_buy_tvSize1);
            sizeText2 = (TextView) view.findViewById(R.id.more_buy_tvSize2);
            sizeText3 = (TextView) view.findViewById(R.id.more_buy_tvSize3);
            priceText = (TextView) view.findViewById(R.id.more_buy_money);
            showOtherText = (TextView) view.findViewById(R.id.more_buy_showother);
            roundCornerImage = findImageView(R.id.img_round_corner);
            divider = view.findViewById(R.id.more_buy_divider);
            layoutItem1 = (LinearLayout) view.findViewById(R.id.layout_morebuy_item1);
            layoutItem2 = (LinearLayout) view.findViewById(R.id.layout_morebuy_item2);
            layoutItem3 = (LinearLayout) view.findViewById(R.id.layout_morebuy_item3);
            // Runs after the lookups because it writes to yearText and roundCornerImage.
            applyTheme();
        }

        private void applyTheme() {
            // With no SkinManager, the year background and the corner image keep their layout
            // defaults.
            SkinManager skinManager = SkinManager.getInstance(getContext());
            if (skinManager != null) {
                int primaryColorId = skinManager.getResourceId("primaryColor", "color");
                // An id of 0 from getResourceId skips the color and leaves yearText's background
                // as it is.
                if (primaryColorId != 0) {
                    int primaryColor = skinManager.getSkinColor(primaryColorId);
                    yearText.setBackgroundColor(primaryColor);
                }
                // 使用当前主题的圆角样式
                Drawable roundCornerDrawable = skinManager.getSkinDrawable(
                        skinManager.getResourceId("shape_round_corner", "drawable"));
                // A null drawable leaves the corner image's background unchanged.
                if (roundCornerDrawable != null) {
                    roundCornerImage.setBackgroundDrawable(roundCornerDrawable);
                }
            }
        }

        @Override
        public void bindItem(int position, Object data, int flags) {
            // The data must be a UserOrder, or this cast throws ClassCastException.
            bindOrder(position, (UserOrder) data, flags);
        }

        public void bindOrder(int position, UserOrder order, int flags) {
            int productCount = order.getProductCount();
            // Hidden first so that only an order with more than three products shows it; the
            // branch below turns it on only in that case.
            showOtherText.setVisibility(View.GONE);
            // A count of 1 shows row one with its size label. A count of 2 shows rows one and two
            // with only the second size label. A count of 3 or more shows all three rows, with the
            // third size label carrying the total. Zero or less matches no branch and leaves the
            // rows' visibility as it was.
            if (productCount == 1) {
                layoutItem1.setVisibility(View.VISIBLE);
                sizeText1.setVisibility(View.VISIBLE);
                layoutItem2.setVisibility(View.GONE);
                layoutItem3.setVisibility(View.GONE);
            } else if (productCount == 2) {
                layoutItem1.setVisibility(View.VISIBLE);
                layoutItem2.setVisibility(View.VISIBLE);
                layoutItem3.setVisibility(View.GONE);
                sizeText1.setVisibility(View.GONE);
                sizeText2.setVisibility(View.VISIBLE);
            } else if (productCount >= 3) {
                layoutItem1.setVisibility(View.VISIBLE);
                layoutItem2.setVisibility(View.VISIBLE);
                layoutItem3.setVisibility(View.VISIBLE);
                sizeText1.setVisibility(View.GONE);
                sizeText2.setVisibility(View.GONE);
                if (productCount == 3) {
                    sizeText3.setVisibility(View.VISIBLE);
                    sizeText3.setText("共3件");
                } else {
                    // For a count of 5, the three rows are visible, sizeText3 reads 共5件 and the
                    // show-other label appears, since only three product names are shown.
                    sizeText3.setVisibility(View.VISIBLE);
                    showOtherText.setVisibility(View.VISIBLE);
                    sizeText3.setText("共" + String.valueOf(productCount) + "件");
                }
            }

            // Each name is set only when both the count and the product list reach that index, so
            // a list shorter than the count is never read past its end. A skipped name keeps its
            // earlier text.
            if (productCount >= 1 && order.getProductList().size() >= 1) {
                productName1Text.setText(order.getProductList().get(0).getProductName());
            }

            if (productCount >= 2 && order.getProductList().size() >= 2) {
                productName2Text
                        .setText(order.getProductList().get(1).getProductName());
            }

            if (productCount >= 1 && order.getProductList().size() >= 3) {
                productName3Text.setText(order.getProductList().get(2).getProductName());
            }
            // The price is shown as String.valueOf gives it, with no number formatting.
            priceText.setText(String.valueOf(order.getConsumePrice()));

            // The first row always shows its year, and each later row compares its order with the
            // one above. For orders of one year at positions 0 and 1, row 0 shows the year and row
            // 1 hides it.
            if (position > 0) {
                if (adapter.isSameYear(
                        (UserOrder) adapter.getItem(position),
                        (UserOrder) adapter.getItem(position - 1))) {
                    yearText.setVisibility(View.GONE);
                } else {
                    yearText.setVisibility(View.VISIBLE);
                }
            } else {
                yearText.setVisibility(View.VISIBLE);
            }

            // Both branches set the margin, so a divider's margin always matches the position it
            // is bound to.
            if (position == 0) {
                adapter.applyTopSpacing(holderContext, divider);
            } else {
                adapter.resetMargins(holderContext, divider);
            }
            // The year text is set even when the label is hidden, so it is right whenever a later
            // bind shows it.
            String[] dateParts = DateFormatHelper.formatTimestamp(order.getCreateTime(),
                    DateFormatHelper.FORMAT_Y_M_DD).split("-");
            yearText.setText(adapter.getDatePart(dateParts, 0));
            monthText.setText(adapter.getDatePart(dateParts, 1));
            dayText.setText(adapter.getDatePart(dateParts, 2));
            // The tag lets the click listener read the order from the clicked view.
            showOtherText.setTag(order);
            showOtherText.setOnClickListener(adapter.clickListener);
        }
    }
}
