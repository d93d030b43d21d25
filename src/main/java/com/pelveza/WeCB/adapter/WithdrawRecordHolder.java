/*
 * Row holder for a withdrawal record. initView finds the amount, account, time and status views,
 * and each bind fills them from a TransWithdrawRecord. The amount uses this holder's own
 * two-decimal formatter with a yuan sign, and the status code maps to one of two labels.
 */
package com.pelveza.WeCB.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.holder.base.BaseImageHolder;
import com.pelveza.WeCB.bean.TransWithdrawRecord;
import com.pelveza.WeCB.util.DateFormatHelper;

import java.text.DecimalFormat;

/**
 * 提现记录的详细列表项
 */
public class WithdrawRecordHolder extends BaseImageHolder {

    /** 提现资金 */
    TextView withdrawMoney;
    /** 提现账号 */
    TextView withdrawAccount;
    /** 提现时间 */
    TextView withdrawTime;

    /**
     * Shows the withdrawal status and is filled from the record's status code.
     */
    TextView withdrawStatus;

    /**
     * The pattern "0.00" always prints two decimals and at least one integer digit, so 5 becomes
     * 5.00 and 0.5 becomes 0.50.
     */
    DecimalFormat moneyFormat;
    final WithdrawRecordAdapter adapter;
    Context itemContext;

    public WithdrawRecordHolder(WithdrawRecordAdapter adapter, Context context) {
        super(context);
        this.adapter = adapter;
        this.itemContext = context;
        moneyFormat = new DecimalFormat("0.00");
    }

    public void bindRecord(int dataPos, TransWithdrawRecord record, int position) {
        withdrawAccount.setText(record.getAccount());
        // For example, an amount of 12.3 shows as ¥12.30.
        withdrawMoney.setText("¥" + moneyFormat.format(record.getAmount()));
        withdrawTime.setText(DateFormatHelper.formatMillis(record.getUpdateTime(), DateFormatHelper.FORMAT_DATE_TIME));
        // Status 0 shows 新提现, and any other value shows 已打款.
        withdrawStatus.setText(record.getStatus() == 0 ? "新提现" : "已打款");
    }

    @Override
    public void bindItem(int dataPos, Object data, int position) {
        bindRecord(dataPos, (TransWithdrawRecord) data, position);
    }

    @Override
    public void initView(View itemView, int dataPos) {
        withdrawMoney = (TextView) itemView.findViewById(R.id.withdraw_money);
        withdrawAccount = (TextView) itemView.findViewById(R.id.withdraw_account);
        withdrawTime = (TextView) itemView.findViewById(R.id.withdraw_time);
        withdrawStatus = (TextView) itemView.findViewById(R.id.target_record_status);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_withdraw_record;
    }
}
