/*
 * Dialog view for recording the result of a visit to a member: the member's name and avatar, a
 * record type and a result text. onViewReady finds the views, routes clicks on the save button and
 * the type to this view's click handler and applies the skin's avatar and button backgrounds.
 * setMember and setRecord fill the form, and getTypeView and getResultView expose the type and
 * result views for other code to read or change. All of them need onViewReady to have run first.
 */
package com.pelveza.WeCB.subactivity.member;

import android.graphics.drawable.Drawable;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennotix.framework.mvp.impl.base.DialogBaseView;
import com.fennotix.image.AsyncImageBufferLoader;
import com.fennotix.image.Config;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.bean.MemberBean;
import com.pelveza.WeCB.bean.UserContactRecord;
import com.pelveza.WeCB.skin.SkinManager;
import com.pelveza.WeCB.util.TextChecks;

public class VisitSubmitFragment extends DialogBaseView {
    protected TextView typeText;

    protected ImageView avatarImage;

    protected EditText resultEdit;

    protected Button saveButton;

    protected TextView nameText;

    /**
     * Each skin drawable replaces the layout background only when it is found; otherwise the
     * layout's own background stays.
     */
    private void applyTheme() {
        SkinManager manager = SkinManager.getInstance(getContext());
        if (manager != null) {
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
     * A null member changes nothing. An empty profile URL skips the avatar load; otherwise the
     * avatar loads asynchronously and VisitSubmitImageCallback sets it.
     */
    public void setMember(MemberBean member) {

        if (member != null) {
            nameText.setText(member.getName());
            String url = member.getProfile();
            if (!TextChecks.isEmpty(url)) {
                Config config = new Config();
                AsyncImageBufferLoader.getInstance().display(avatarImage, url, new VisitSubmitImageCallback(this), config);
            }
        }

    }

    /**
     * A null record leaves the form unchanged. Otherwise its content fills the result field and
     * its record name fills the type view.
     */
    public void setRecord(UserContactRecord record) {
        if (record != null) {
            resultEdit.setText(record.getContent());
            typeText.setText(record.getRecordName());
        }

    }


    @Override
    protected void onViewReady() {

        avatarImage = (ImageView) getRootView().findViewById(R.id.visit_submit_avatar);
        resultEdit = (EditText) getRootView().findViewById(R.id.visit_submit_result);
        saveButton = (Button) getRootView().findViewById(R.id.visit_submit_save);
        nameText = (TextView) getRootView().findViewById(R.id.visit_submit_name);
        typeText = (TextView) getRootView().findViewById(R.id.visit_submit_selectType);
        saveButton.setOnClickListener(this);
        typeText.setOnClickListener(this);


        // Theming runs after the avatar and save button have been found, since it changes both.
        applyTheme();
    }

    public TextView getTypeView() {
        return typeText;
    }

    public EditText getResultView() {
        return resultEdit;
    }
}
