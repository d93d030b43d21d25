/*
 * Shows a withdrawal history through ExpandListAdapter, using a WithDrawRecordHolder for every
 * view type with the item_withdraw_record layout. Each row shows the account, the amount as a yuan
 * sign followed by two decimal places, the update time formatted with sdf_full, and a status
 * label.
 */
package com.pelveza.WeCB.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fennotix.framework.ui.AdapterViewBase.ListView.IListViewHolder;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.holder.abs.ListViewItemImpl;
import com.pelveza.WeCB.bean.TransWithdrawRecord;
import com.pelveza.WeCB.util.TimerUtils;

import java.text.DecimalFormat;
import java.util.List;

public class WithdrawRecordAdapter extends ExpandListAdapter<TransWithdrawRecord> {

    public WithdrawRecordAdapter(Context mContext, List<TransWithdrawRecord> list, ListView listView) {
        super(mContext, list, listView);
    }

    public class WithDrawRecordHolder extends ListViewItemImpl<TransWithdrawRecord> {
        Context mContext;

        public WithDrawRecordHolder(Context context) {
            super(context);
            mContext = context;
            // Each holder builds its own "0.00" format, so amounts always show two decimals, e.g.
            // 12.5 becomes "12.50" and 0.3 becomes "0.30".
            format = new DecimalFormat("0.00");
        }

        TextView withdraw_money;
        TextView withdraw_account;
        TextView withdraw_time;
        TextView target_record_status;
        DecimalFormat format;

        @Override
        public void bindView(View convertView, int mViewType) {
            withdraw_money = (TextView) convertView.findViewById(R.id.withdraw_money);
            withdraw_account = (TextView) convertView.findViewById(R.id.withdraw_account);
            withdraw_time = (TextView) convertView.findViewById(R.id.withdraw_time);
            target_record_status = (TextView) convertView.findViewById(R.id.target_record_status);
        }

        @Override
        public void bindData(int position, TransWithdrawRecord mItem, int mViewType) {
            withdraw_account.setText(mItem.getAccount());
            withdraw_money.setText("¥" + format.format(mItem.getAmount()));
            withdraw_time.setText(TimerUtils.formatTime(mItem.getUpdateTime(), TimerUtils.sdf_full));

            // Only status 0 gets the first label; every other status value, not just one specific
            // code, shows the second.
            target_record_status.setText(mItem.getStatus() == 0 ? "新提现" : "已打款");
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_withdraw_record;
        }
    }

    @Override
    public IListViewHolder getViewItemInstanceByViewType(Context context, int mViewType) {
        return new WithDrawRecordHolder(context);
    }

    View.OnClickListener mClickListener;

    /**
     * Stores the listener given by the caller, replacing any earlier one.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        mClickListener = clickListener;
    }
}
