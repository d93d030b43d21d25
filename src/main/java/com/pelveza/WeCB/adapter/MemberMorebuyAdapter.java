/*
 * Feeds a member's purchase orders into rows built from R.layout.item_more_detail, with one
 * MemberMoreHolder for each row. bindView looks up the row's views, and bindData then fills them
 * for one order: up to three product slots driven by getProductCount, the amount paid, and the
 * create time split into year, month and day. Each order is compared with the one above it by
 * year, so the year label appears only where the year changes, and the first row gets a 20dp top
 * margin on its divider. The listener passed to setClickListener is attached to each row's
 * show-others view with the order as tag.
 */
package com.pelveza.WeCB.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennotix.framework.ui.AdapterViewBase.ListView.CommonAdapter;
import com.fennotix.framework.ui.AdapterViewBase.ListView.IListViewHolder;
import com.fennotix.ui.util.DisplayUtil;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.holder.abs.ListViewItemImpl;
import com.pelveza.WeCB.bean.UserOrder;
import com.pelveza.WeCB.util.TimerUtils;

import java.util.List;

public class MemberMorebuyAdapter extends CommonAdapter<UserOrder> {

    /**
     * Read each time a row is bound, so rows bound before setClickListener is called keep the
     * listener that was current then.
     */
    View.OnClickListener mClickListener;

    public MemberMorebuyAdapter(Context mContext, List<UserOrder> list, ListView listView) {
        super(mContext, list, listView);
    }

    @Override
    public IListViewHolder getViewItemInstanceByViewType(Context context, int mViewType) {
        return new MemberMoreHolder(context);
    }

    /**
     * Picks one part of a date that was split on "-": type 0 gives part 0, type 1 gives part 1,
     * and any other type gives part 2. A missing part gives "0"; for example, a one-element array
     * with type 1 returns "0".
     */
    private String getDateData(String[] str, int type) {
        String returns = "0";
        if (type == 0) {
            if (str.length > 0) {
                returns = str[0];
            }
        } else if (type == 1) {
            if (str.length > 1) {
                returns = str[1];
            }
        } else {
            if (str.length > 2) {
                returns = str[2];
            }
        }
        return returns;
    }

    /**
     * Returns false when either order or its create time is null, so the row then shows its year.
     * Otherwise it formats both times with sdf_day and compares the integers before the first "-";
     * Integer.parseInt throws if that part is not numeric.
     */
    private boolean isEqualYear(UserOrder u1, UserOrder u2) {
        if (u1 == null || u2 == null || u1.getCreateTime() == null || u2.getCreateTime() == null)
            return false;
        String date1 = TimerUtils.formatTime(u1.getCreateTime(), TimerUtils.sdf_day);
        String date2 = TimerUtils.formatTime(u2.getCreateTime(), TimerUtils.sdf_day);
        int year1 = Integer.parseInt(date1.split("-")[0]);
        int year2 = Integer.parseInt(date2.split("-")[0]);
        if (year1 == year2)
            return true;
        return false;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        mClickListener = clickListener;
    }

