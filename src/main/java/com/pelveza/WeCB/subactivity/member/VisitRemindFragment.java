/*
 * Dialog view for setting a visit reminder for a member: type, content, date and time, plus the
 * member's name and avatar. onViewReady finds the views, routes clicks on the save button, type,
 * time, date and content picker to this view's click handler and applies the skin theme. setMember
 * and setAlertMsg fill the form. The getters expose the type, content, time and date views so
 * other code can read or change them. All of these need onViewReady first, because the fields are
 * null until then.
 */
package com.pelveza.WeCB.subactivity.member;

import android.graphics.drawable.Drawable;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennotix.framework.mvp.impl.base.DialogBaseView;
import com.fennotix.image.AsyncImageBufferLoader;
import com.fennotix.image.Config;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.bean.AlertMsgBean;
import com.pelveza.WeCB.bean.MemberBean;
import com.pelveza.WeCB.skin.SkinManager;
import com.pelveza.WeCB.util.DateFormatHelper;
import com.pelveza.WeCB.util.TextChecks;

public class VisitRemindFragment extends DialogBaseView {
    protected TextView typeText;

    protected ImageView avatarImage;

    protected Button saveButton;

    protected TextView nameText;

    protected TextView timeText;

    protected TextView dateText;


    protected TextView contentText;

    protected TextView contentSelectText;
    protected LinearLayout settimeLayout;

    TextView timeHintText;

    /**
     * When the skin's primary-color resource id is not 0, tints the time hint and the time with
     * that color. When the skin's avatar and button drawables exist, uses them as backgrounds.
     * Anything missing keeps the layout's look.
     */
    private void applyTheme() {
        SkinManager manager = SkinManager.getInstance(getContext());
        if (manager != null) {
            int resourceId = manager.getResourceId("primaryColor", "color");
            if (resourceId != 0) {
                int color = manager.getSkinColor(resourceId);
                timeHintText.setTextColor(color);
                timeText.setTextColor(color);
            }
            Drawable drawable = manager.getSkinDrawable(manager.getResourceId("btn_cb_selected", "drawable"));
            if (drawable != null) {
                avatarImage.setBackgroundDrawable(drawable);
            }
            Drawable drawable1 = manager.getSkinDrawable(manager.getResourceId("selector_main_button", "drawable"));
            if (drawable1 != null) {
                saveButton.setBackgroundDrawable(drawable1);
            }

        }
    }

    /**
     * A null bean changes nothing, and a null remind time leaves the date and time views as they
     * were.
     */
    public void setAlertMsg(AlertMsgBean alertMsgBean) {
        if (alertMsgBean != null) {
            typeText.setText(alertMsgBean.getRecordName());
            contentText.setText(alertMsgBean.getMsg());
            if (alertMsgBean.getRemindTime() != null) {
                // The formatted timestamp is split at spaces. The first part goes to the date view
                // and the second part to the time view, so "<date> <time>" fills both. This needs
                // the format to put a space between date and time, because with no space, reading
                // the second part throws.
                String remindDate = DateFormatHelper.formatTimestamp(alertMsgBean.getRemindTime(), DateFormatHelper.FORMAT_DATE_TIME);
                String[] tokens = remindDate.split(" ");
                dateText.setText(tokens[0]);
                timeText.setText(tokens[1]);
            }
        }

    }

    /**
     * A null member changes nothing. The avatar is loaded asynchronously with a default Config
     * only when the profile URL is not empty, and VisitRemindImageCallback sets it once it has
     * loaded.
     */
    public void setMember(MemberBean member) {

        if (member != null) {
            nameText.setText(member.getName());
            String url = member.getProfile();
            if (!TextChecks.isEmpty(url)) {
                Config config = new Config();
                AsyncImageBufferLoader.getInstance().display(avatarImage, url, new VisitRemindImageCallback(this), config);
            }
        }

    }

    @Override
    protected void onViewReady() {

        avatarImage = (ImageView) getRootView().findViewById(R.id.visit_remind_avatar);
        saveButton = (Button) getRootView().findViewById(R.id.visit_remid_save);
        nameText = (TextView) getRootView().findViewById(R.id.visit_remind_name);
        timeText = (TextView) getRootView().findViewById(R.id.visit_remid_time);
        dateText = (TextView) getRootView().findViewById(R.id.visit_remid_date);
        contentText = (TextView) getRootView().findViewById(R.id.et_visit_remind);
        contentSelectText = (TextView) getRootView().findViewById(R.id.visit_remid_selectcontent);
        typeText = (TextView) getRootView().findViewById(R.id.visit_remind_selectType);
        timeHintText = findTextView(R.id.hint_remind_time);
        settimeLayout = (LinearLayout) getRootView().findViewById(R.id.layout_settime_remind);
        saveButton.setOnClickListener(this);
        typeText.setOnClickListener(this);
        timeText.setOnClickListener(this);
        dateText.setOnClickListener(this);
        contentSelectText.setOnClickListener(this);
        // Theming runs last, once every view it changes has been found.
        applyTheme();
    }

    public TextView getTypeView() {
        return typeText;
    }

    public TextView getContentView() {
        return contentText;
    }

    public TextView getTimeView() {
        return timeText;
    }

    public TextView getDateView() {
        return dateText;
    }
}
