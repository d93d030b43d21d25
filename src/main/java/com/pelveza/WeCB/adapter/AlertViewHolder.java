/*
 * Binds one alert message into the shared member row layout, reusing that layout for alerts by
 * hiding its visit, catalog and target sections. initView looks up the views and applies the skin
 * icons, and it must run before bind. bind then fills in the name, masked phone, record name and
 * message text. The message and phone icons both carry the alert as their tag and share the
 * owner's click listener, so the listener tells rows apart by the tag.
 */
package com.pelveza.WeCB.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennotix.image.Config;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.holder.base.BaseImageHolder;
import com.pelveza.WeCB.bean.AlertMsgBean;
import com.pelveza.WeCB.skin.SkinManager;
import com.pelveza.WeCB.util.TextChecks;

class AlertViewHolder extends BaseImageHolder {

    final AlertListAdapter owner;

    public AlertViewHolder(AlertListAdapter owner, Context context) {
        super(context);
        this.owner = owner;
    }

    TextView nameView, catalogView, telView;
    ImageView avatarView;
    protected LinearLayout visitLayout,visitCheckLayout;
    protected ImageView messageIcon,phoneIcon;
    protected CheckBox checkBox;
    protected LinearLayout clickLayout,targetLayout;
    TextView visitTypeView,visitContentView;


    /**
     * Masks the middle of an 11-digit phone: "12345678901" gives "(123****8901)". Shorter numbers
     * are wrapped in brackets without masking, an empty value gives an empty string, and
     * characters past the eleventh are dropped.
     */
    private String maskPhone(String phone) {
        if (TextChecks.isEmpty(phone)) {
            return "";
        } else if (phone.length() < 11) {
            return "(" + phone + ")";
        } else {
            return "(" + phone.substring(0, 3) + "****" + phone.substring(7, 11) + ")";
        }
    }

    private void applySkin() {
        SkinManager skinManager = SkinManager.getInstance(getContext());
        // Without a skin manager the layout's default icons stay.
        if (null == skinManager) return;

        Drawable drawable = skinManager.getSkinDrawable(skinManager.getResourceId("skin_message", "drawable"));
        // A missing skin drawable leaves that icon's current background in place.
        if(null != drawable){
            messageIcon.setBackgroundDrawable(drawable);
        }
        drawable = skinManager.getSkinDrawable(skinManager.getResourceId("skin_call", "drawable"));
        if(null != drawable){
            phoneIcon.setBackgroundDrawable(drawable);
        }
    }

    public void bind(int position, AlertMsgBean item, int type) {
        catalogView.setVisibility(View.GONE);
        visitTypeView.setText(item.getRecordName());
        visitContentView.setText(item.getMsg());
        nameView.setText(item.getUserName());
        telView.setText(maskPhone(item.getUserPhone()));
        messageIcon.setTag(item);
        phoneIcon.setTag(item);
        messageIcon.setOnClickListener(owner.clickListener);
        phoneIcon.setOnClickListener(owner.clickListener);


        // Without a profile URL no image load is made for this row. Key example: URL "u" at
        // position 5 gives key "u5", so the same picture in two rows is cached under different
        // keys.
        if (!TextChecks.isEmpty(item.getUserProfile())) {
            String keyUrl = item.getUserProfile() + position;
            Config config = new Config();
            config.setKey(keyUrl);
            loadImage(avatarView, item.getUserProfile(), keyUrl, config);
        }

    }

    @Override
    public void bindItem(int position, Object item, int viewType) {
        bind(position, (AlertMsgBean) item, viewType);
    }

    @Override
    public void initView(View layout, int type) {
        nameView = (TextView) layout.findViewById(R.id.member_name);
        catalogView = (TextView) layout.findViewById(R.id.catalog);
        telView = (TextView) layout.findViewById(R.id.member_tel);
        visitTypeView = (TextView) layout.findViewById(R.id.tv_visit_type);
        visitContentView = (TextView) layout.findViewById(R.id.tv_visit_content);
        avatarView = (ImageView) layout.findViewById(R.id.member_avatar);
        visitLayout = (LinearLayout) layout.findViewById(R.id.layout_visit);
        visitCheckLayout = (LinearLayout)layout.findViewById(R.id.layout_visit_check);
        messageIcon = (ImageView) layout.findViewById(R.id.img_visit_message);
        phoneIcon = (ImageView) layout.findViewById(R.id.img_visit_phone);
        checkBox = (CheckBox) layout.findViewById(R.id.member_checkbox);
        clickLayout = (LinearLayout)layout.findViewById(R.id.linear_clickview);
        targetLayout = (LinearLayout)layout.findViewById(R.id.linear_targetview);

        // These sections of item_member are not part of an alert row.
        visitCheckLayout.setVisibility(View.GONE);
        visitLayout.setVisibility(View.GONE);
        catalogView.setVisibility(View.GONE);
        targetLayout.setVisibility(View.GONE);

        // Runs last because it needs messageIcon and phoneIcon already looked up.
        applySkin();
    }

    @Override
    protected int getPlaceholderColor(int type) {
        return super.getPlaceholderColor(type);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_member;
    }
}
