/*
 * Recycler view that shows total commission, withdrawn and withdrawable amounts from a JSON
 * string, each prefixed with "¥". It forwards list-loaded and refresh-start events to the base
 * class's empty-state and refreshing methods.
 */
package com.pelveza.WeCB.ui;

import android.widget.TextView;

import com.fennotix.framework.mvp.impl.base.RecyclerBaseView;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.util.TextChecks;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawInfoView extends RecyclerBaseView {

    TextView totalRebateText, withdrawedText, ableWithdrawText;

    @Override
    protected void onViewReady() {
        super.onViewReady();
        totalRebateText = findTextView(R.id.tv_total_rebate);
        withdrawedText = findTextView(R.id.tv_withdrawed);
        ableWithdrawText = findTextView(R.id.tv_able_withdraw);
    }

    /** A page of the list has been bound: the empty state follows the list. */
    public void onDataLoaded() {
        updateEmptyState();
    }

    /**
     * Same effect as onDataLoaded.
     */
    public void onListLoaded() {
        updateEmptyState();
    }

    /** A reload from the first page is about to start. */
    public void prepareRefresh() {
        startRefreshing();
    }

    public void bindCommission(String jsonResult) {
        // A null or empty string leaves all three amounts unchanged.
        if (!TextChecks.isEmpty(jsonResult)) {
            try {
                JSONObject jObject = new JSONObject(jsonResult);
                if (null != jObject) {
                    // getString throws when a key is missing, which ends the remaining steps. If
                    // enableWithDrawSum is missing, the total is set and the other two amounts are
                    // left as they were.
                    String sold = jObject.getString("commissionSum");
                    if (!TextChecks.isEmpty(sold)) {
                        // A literal currency sign here, where PayResultView uses a string
                        // resource.
                        totalRebateText.setText("¥" + sold);
                    }
                    String able = jObject.getString("enableWithDrawSum");
                    if (!TextChecks.isEmpty(able)) {
                        ableWithdrawText.setText("¥" + able);
                    }
                    String withdrawed = jObject.getString("hisWithDrawSum");
                    if (!TextChecks.isEmpty(withdrawed)) {
                        withdrawedText.setText("¥" + withdrawed);
                    }
                }
            } catch (JSONException e) {
                // Amounts already set before the failure stay on screen.
                e.printStackTrace();
            }

        }
    }
}
