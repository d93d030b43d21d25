/*
 * List view that inflates a header holding an income figure and a withdraw button, then adds the
 * header above the list items. setIncome shows the income text and enables the button only when
 * the income parses to a value above zero.
 */
package com.pelveza.WeCB.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fennotix.framework.mvp.impl.base.ListBaseView;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.util.TextChecks;

public class CommissionHeaderView extends ListBaseView {
    TextView incomeText;
    Button withdrawButton;

    View headerView;

    /**
     * Needs onViewReady to have run first, or the text view and button are still null.
     */
    public void setIncome(String income) {
        incomeText.setText(income);
        // Enabled only for a positive income, disabled otherwise. Non-numeric text throws
        // NumberFormatException.
        withdrawButton.setEnabled(!TextChecks.isEmpty(income) && Double.parseDouble(income) > 0);
    }

    @Override
    protected void onViewReady() {
        // Inflated without a parent; the list attaches it through addHeaderView.
        headerView = View.inflate(getContext(), R.layout.distribute_commission_headview, null);
        incomeText = (TextView) headerView.findViewById(R.id.income_real);
        getListView().addHeaderView(headerView);
        withdrawButton = (Button) headerView.findViewById(R.id.do_withdraw);
        // Withdraw taps reach the inherited onClick.
        withdrawButton.setOnClickListener(this);
    }

    public void stopRefreshDelayed(int delayMillis) {
        completeRefreshDelayed(delayMillis);
    }

    @Override
    public boolean hasBottomLayout() {
        // Unlike BaseListView, this view reports a bottom layout.
        return true;
    }

    public TextView getIncomeText() {
        return incomeText;
    }
}
