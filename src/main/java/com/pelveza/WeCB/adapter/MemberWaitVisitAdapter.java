/*
 * Lists members who are waiting for a visit, one row per AlertMsgBean, built on the item_member
 * layout that the contact list also uses. bindView looks up the views and hides the letter header,
 * the visit layout, the check layout and the target view. bindData fills the record name, message,
 * member name, masked phone and avatar. It attaches the adapter's single listener to the message
 * and phone icons, with the bean as tag. updateStatus stores a selection flag and calls
 * notifyDataSetChanged so the list redraws.
 */
package com.pelveza.WeCB.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fennotix.framework.ui.AdapterViewBase.ListView.IListViewHolder;
import com.fennotix.image.Config;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.holder.abs.ListViewItemImpl;
import com.pelveza.WeCB.bean.AlertMsgBean;
import com.pelveza.WeCB.util.StringUtil;

import java.util.List;

public class MemberWaitVisitAdapter extends ExpandListAdapter<AlertMsgBean> {

    boolean isSelectedStatus;

    View.OnClickListener onClickListener;

    public MemberWaitVisitAdapter(Context mContext, List<AlertMsgBean> list, ListView listView) {
        super(mContext, list, listView);
    }

    @Override
    public IListViewHolder getViewItemInstanceByViewType(Context context, int mViewType) {
        return new MemberViewHolder(context);
    }

    /**
     * Stores the flag, then calls notifyDataSetChanged so that rows already on screen are bound
     * again.
     */
    public void updateStatus(boolean isSelected) {
        isSelectedStatus = isSelected;
        notifyDataSetChanged();
    }

    public boolean isSelectedStatus() {
        return isSelectedStatus;
    }

    /**
     * Read at bind time; icons bound before this call keep the listener that was set when they
     * were bound.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        onClickListener = listener;
    }

    class MemberViewHolder extends ListViewItemImpl<AlertMsgBean> {

        TextView tvLetter;

        TextView tvTitle;

        TextView member_tel;

        TextView tv_visit_type;

        TextView tv_visit_content;

        ImageView member_avatar;

        LinearLayout layout_visit;

        LinearLayout layout_visit_check;

        protected ImageView img_visit_message;

        protected ImageView img_visit_phone;

        protected CheckBox member_checkbox;

        protected LinearLayout linear_clickview, linear_targetview;

        public MemberViewHolder(Context mContext) {
            super(mContext);
        }

        @Override
        public void bindView(View convertView, int mViewType) {

            tvTitle = (TextView) convertView.findViewById(R.id.member_name);
            tvLetter = (TextView) convertView.findViewById(R.id.catalog);
            member_tel = (TextView) convertView.findViewById(R.id.member_tel);
            tv_visit_type = (TextView) convertView.findViewById(R.id.tv_visit_type);
            tv_visit_content = (TextView) convertView.findViewById(R.id.tv_visit_content);
            member_avatar = (ImageView) convertView.findViewById(R.id.member_avatar);
            layout_visit = (LinearLayout) convertView.findViewById(R.id.layout_visit);
            layout_visit_check = (LinearLayout) convertView.findViewById(R.id.layout_visit_check);
            img_visit_message = (ImageView) convertView.findViewById(R.id.img_visit_message);
            img_visit_phone = (ImageView) convertView.findViewById(R.id.img_visit_phone);
            member_checkbox = (CheckBox) convertView.findViewById(R.id.member_checkbox);
            linear_clickview = (LinearLayout) convertView.findViewById(R.id.linear_clickview);
            linear_targetview = (LinearLayout) convertView.findViewById(R.id.linear_targetview);

            // These parts of the shared layout are hidden once, when the views are looked up,
            // rather than on each bind.
            layout_visit_check.setVisibility(View.GONE);
            layout_visit.setVisibility(View.GONE);
            tvLetter.setVisibility(View.GONE);
            linear_targetview.setVisibility(View.GONE);
        }

        @Override
        public void bindData(int position, AlertMsgBean mItem, int mViewType) {

            // The letter header is hidden again on every bind, so this list never shows one.
            tvLetter.setVisibility(View.GONE);

            tv_visit_type.setText(mItem.getRecordName());
            tv_visit_content.setText(mItem.getMsg());
            tvTitle.setText(mItem.getUserName());
            member_tel.setText(getHintPhone(mItem.getUserPhone()));
            // Both icons carry the same bean and the same listener, so the listener has to tell
            // the message and phone icons apart by the clicked view, and find the member from the
            // tag.
            img_visit_message.setTag(mItem);
            img_visit_phone.setTag(mItem);
            img_visit_message.setOnClickListener(onClickListener);
            img_visit_phone.setOnClickListener(onClickListener);

            // When the profile URL is empty, the avatar view shows the placeholder.
            if (!StringUtil.stringIsNull(mItem.getUserProfile())) {
                // The position is appended so that rows sharing one profile URL still get distinct
                // tags.
                String tag = mItem.getUserProfile() + position;
                Config config = new Config();
                config.setTag(tag);
                loadNetImage(member_avatar, mItem.getUserProfile(), tag, config);
            } else {
                setDefaultImage(member_avatar);
            }

        }

        @Override
        protected int getLoadingImageRes(int id) {

            return super.getLoadingImageRes(id);
        }

        /**
         * Returns "" when StringUtil.stringIsNull is true, and wraps numbers shorter than 11
         * characters unchanged. Longer ones keep characters 0-2 and 7-10 around four stars, for
         * example "12345678901" becomes "(123****8901)".
         */
        private String getHintPhone(String source) {
            if (StringUtil.stringIsNull(source)) {
                return "";
            } else if (source.length() < 11) {
                return "(" + source + ")";
            } else {
                return "(" + source.substring(0, 3) + "****" + source.substring(7, 11) + ")";
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_member;
        }

    }
}