    /**
     * The cast requires the divider's parent to be a RelativeLayout; the top margin is
     * DisplayUtil.dip2px(context, 20) and all other margins are zero.
     */
    private void setDividerParams(Context context, View mView) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mView.getLayoutParams();
        params.setMargins(0, DisplayUtil.dip2px(context, 20), 0, 0);
        mView.setLayoutParams(params);
    }

    /**
     * Every row after the first passes through here, so a top margin set earlier on the same view
     * is cleared back to zero.
     */
    private void setDefaultDividerParams(Context context, View mView) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mView.getLayoutParams();
        params.setMargins(0, 0, 0, 0);
        mView.setLayoutParams(params);
    }

    /**
     * bindView must run on a view before bindData, because bindData writes into the fields that
     * bindView looks up.
     */
    public class MemberMoreHolder extends ListViewItemImpl<UserOrder> {

        protected TextView more_buy_year;
        protected TextView more_buy_month;
        protected TextView more_buy_day;
        protected TextView tv_morebuy_item1;
        protected TextView tv_morebuy_item2;
        protected TextView tv_morebuy_item3;
        protected TextView more_buy_tvSize1;
        protected TextView more_buy_tvSize2;
        protected TextView more_buy_tvSize3;
        protected LinearLayout layout_morebuy_item1;
        protected LinearLayout layout_morebuy_item2;
        protected LinearLayout layout_morebuy_item3;
        protected TextView more_buy_money;
        protected TextView more_buy_showother;
        View more_buy_divider;

        Context mContext;

        public MemberMoreHolder(Context context) {
            super(context);
            mContext = context;
        }

        @Override
        public void bindView(View convertView, int mViewType) {
            more_buy_year = (TextView) convertView.findViewById(R.id.more_buy_year);
            more_buy_month = (TextView) convertView.findViewById(R.id.more_buy_month);
            more_buy_day = (TextView) convertView.findViewById(R.id.more_buy_day);
            tv_morebuy_item1 = (TextView) convertView.findViewById(R.id.tv_morebuy_item1);
            tv_morebuy_item2 = (TextView) convertView.findViewById(R.id.tv_morebuy_item2);
            tv_morebuy_item3 = (TextView) convertView.findViewById(R.id.tv_morebuy_item3);
            more_buy_tvSize1 = (TextView) convertView.findViewById(R.id.more_buy_tvSize1);
            more_buy_tvSize2 = (TextView) convertView.findViewById(R.id.more_buy_tvSize2);
            more_buy_tvSize3 = (TextView) convertView.findViewById(R.id.more_buy_tvSize3);
            more_buy_money = (TextView) convertView.findViewById(R.id.more_buy_money);
            more_buy_showother = (TextView) convertView.findViewById(R.id.more_buy_showother);

            more_buy_divider = convertView.findViewById(R.id.more_buy_divider);

            layout_morebuy_item1 = (LinearLayout) convertView.findViewById(R.id.layout_morebuy_item1);
            layout_morebuy_item2 = (LinearLayout) convertView.findViewById(R.id.layout_morebuy_item2);
            layout_morebuy_item3 = (LinearLayout) convertView.findViewById(R.id.layout_morebuy_item3);
        }

        @Override
        public void bindData(int position, UserOrder mItem, int mViewType) {

            // Which slots are visible follows getProductCount, while the names below come from
            // getProductList. Each name is guarded by the list's size, so a slot with no matching
            // product keeps its previous text.
            int size = mItem.getProductCount();
            // Hidden by default; only the branch for more than three products shows it again.
            more_buy_showother.setVisibility(View.GONE);
            if (size == 1) {
                // One product: only the first slot and its own count label are shown.
                layout_morebuy_item1.setVisibility(View.VISIBLE);
                more_buy_tvSize1.setVisibility(View.VISIBLE);
                layout_morebuy_item2.setVisibility(View.GONE);
                layout_morebuy_item3.setVisibility(View.GONE);
            } else if (size == 2) {
                // Two products: the count label moves from slot one to slot two, the last visible
                // slot.
                layout_morebuy_item1.setVisibility(View.VISIBLE);
                layout_morebuy_item2.setVisibility(View.VISIBLE);
                layout_morebuy_item3.setVisibility(View.GONE);
                more_buy_tvSize1.setVisibility(View.GONE);
                more_buy_tvSize2.setVisibility(View.VISIBLE);
            } else if (size >= 3) {
                // Three or more: all three slots are visible and the count goes on the third. For
                // example, size 5 shows "共5件" plus the show-others view. A count of zero or less
                // matches no branch, so slot visibility stays as it was before.
                layout_morebuy_item1.setVisibility(View.VISIBLE);
                layout_morebuy_item2.setVisibility(View.VISIBLE);
                layout_morebuy_item3.setVisibility(View.VISIBLE);
                more_buy_tvSize1.setVisibility(View.GONE);
                more_buy_tvSize2.setVisibility(View.GONE);
                if (size == 3) {
                    more_buy_tvSize3.setVisibility(View.VISIBLE);
                    more_buy_tvSize3.setText("共3件");
                } else {
                    more_buy_tvSize3.setVisibility(View.VISIBLE);
                    more_buy_showother.setVisibility(View.VISIBLE);
                    more_buy_tvSize3.setText("共" + String.valueOf(size) + "件");
                }
            }

            if (size >= 1 && mItem.getProductList().size() >= 1) {
                tv_morebuy_item1.setText(mItem.getProductList().get(0).getProductName());
            }

            if (size >= 2 && mItem.getProductList().size() >= 2) {
                tv_morebuy_item2.setText(mItem.getProductList().get(1).getProductName());
            }

            if (size >= 1 && mItem.getProductList().size() >= 3) {
                tv_morebuy_item3.setText(mItem.getProductList().get(2).getProductName());
            }

            // The price is shown as String.valueOf gives it, with no number formatting.
            more_buy_money.setText(String.valueOf(mItem.getConsumePrice()));

            // The first row always shows its year. Other rows hide it when the previous order has
            // the same year, which groups correctly only if the list is already ordered by time.
            if (position > 0) {
                if (isEqualYear(getItem(position), getItem(position - 1))) {
                    more_buy_year.setVisibility(View.GONE);
                } else {
                    more_buy_year.setVisibility(View.VISIBLE);
                }
            } else {
                more_buy_year.setVisibility(View.VISIBLE);
            }

            // Only position 0 gets the extra top gap above its divider.
            if (position == 0) {
                setDividerParams(mContext, more_buy_divider);
            } else {
                setDefaultDividerParams(mContext, more_buy_divider);
            }

            // The sdf_day-formatted time is split on "-". Year, month and day are taken from parts
            // 0, 1 and 2, and getDateData shows "0" for any part that is missing.
            String[] str = TimerUtils.formatTime(mItem.getCreateTime(), TimerUtils.sdf_day).split("-");
            more_buy_year.setText(getDateData(str, 0));
            more_buy_month.setText(getDateData(str, 1));
            more_buy_day.setText(getDateData(str, 2));

            // The tag carries the order, so the single shared listener can tell which row's view
            // was clicked.
            more_buy_showother.setTag(mItem);
            more_buy_showother.setOnClickListener(mClickListener);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_more_detail;
        }
    }
}
