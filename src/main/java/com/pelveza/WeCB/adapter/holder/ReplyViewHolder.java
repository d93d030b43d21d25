/*
 * Binds one reply row. onBindPosition looks up the name, time and body views, and onBindItem casts
 * the item to ReplyBean and fills them with the author's nickname, the body and the creation date
 * text.
 */
package com.pelveza.WeCB.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.fennotix.framework.ui.recycler.RecyclerItemHolder;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.bean.ReplyBean;

public class ReplyViewHolder extends RecyclerItemHolder {

    TextView tv_name;
    TextView tv_time;
    TextView tv_body;

    public ReplyViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBindPosition(int mViewType) {
        tv_name = findTextView(R.id.tv_name_item_reply);
        tv_time = findTextView(R.id.tv_time_item_reply);
        tv_body = findTextView(R.id.tv_content_item_reply);
    }

    @Override
    public void onBindItem(int position, Object item, int mViewType) {
        // The cast throws ClassCastException if the adapter hands this holder any other item type.
        ReplyBean mItem = (ReplyBean) item;
        // The name is written only when the reply has a user; otherwise it is cleared.
        if (mItem.getUser() != null) {
            tv_name.setText(mItem.getUser().getNickName());
        } else {
            tv_name.setText("");
        }
        tv_body.setText(mItem.getBody());
        tv_time.setText(mItem.getCreateDateString());
    }
}
