/*
 * Shows one commission record row. create inflates item_commission with no parent, onBindPosition
 * looks up the name, date, commission, shop and phone views, and bindCommission copies the
 * matching PopularizeCommission fields into them.
 */
package com.pelveza.WeCB.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.holder.base.ImageLoadingHolder;
import com.pelveza.WeCB.bean.PopularizeCommission;

public class CommissionViewHolder extends ImageLoadingHolder {

    TextView nameText;
    TextView dateText;
    TextView commissionText;
    TextView shopText;
    TextView phoneText;

    public CommissionViewHolder(View itemView) {
        super(itemView);
    }
    public static CommissionViewHolder create(Context context) {
        View view = View.inflate(context, R.layout.item_commission, null);
        return new CommissionViewHolder(view);
    }

    @Override
    public void onBindItem(int position, Object item, int flag) {
        // The item must be a PopularizeCommission; any other type fails this cast with a
        // ClassCastException.
        bindCommission(position, (PopularizeCommission) item, flag);
    }

    public void bindCommission(int position, PopularizeCommission commission, int flag) {
        // Relies on onBindPosition having assigned all five views first; a view still null here
        // would throw.
        nameText.setText(commission.getUserName());
        dateText.setText(commission.getCreateTimeString());
        commissionText.setText(commission.getCommission());
        shopText.setText(commission.getShopName());
        phoneText.setText(commission.getPhone());
    }

    @Override
    public void onBindPosition(int position) {
        nameText = findTextView(R.id.tv_name);
        dateText = findTextView(R.id.tv_date);
        commissionText = findTextView(R.id.tv_commission);
        shopText = findTextView(R.id.tv_shopName);
        phoneText = findTextView(R.id.tv_tel);
    }
}
