/*
 * Row holder for a team member. initView finds the avatar, name, type and join-time views through
 * the base holder's helpers, and each bind fills them from a TransShopUser. The avatar loads only
 * when a header URL is present, with memory caching turned off and a key made of the URL plus the
 * data position.
 */
package com.pelveza.WeCB.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennotix.image.Config;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.holder.base.BaseImageHolder;
import com.pelveza.WeCB.bean.TransShopUser;
import com.pelveza.WeCB.util.DateFormatHelper;
import com.pelveza.WeCB.util.TextChecks;

public class TeamMemberHolder extends BaseImageHolder {

    /** 头像 */
    protected ImageView avatar;
    /** 成员名 */
    protected TextView name;
    /** 成员类型 */
    protected TextView type;
    /** 成员加入时间 */
    protected TextView time;

    final TeamMemberAdapter adapter;
    Context itemContext;

    public TeamMemberHolder(TeamMemberAdapter adapter, Context context) {
        super(context);
        this.adapter = adapter;
        this.itemContext = context;
    }


    public void bindMember(int dataPos, TransShopUser user, int position) {
        // With an empty URL, no image load is started for this row.
        if (!TextChecks.isEmpty(user.getWxHeaderUrl())) {
            // For example, URL "u" at dataPos 5 gives the key "u5".
            String key = user.getWxHeaderUrl() + dataPos;
            Config config = new Config();
            config.setUseMemoryCache(false);
            config.setKey(key);
            loadImage(avatar, user.getWxHeaderUrl(), key, config);
        }

        name.setText(user.getName());
        // The create time is converted to a string before formatTimestamp formats it as date and
        // time.
        time.setText(DateFormatHelper.formatTimestamp(String.valueOf(user.getCreateTime()),
                DateFormatHelper.FORMAT_DATE_TIME));
        // Buyers show as 金牌 and everyone else as 普通.
        type.setText(user.isBuy() ? "(金牌)" : "(普通)");
    }

    @Override
    public void bindItem(int dataPos, Object data, int position) {
        bindMember(dataPos, (TransShopUser) data, position);
    }

    @Override
    public void initView(View itemView, int dataPos) {
        avatar = findImageView(R.id.member_avatar);
        name = findTextView(R.id.member_name);
        type = findTextView(R.id.member_type);
        time = findTextView(R.id.member_time);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_team_member;
    }
}
