/*
 * Shows one withdrawal record with its date, amount and status text. create inflates item_withdraw
 * with no parent, onBindPosition finds the three views, and bindRecord fills them.
 */
package com.pelveza.WeCB.adapter.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.holder.base.ImageLoadingHolder;
import com.pelveza.WeCB.bean.WithdrawRecord;
import com.pelveza.WeCB.util.AppUtils;

public class WithdrawViewHolder extends ImageLoadingHolder {

    TextView dateText;
    TextView amountText;
    TextView statusText;

    public WithdrawViewHolder(View itemView) {
        super(itemView);
    }

    public static WithdrawViewHolder create(Context context) {
        View view = View.inflate(context, R.layout.item_withdraw, null);
        return new WithdrawViewHolder(view);
    }

    @Override
    public void onBindItem(int position, Object item, int flag) {
        bindRecord(position, (WithdrawRecord) item, flag);
    }

    public void bindRecord(int position, WithdrawRecord record, int flag) {
        dateText.setText(record.getCreateTimeString());
        amountText.setText(record.getAmount());
        statusText.setText(record.getStatusString());
        // Status 0 or 3 clears all compound drawables. Any other status, such as 1, puts
        // icon_right_action in the top slot, since the second setCompoundDrawables argument is the
        // top one.
        if(record.getStatus() == 0 || record.getStatus() == 3) {
            // Clearing is needed because a reused view would otherwise keep the icon from an
            // earlier record.
            statusText.setCompoundDrawables(null, null, null, null);
        }else {
            Drawable drawable = AppUtils.loadDrawable(getContext(), R.drawable.icon_right_action);
            statusText.setCompoundDrawables(null, drawable, null, null);
        }
    }

    @Override
    public void onBindPosition(int position) {
        dateText = findTextView(R.id.tv_widthdraw_date);
        amountText = findTextView(R.id.tv_widthdraw_money);
        statusText = findTextView(R.id.tv_status);
    }

}
