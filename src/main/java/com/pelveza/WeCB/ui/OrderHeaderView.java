/*
 * List view that inflates a header with today's, this week's, this month's and real income, plus
 * an order count, and adds it above the list. Each income setter parses its string and shows it
 * with two decimals. An empty string leaves the earlier text in place. The order count is shown
 * exactly as given.
 */
package com.pelveza.WeCB.ui;

import android.view.View;
import android.widget.TextView;

import com.fennotix.framework.mvp.impl.base.ListBaseView;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.util.TextChecks;

import java.text.DecimalFormat;

public class OrderHeaderView extends ListBaseView {
    View headerView;
    TextView thisDayText, thisWeekText, thisMonthText, realIncomeText, orderNumText;
    /**
     * Always two decimals: "12.5" becomes "12.50" and "3" becomes "3.00".
     */
    DecimalFormat formatter = new DecimalFormat("0.00");

    @Override
    protected void onViewReady() {
        headerView = View.inflate(getContext(), R.layout.distribute_order_headview, null);
        // The header is added before its text views are looked up; all of them come from the
        // inflated header, not the root view.
        getListView().addHeaderView(headerView);
        thisDayText = (TextView) headerView.findViewById(R.id.income_thisday);
        thisWeekText = (TextView) headerView.findViewById(R.id.income_thisweek);
        thisMonthText = (TextView) headerView.findViewById(R.id.income_thismonth);
        realIncomeText = (TextView) headerView.findViewById(R.id.income_real);
        orderNumText = (TextView) headerView.findViewById(R.id.distribution_order_num);
    }

    @Override
    public boolean hasBottomLayout() {
        return true;
    }

    public void setThisDayIncome(String income) {
        // A null or empty string changes nothing. A non-numeric string makes Double.valueOf throw
        // NumberFormatException.
        if (!TextChecks.isEmpty(income)) {
            thisDayText.setText(formatter.format(Double.valueOf(income)));
        }
    }

    public void setThisWeekIncome(String income) {
        if (!TextChecks.isEmpty(income)) {
            thisWeekText.setText(formatter.format(Double.valueOf(income)));
        }
    }

    public void setThisMonthIncome(String income) {
        if (!TextChecks.isEmpty(income)) {
            thisMonthText.setText(formatter.format(Double.valueOf(income)));
        }
    }

    public void setRealIncome(String income) {
        if (!TextChecks.isEmpty(income)) {
            realIncomeText.setText(formatter.format(Double.valueOf(income)));
        }
    }

    public void setOrderNum(String num) {
        // No empty check or formatting here; a null value shows as empty text.
        orderNumText.setText(num);
    }
}
