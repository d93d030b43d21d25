/*
 * List view for distribution orders. A header row shows the day, week, month and real income, each
 * rendered with two decimals, plus the order count. Each setter writes to views that onViewCreate
 * found, so onViewCreate must run first.
 */
package com.pelveza.WeCB.fragment.vu;

import android.view.View;
import android.widget.TextView;

import com.fennotix.framework.mvp.impl.vu.PtrListVuImpl;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.util.StringUtil;

import java.text.DecimalFormat;

public class DistrbutionOrderVu extends PtrListVuImpl {
    View headview;
    TextView income_thisday;
    TextView income_thisweek;
    TextView income_thismonth;
    TextView income_real;
    TextView distribution_order_num;
    /**
     * Always prints two decimals: "12.5" becomes "12.50" and "7" becomes "7.00".
     */
    DecimalFormat format = new DecimalFormat("0.00");

    @Override
    protected void onViewCreate() {
        // The header is attached before its child views are looked up, and each lookup uses the
        // header, not the content view.
        headview = View.inflate(getContext(), R.layout.distribute_order_headview, null);
        getListView().addHeaderView(headview);
        income_thisday = (TextView) headview.findViewById(R.id.income_thisday);
        income_thisweek = (TextView) headview.findViewById(R.id.income_thisweek);
        income_thismonth = (TextView) headview.findViewById(R.id.income_thismonth);
        income_real = (TextView) headview.findViewById(R.id.income_real);
        distribution_order_num = (TextView) headview.findViewById(R.id.distribution_order_num);
    }

    @Override
    public boolean isAddBottomLayout() {
        return true;
    }

    /**
     * Null or empty input leaves the previous text. Input that is not numeric throws
     * NumberFormatException from Double.valueOf.
     */
    public void setIncome_real(String real){
        if(!StringUtil.stringIsNull(real)) {
            income_real.setText(format.format(Double.valueOf(real)));
        }
    }
    /**
     * Same rule as setIncome_real: blank input is skipped, and anything else must parse as a
     * double.
     */
    public void setIncome_thisday(String thisday){
        if(!StringUtil.stringIsNull(thisday)) {
            income_thisday.setText(format.format(Double.valueOf(thisday)));
        }
    }
    /**
     * Formats the month's income to two decimals, and skips the update when the value is blank.
     */
    public void setIncome_thismonth(String thismonth){
        if(!StringUtil.stringIsNull(thismonth)) {
            income_thismonth.setText(format.format(Double.valueOf(thismonth)));
        }
    }
    /**
     * Formats the week's income to two decimals, and skips the update when the value is blank.
     */
    public void setIncome_thisweek(String thisweek){
        if(!StringUtil.stringIsNull(thisweek)) {
            income_thisweek.setText(format.format(Double.valueOf(thisweek)));
        }
    }
    /**
     * Unlike the income setters, this writes the count exactly as given, with no blank check and
     * no formatting.
     */
    public void setDistribution_order_num(String order_num){
        distribution_order_num.setText(order_num);
    }

}
