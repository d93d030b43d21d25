/*
 * Shows BackRecord beans as list rows, one row per record in list order, and uses each position as
 * the row id. getView inflates the row layout only when no recycled view is passed in. It then
 * caches the row's five TextViews in a ViewHolder stored as the view's tag and fills them from the
 * record at that position. The list is kept by reference, so changes to it reach the screen only
 * after the owner asks the adapter to refresh.
 */
package com.pelveza.WeCB.subactivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.bean.BackRecord;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

class BackRecordAdapter extends BaseAdapter{
    Context                 context;
    List<BackRecord>        records;
    /**
     * One formatter is shared by every row; the pattern has month, day and 24-hour time but no
     * year, so a timestamp shows as e.g. "03-07 14:05:09".
     */
    SimpleDateFormat        dateFormat  = new SimpleDateFormat("MM-dd HH:mm:ss");
    final BackRecordActivity activity;
    
    public BackRecordAdapter(BackRecordActivity activity, Context context,List<BackRecord> data) {
        this.activity = activity;
        this.context = context;
        this.records = data;
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        String rate = null;
        // A recycled view already carries its ViewHolder as its tag, which is what makes the cast
        // in the else branch valid and skips inflation and findViewById.
        if (convertView == null) {
            holder = new ViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.item_back_record, null);
            holder.remark = (TextView) convertView.findViewById(R.id.txt_remark_item_back);
            holder.dealTime = (TextView) convertView.findViewById(R.id.txt_dealtime_item_back);
            holder.backAmount = (TextView) convertView.findViewById(R.id.txt_backAmout_item_back);
            holder.totalAmount = (TextView) convertView.findViewById(R.id.txt_totalAmout_back);
            holder.rate = (TextView) convertView.findViewById(R.id.txt_rate_back_record);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // createTime is a string of epoch milliseconds; a null or non-numeric value makes
        // Long.parseLong throw NumberFormatException and the row cannot be drawn.
        Date d = new Date(Long.parseLong(records.get(position).getCreateTime()));
        holder.remark.setText(records.get(position).getRemark());
        holder.dealTime.setText(dateFormat.format(d));
        holder.backAmount.setText(records.get(position).getCommissionMoney());
        holder.totalAmount.setText(records.get(position).getTotalMoney());
        // The rate is a fraction shown as a percent, e.g. 0.5 becomes "50.0%" and 0.07 "7.0%".
        rate = String.valueOf(BigDecimal.valueOf(records.get(position).getCommissionRate()).movePointRight(2).doubleValue()) + "%";
        // The rate above goes through BigDecimal.valueOf, which uses the double's shortest decimal
        // string, so the shift is exact: 0.07 gives 7.0 rather than the 7.000000000000001 that
        // 0.07 * 100 yields.
        holder.rate.setText(rate);
        return convertView;
    }
}
