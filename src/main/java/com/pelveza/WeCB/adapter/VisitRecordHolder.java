/*
 * Row holder for visit records grouped by type. Each bind fills the catalog name, content, status
 * text and time. It then asks the adapter whether this record has the same type as the previous
 * data item. A record matching the one above hides its catalog header and shows the top line,
 * while the first record of a run shows the header and hides the line.
 */
package com.pelveza.WeCB.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.holder.base.BaseImageHolder;
import com.pelveza.WeCB.bean.UserContactRecord;
import com.pelveza.WeCB.util.DateFormatHelper;

public class VisitRecordHolder extends BaseImageHolder {

    /** 分类Tag */
    protected TextView catalog;
    /** 访问记录的简要信息 */
    protected TextView recordMsg;
    /** 访问的日期 */
    protected TextView recordTime;
    /** 访问的状态 */
    protected TextView recordStatus;

    /**
     * Divider shown only between adjacent records of the same type.
     */
    View topLine;
    final VisitRecordAdapter adapter;

    public VisitRecordHolder(VisitRecordAdapter adapter, Context context) {
        super(context);
        // Sets the inherited context field as well as passing the context to super.
        this.context = context;
        this.adapter = adapter;
    }

    /**
     * For data position 0 the catalog is always shown and the top line is always hidden.
     */
    public void bindRecord(int dataPos, UserContactRecord record, int position) {
        catalog.setText(record.getRecordName());
        recordMsg.setText(record.getContent());
        recordStatus.setText(UserContactRecord.UserContactStatus.findDescByType(record.getStatus()));
        recordTime.setText(DateFormatHelper.formatTimestamp(record.getCreateTime(), DateFormatHelper.FORMAT_TIME));
        // For records of types A, A, B: row 0 shows header A, row 1 hides its header and shows the
        // line, and row 2 shows header B.
        if (dataPos > 0) {
            // The previous item is read at dataPos - 1, so the adapter's data must be in the same
            // order as the rows.
            if (adapter.isSameRecordType(adapter.getItem(dataPos),
                    adapter.getItem(dataPos - 1))) {
                catalog.setVisibility(View.GONE);
                topLine.setVisibility(View.VISIBLE);
            } else {
                catalog.setVisibility(View.VISIBLE);
                topLine.setVisibility(View.GONE);
            }
        } else {
            catalog.setVisibility(View.VISIBLE);
            topLine.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindItem(int dataPos, Object data, int position) {
        bindRecord(dataPos, (UserContactRecord) data, position);
    }

    @Override
    public void initView(View itemView, int dataPos) {
        catalog = (TextView) itemView.findViewById(R.id.catalog);
        recordMsg = (TextView) itemView.findViewById(R.id.record_msg);
        recordTime = (TextView) itemView.findViewById(R.id.record_time);
        topLine = itemView.findViewById(R.id.record_topline);
        recordStatus = (TextView) itemView.findViewById(R.id.record_status);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_visit_record2 ;
    }
}
