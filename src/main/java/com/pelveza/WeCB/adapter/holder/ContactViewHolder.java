/*
 * Shows a contact as a ListView row, using the item_contact layout, with its name and an avatar
 * loaded from a server path built from the profile field. bindView looks up the two views in the
 * convertView. bindData sets the name and then either tags the avatar and starts loadNetImage, or
 * shows the default image when there is no profile. applyRoundBitmap turns a bitmap into a
 * circular drawable for a given view.
 */
package com.pelveza.WeCB.adapter.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennotix.image.Config;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.holder.abs.ListViewItemImpl;
import com.pelveza.WeCB.bean.ContactBean;
import com.pelveza.WeCB.util.StringUtil;

public class ContactViewHolder extends ListViewItemImpl<ContactBean> {

    ImageView iv_avatar;
    TextView tv_name;
    /**
     * One Config instance serves every avatar load of this row.
     */
    Config config = new Config(true);
    /** The list this row is shown in, where it is a RecyclerView (AvatarLoadCallback checks it); null in a ListView. */
    RecyclerView recyclerView;
    public ContactViewHolder(Context mContext) {
        super(mContext);
    }

    @Override
    public void bindView(View convertView, int mViewType) {
        iv_avatar = (ImageView) convertView.findViewById(R.id.iv_avator_contactLv);
        tv_name = (TextView) convertView.findViewById(R.id.txt_name_contactLv);
    }

    @Override
    public void bindData(int position, ContactBean mItem, int mViewType) {
        tv_name.setText(mItem.getRealName());
        String profile = mItem.getProfile();
        if (!StringUtil.stringIsNull(profile)) {
            String iconUr = "http://server.example/" + profile;
            // The position suffix keeps tags unique when two rows share a profile URL, e.g. a URL
            // ending "a.jpg" at position 4 gets a tag ending "a.jpg4".
            String tag = iconUr + position;
            iv_avatar.setTag(tag);
            loadNetImage(iv_avatar, iconUr, tag , config );
        } else {
            setDefaultImage(iv_avatar);
        }
    }

    /** Shows the avatar as a circle. */
    void applyRoundBitmap(Bitmap bitmap, ImageView view) {
        RoundedBitmapDrawable round = RoundedBitmapDrawableFactory.create(view.getResources(), bitmap);
        round.setCircular(true);
        view.setImageDrawable(round);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_contact;
    }
}
