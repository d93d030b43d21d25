/*
 * Binds a contact's real name and avatar in a list row built from item_contact. The avatar is
 * loaded from the host URL joined with the contact's profile path. initView must fill both view
 * fields before bindContact uses them.
 */
package com.pelveza.WeCB.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennotix.image.Config;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.holder.base.BaseImageHolder;
import com.pelveza.WeCB.bean.ContactBean;
import com.pelveza.WeCB.transaction.ApiUrls;
import com.pelveza.WeCB.util.TextChecks;

public class ContactLvViewHolder extends BaseImageHolder {

    public ContactLvViewHolder(Context context) {
        super(context);
    }

    TextView nameView;
    ImageView avatarView;

    /**
     * One Config is kept per holder and reused for every avatar load this holder makes.
     */
    Config imageConfig = new Config(true);

    public void bindContact(int position, ContactBean data, int type) {
        nameView.setText(data.getRealName());

        String profile = data.getProfile();
        if (!TextChecks.isEmpty(profile)) {
            String url = ApiUrls.hostUrl + profile;

            // Appending the position keeps keys distinct per row; for example, profile p.jpg at
            // position 3 gives hostUrl plus p.jpg3.
            String key = url + position;
            // The tag is set before loading, so the view already carries this bind's key.
            avatarView.setTag(key);
            // With an empty profile, nothing is loaded, the tag is cleared and the avatar shows the
            // placeholder.
            loadImage(avatarView, url, key, imageConfig);
        } else {
            avatarView.setTag(null);
            setImage(avatarView);
        }
    }


    @Override
    public void bindItem(int position, Object data, int type) {
        bindContact(position, (ContactBean) data, type);
    }

    @Override
    public void initView(View convertView, int position) {
        avatarView = (ImageView) convertView.findViewById(R.id.iv_avator_contactLv);
        nameView = (TextView) convertView.findViewById(R.id.txt_name_contactLv);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_contact;
    }
}
