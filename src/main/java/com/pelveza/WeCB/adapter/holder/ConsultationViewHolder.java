/*
 * Fills a consultation row with its topic, body, author name, reply count and creation time.
 * onBindPosition stores the views in private fields, so a subclass must call super.onBindPosition
 * before binding, as ConsultationHeadViewHolder does.
 */
package com.pelveza.WeCB.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.holder.base.ImageLoadingHolder;
import com.pelveza.WeCB.bean.Consultation;
import com.pelveza.WeCB.util.DateUtils;

public class ConsultationViewHolder extends ImageLoadingHolder {

    private TextView topicView;
    private TextView bodyView;
    private TextView replyView;
    private TextView userView;
    private TextView createDateView;

    public ConsultationViewHolder(View itemView) {
        super(itemView);
    }

    public void bindConsultation(int position, Consultation data, int type) {
        topicView.setText(data.getTopic());
        bodyView.setText(data.getBody());

        // A consultation without a user gets an empty name, which also clears any name left from
        // an earlier bind.
        if (data.getUser() != null) {
            userView.setText(data.getUser().getName());
        } else {
            userView.setText("");
        }

        // A count of 0 shows nothing, and a count of 3 shows as 3条回复.
        replyView.setText(data.getReplyCounts() == 0 ? "" : data.getReplyCounts() + "条回复");
        createDateView.setText(DateUtils.formatTimestamp(data.getCreateDate(), DateUtils.DATE_TIME_FORMAT));
    }

    @Override
    public void onBindItem(int position, Object data, int type) {
        bindConsultation(position, (Consultation) data, type);
    }

    @Override
    public void onBindPosition(int position) {
        topicView = findTextView(R.id.tv_title_item_consult);
        bodyView = findTextView(R.id.tv_content_item_consultation);
        userView = findTextView(R.id.tv_user_item_consultation);
        replyView = findTextView(R.id.tv_reply_item_consultation);
        createDateView = findTextView(R.id.tv_time_item_consultation);
    }

}
