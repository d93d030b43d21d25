/*
 * Holds the five TextViews of one BackRecordAdapter row, stored as the row's tag so recycled rows
 * skip findViewById.
 */
package com.pelveza.WeCB.subactivity;

import android.widget.TextView;

class ViewHolder {
    TextView remark;
    TextView dealTime;
    TextView backAmount;
    TextView totalAmount;
    TextView rate;
    final BackRecordAdapter adapter;
    
    ViewHolder(BackRecordAdapter adapter) {
        this.adapter = adapter;
    }
}
