/*
 * Binds one checked record row. onBindPosition finds the status, date and time views, and
 * onBindItem casts the item to WorkCheckedRecord and fills the views from its formatted strings.
 */
package com.pelveza.WeCB.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.fennotix.framework.ui.recycler.RecyclerItemHolder;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.bean.WorkCheckedRecord;

public class WorkCheckedViewHolder extends RecyclerItemHolder {

    TextView tv_status;
    TextView tv_date;
    TextView tv_time;

    public WorkCheckedViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBindPosition(int mViewType) {
        tv_status = findTextView(R.id.tv_status_item_check);
        tv_date = findTextView(R.id.tv_date_item_check);
        tv_time = findTextView(R.id.tv_time_item_check);
    }

    @Override
    public void onBindItem(int position, Object item, int mViewType) {
        WorkCheckedRecord mItem = (WorkCheckedRecord) item;
        tv_status.setText(mItem.getStatusString());
        tv_date.setText(mItem.getTheDateString());
        // Start and end are joined by a tilde, so "9:00" and "18:00" show as "9:00~18:00".
        tv_time.setText(mItem.getStartTimeString() + "~" + mItem.getEndTimeString());
    }
}
