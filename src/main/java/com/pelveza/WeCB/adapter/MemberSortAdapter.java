/*
 * Lists contacts that are grouped by their sort letters, implementing SectionIndexer for the
 * mapping between sections and positions. A row's section is the first character of its sort
 * letters. bindData shows the letter header only when the row is the first position found for that
 * section. Each row shows the name, a masked phone number, and an avatar loaded from the profile
 * URL, or a default image when the URL is empty. updateListView hands a new list to updateData.
 */
package com.pelveza.WeCB.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.fennotix.framework.ui.AdapterViewBase.ListView.CommonAdapter;
import com.fennotix.framework.ui.AdapterViewBase.ListView.IListViewHolder;
import com.fennotix.image.Config;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.holder.abs.ListViewItemImpl;
import com.pelveza.WeCB.bean.MemberBean;
import com.pelveza.WeCB.util.StringUtil;

import java.util.List;

/**
 * 通讯录排序adapter
 */
public class MemberSortAdapter extends CommonAdapter<MemberBean> implements SectionIndexer {

    public MemberSortAdapter(Context mContext, List<MemberBean> list,
                             ListView listView) {
        super(mContext, list, listView);
    }

    @Override
    public IListViewHolder getViewItemInstanceByViewType(Context context, int mViewType) {
        return new MemberViewHolder(context);
    }

    /**
     * 当ListView数据发生变化时,调用此方法来更新ListView
     *
     * @param list
     */
    public void updateListView(List<MemberBean> list) {
        // Hands the list to the base adapter's updateData.
        updateData(list);
    }

    @Override
    public int getSectionForPosition(int position) {
        // The section is the character code of the first sort letter, for example 'B' gives 66.
        // The sort letters must be non-empty, or charAt(0) throws.
        return getItem(position).getSortLetters().charAt(0);
    }

    @Override
    public int getPositionForSection(int section) {
        // A linear scan from the top that returns the first row whose uppercased first sort letter
        // equals the section, or -1. bindData calls it for every row, so each bind costs O(n).
        for (int i = 0; i < getCount(); i++) {
            String sortStr = getItem(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    /**
     * 提取英文的首字母，非英文字母用#代替。
     *
     * @param str
     * @return
     */
    private String getAlpha(String str) {
        // Takes the first character after trimming and uppercases it; anything outside A-Z becomes
        // "#". For example, " zhang" gives "Z" and "3abc" gives "#". An empty string after
        // trimming makes substring throw.
        String sortStr = str.trim().substring(0, 1).toUpperCase();
        // 正则表达式，判断首字母是否是英文字母
        if (sortStr.matches("[A-Z]")) {
            return sortStr;
        } else {
            return "#";
        }
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    class MemberViewHolder extends ListViewItemImpl<MemberBean> {

        TextView tvLetter;

        TextView tvTitle;

        TextView member_tel;

        ImageView member_avatar;

        public MemberViewHolder(Context mContext) {
            super(mContext);
        }

        @Override
        public void bindView(View convertView, int mViewType) {

            tvTitle = (TextView) convertView.findViewById(R.id.member_name);
            tvLetter = (TextView) convertView.findViewById(R.id.catalog);
            member_tel = (TextView) convertView.findViewById(R.id.member_tel);
            member_avatar = (ImageView) convertView.findViewById(R.id.member_avatar);

        }

        @Override
        public void bindData(int position, MemberBean mItem, int mViewType) {

            // Example: with sort letters A, B, B, position 2 has section 66, and
            // getPositionForSection(66) returns 1, so the header is hidden. Position 1 gets 1
            // back, so its header shows.
            int section = getSectionForPosition(position);

            // 如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
            if (position == getPositionForSection(section)) {
                tvLetter.setVisibility(View.VISIBLE);
                tvLetter.setText(mItem.getSortLetters());
            } else {
                tvLetter.setVisibility(View.GONE);
            }

            if (!StringUtil.stringIsNull(mItem.getProfile())) {
                // Appending the position gives each row its own tag, even when two rows share the
                // same profile URL.
                String tag = mItem.getProfile() + position;
                Config config = new Config();
                config.setTag(tag);
                loadNetImage(member_avatar, mItem.getProfile(), tag, config);
            } else {
                setDefaultImage(member_avatar);
            }

            tvTitle.setText(mItem.getName());
            member_tel.setText(getHintPhone(mItem.getMphone()));
        }

        @Override
        protected int getLoadingImageRes(int id) {
            // The member avatar drawable is shown while an avatar is loading.
            return R.drawable.img_member_avatar;
        }

        /**
         * Strings shorter than 11 characters are shown whole in parentheses. Longer ones keep
         * characters 0-2 and 7-10 around four stars, for example "12345678901" becomes
         * "(123****8901)", and anything after the eleventh character is dropped.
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
