/*
 * Fills a consultation row. bindView looks up the title, body, user name, reply count and date
 * views, and bindData writes the Consultation's fields into them, so bindView must run first.
 * ConsultHeadViewHolder extends this class and calls both methods through super.
 */
package com.pelveza.WeCB.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.holder.abs.RecyclerViewItemImpl;
import com.pelveza.WeCB.bean.Consultation;
import com.pelveza.WeCB.util.DateUtils;

public class ConsultViewHolder extends RecyclerViewItemImpl<Consultation> {
    private TextView tv_title, tv_content, tv_name, tv_reply, tv_date;

    public ConsultViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(int mViewType) {
        tv_title = findTextView(R.id.tv_title_item_consult);
        tv_content = findTextView(R.id.tv_content_item_consultation);
        tv_name = findTextView(R.id.tv_user_item_consultation);
        tv_reply = findTextView(R.id.tv_reply_item_consultation);
        tv_date = findTextView(R.id.tv_time_item_consultation);
    }

    @Override
    public void bindData(int position, Consultation mItem, int mViewType) {
        tv_title.setText(mItem.getTopic());
        tv_content.setText(mItem.getBody());
        // A missing user clears the name, so a reused holder does not keep the previous item's
        // name.
        if (mItem.getUser() != null)
            tv_name.setText(mItem.getUser().getName());
        else
            tv_name.setText("");
        // Zero replies show an empty text; otherwise the count gets a suffix, e.g. 5 gives "5条回复".
        tv_reply.setText(mItem.getReplyCounts() == 0 ? "" : mItem.getReplyCounts()+"条回复");
        tv_date.setText(DateUtils.parseTimeMillis(mItem.getCreateDate(), DateUtils.FORMAT_ALL));
    }
}
