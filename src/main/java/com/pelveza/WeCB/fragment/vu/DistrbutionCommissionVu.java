/*
 * List view for distribution commissions. It adds a header that shows the real income and holds a
 * withdraw button whose clicks go to this view's click handler.
 */
package com.pelveza.WeCB.fragment.vu;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fennotix.framework.mvp.impl.vu.PtrListVuImpl;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.util.StringUtil;

public class DistrbutionCommissionVu extends PtrListVuImpl {
    View headView;
    TextView income_real;
    Button do_withdraw;
    @Override
    protected void onViewCreate() {
        // Inflated with a null parent; only addHeaderView attaches it to the list.
        headView = View.inflate(getContext(), R.layout.distribute_commission_headview, null);
        income_real = (TextView) headView.findViewById(R.id.income_real);
        // ListView before API 19 accepts header views only before setAdapter, so this must run
        // before an adapter is attached.
        getListView().addHeaderView(headView);
        do_withdraw = (Button) headView.findViewById(R.id.do_withdraw);
        do_withdraw.setOnClickListener(this);
    }

    /**
     * Null or empty input short-circuits, so nothing is parsed: "12.50" enables the button, "0"
     * disables it, and "" disables it.
     */
    public void setIncome_real(String money){
        income_real.setText(money);
        // A non-empty amount must parse as a number. The button is enabled here only for
        // a positive amount and disabled otherwise.
        do_withdraw.setEnabled(!StringUtil.stringIsNull(money)&&Double.parseDouble(money)>0);
    }
    public TextView getIncome_real(){
        return income_real;
    }
    /**
     * True, unlike FragmentDefaultPtrVu.
     */
    @Override
    public boolean isAddBottomLayout() {
        return true;
    }
}
