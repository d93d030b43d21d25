/*
 * Shows reminder messages, each with a catalog header, the message text, and the remind time
 * formatted as a day and as a time. Neighbouring reminders are compared by record type through
 * getItem: the first row of a run shows the catalog header, and later rows hide it and show a top
 * line instead. Grouping only works if the list is already ordered so that equal types are
 * adjacent.
 */
package com.pelveza.WeCB.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fennotix.framework.ui.AdapterViewBase.ListView.CommonAdapter;
import com.fennotix.framework.ui.AdapterViewBase.ListView.IListViewHolder;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.holder.abs.ListViewItemImpl;
import com.pelveza.WeCB.bean.AlertMsgBean;
import com.pelveza.WeCB.util.TimerUtils;

import java.util.List;

public class MemberRemindListAdapter extends CommonAdapter<AlertMsgBean> {

    boolean isSelectedStatus;

    View.OnClickListener onClickListener;

    public MemberRemindListAdapter(Context mContext, List<AlertMsgBean> list, ListView listView) {
        super(mContext, list, listView);
    }

    @Override
    public IListViewHolder getViewItemInstanceByViewType(Context context, int mViewType) {
        return new MemberRemindListViewHolder(context);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        onClickListener = listener;
    }

    class MemberRemindListViewHolder extends ListViewItemImpl<AlertMsgBean> {

        TextView catalog;

        TextView remind_msg;

        TextView remind_day;

        TextView remind_time;

        View remind_topline;

        public MemberRemindListViewHolder(Context mContext) {
            super(mContext);
        }

        @Override
        public void bindView(View convertView, int mViewType) {

            catalog = (TextView) convertView.findViewById(R.id.catalog);
            remind_msg = (TextView) convertView.findViewById(R.id.remind_msg);
            remind_day = (TextView) convertView.findViewById(R.id.remind_day);
            remind_time = (TextView) convertView.findViewById(R.id.remind_time);
            remind_topline = convertView.findViewById(R.id.remind_topline);

        }

        @Override
        public void bindData(int position, AlertMsgBean mItem, int mViewType) {

            catalog.setText(mItem.getRecordName());
            remind_msg.setText(mItem.getMsg());
            // Both labels come from the same remind time, formatted with two patterns, sdf_day2
            // and sdf_time.
            remind_day.setText(TimerUtils.formatTime(mItem.getRemindTime(), TimerUtils.sdf_day2));
            remind_time.setText(TimerUtils.formatTime(mItem.getRemindTime(), TimerUtils.sdf_time));

            // Position 0 has no predecessor, so it always starts a group; every other row is
            // compared only with position - 1.
            if (position > 0) {
                if (isEqualType(getItem(position), getItem(position - 1))) {
                    catalog.setVisibility(View.GONE);
                    remind_topline.setVisibility(View.VISIBLE);
                } else {
                    catalog.setVisibility(View.VISIBLE);
                    remind_topline.setVisibility(View.GONE);
                }
            } else {
                catalog.setVisibility(View.VISIBLE);
                remind_topline.setVisibility(View.GONE);
            }
        }

        @Override
        protected int getLoadingImageRes(int id) {

            return super.getLoadingImageRes(id);
        }

        /**
         * Returns false when either item or its record name is null, so that row starts a new
         * group. Otherwise the two record types are compared with equals.
         */
        private boolean isEqualType(AlertMsgBean u1, AlertMsgBean u2) {
            if (u1 == null || u2 == null || u1.getRecordName() == null || u2.getRecordName() == null)
                return false;
            return u1.getRecordType().equals(u2.getRecordType());
        }

        @Override
        public int getLayoutId() {

            return R.layout.item_remind;
        }

    }

}
