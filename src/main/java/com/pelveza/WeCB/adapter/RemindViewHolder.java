/*
 * Binds a reminder row with its record name heading, its message, and a remind day and time
 * formatted from the same timestamp. Consecutive rows of the same record type are grouped: only
 * the first shows the heading, and the rest show a top line instead. Neighbouring items are read
 * from the owning StockFormAdapter.
 */
package com.pelveza.WeCB.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.holder.base.BaseImageHolder;
import com.pelveza.WeCB.bean.AlertMsgBean;
import com.pelveza.WeCB.util.DateFormatHelper;

class RemindViewHolder extends BaseImageHolder{

    final StockFormAdapter owner;
    public RemindViewHolder(StockFormAdapter owner, Context context) {
        super(context);
        this.owner = owner;
    }

    TextView catalogView,messageView,dayView,timeView;
    View topLineView;

    /**
     * Returns false when either bean or either record name is null; otherwise compares the record
     * types with equals.
     */
    private boolean isSameRecordType(AlertMsgBean bean1, AlertMsgBean bean2) {
        if (bean1 == null || bean2 == null) {
            return false;
        }
        if (bean1.getRecordName() == null || bean2.getRecordName() == null) {
            return false;
        }
        return bean1.getRecordType().equals(bean2.getRecordType());
    }

    public void bind(int position,AlertMsgBean bean,int type){
        catalogView.setText(bean.getRecordName());
        messageView.setText(bean.getMsg());
        dayView.setText(DateFormatHelper.formatTimestamp(bean.getRemindTime(),DateFormatHelper.FORMAT_YMD));
        timeView.setText(DateFormatHelper.formatTimestamp(bean.getRemindTime(),DateFormatHelper.FORMAT_TIME));
        // Row 0 has no predecessor, so its heading is shown and its top line hidden.
        if(position > 0){
            // With types X, X, Y, row 1 matches row 0, so its heading hides and its top line
            // shows; row 2 differs from row 1, so its heading shows.
            if(isSameRecordType((AlertMsgBean)owner.getItem(position),(AlertMsgBean)owner.getItem(position - 1))){
                catalogView.setVisibility(View.GONE);
                topLineView.setVisibility(View.VISIBLE);
            }else{
                // Both views are set in every branch, so a reused row never keeps visibility from
                // its previous item.
                catalogView.setVisibility(View.VISIBLE);
                topLineView.setVisibility(View.GONE);
            }

        }else{
            catalogView.setVisibility(View.VISIBLE);
            topLineView.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindItem(int position, Object item, int viewType) {
        bind(position,(AlertMsgBean)item,viewType);
    }

    @Override
    public void initView(View layout, int type) {
        catalogView = (TextView)layout.findViewById(R.id.catalog);
        messageView = (TextView)layout.findViewById(R.id.remind_msg);
        dayView = (TextView)layout.findViewById(R.id.remind_day);
        timeView = (TextView)layout.findViewById(R.id.remind_time);
        topLineView = layout.findViewById(R.id.remind_topline);
    }

    @Override
    protected int getPlaceholderColor(int type) {
        return super.getPlaceholderColor(type);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_remind;
    }
}
