/*
 * Binds a UserCardInfo to a card row: the name and code as given, the remaining price with two
 * decimals, the remaining coupon, the creation time in FORMAT_Y_M_D and the status description.
 * onBindPosition looks up the six text views and bindCard writes to them, so onBindPosition must
 * have run on the view first.
 */
package com.pelveza.WeCB.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.holder.base.ImageLoadingHolder;
import com.pelveza.WeCB.bean.UserCardInfo;
import com.pelveza.WeCB.util.DateFormatHelper;

import java.text.DecimalFormat;

public class CardHolder extends ImageLoadingHolder {

    protected TextView cardNameText;

    protected TextView cardCodeText;

    protected TextView priceText;

    protected TextView couponText;

    protected TextView buyTimesText;

    protected TextView statusText;

    DecimalFormat priceFormat;

    public CardHolder(View convertView) {
        super(convertView);
        // The pattern always prints two decimals: 12.5 becomes 12.50 and 3 becomes 3.00.
        priceFormat = new DecimalFormat("0.00");
    }

    @Override
    public void onBindPosition(int position) {
        cardNameText = findTextView(R.id.card_name);
        cardCodeText = findTextView(R.id.card_no);
        priceText = findTextView(R.id.card_price);
        couponText = findTextView(R.id.card_coupon);
        buyTimesText = findTextView(R.id.card_buytimes);
        statusText = findTextView(R.id.card_status);
    }

    @Override
    public void onBindItem(int position, Object data, int flags) {
        // The data must be a UserCardInfo, or this cast throws ClassCastException.
        bindCard(position, (UserCardInfo)data, flags);
    }

    public void bindCard(int position, UserCardInfo card, int flags) {
        cardNameText.setText(card.getCardName());
        cardCodeText.setText(card.getCardCode());
        // When the remaining price or coupon is null, that text view is cleared.
        if (card.getRemainderPrice() != null) {
            // The remaining price is converted to double before formatting, so it is shown rounded
            // to two places.
            priceText.setText(String.valueOf(priceFormat.format(card
                    .getRemainderPrice().doubleValue())));
        } else {
            priceText.setText("");
        }

        if (card.getRemainderCoupon() != null) {
            // The coupon is shown as its String.valueOf text, with no formatting.
            couponText.setText(String.valueOf(card.getRemainderCoupon()));
        } else {
            couponText.setText("");
        }

        buyTimesText.setText(DateFormatHelper.formatTimestamp(
                card.getCreateTime(), DateFormatHelper.FORMAT_Y_M_D));

        statusText.setText(card.getStatusDesc());

    }
}
