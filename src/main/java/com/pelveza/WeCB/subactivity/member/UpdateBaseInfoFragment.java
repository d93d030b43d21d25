/*
 * Dialog view for editing a user's profile: avatar, sex, nickname, name, address and description.
 * onViewReady finds the views, routes taps on the avatar and sex rows to onClick, attaches length
 * watchers to the address and description fields and tints five labels with the skin color. The
 * presenter must implement UpdateBaseInfoView. It fills the form through the setters, reads it
 * back through the getters and can check the two 64-character limits with isAddressValid and
 * isDescriptionValid before saving. Every setter and getter needs onViewReady to have run first,
 * because the views are null until then.
 */
package com.pelveza.WeCB.subactivity.member;

import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennotix.framework.mvp.impl.base.DialogBaseView;
import com.fennotix.framework.util.StringHelper;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.skin.SkinManager;
import com.pelveza.WeCB.subactivity.listener.UpdateBaseInfoView;

public class UpdateBaseInfoFragment extends DialogBaseView {

    TextView avatarText;

    TextView primaryLabel;

    TextView secondaryLabel;


    TextView thirdLabel;

    TextView fourthLabel;

    TextView fifthLabel;

    RelativeLayout avatarLayout;

    RelativeLayout sexLayout;

    TextView addressCountText;

    TextView descriptionCountText;

    TextView sexText;

    EditText nickNameEdit;

    EditText nameEdit;

    EditText addressEdit;

    EditText descriptionEdit;

    ImageView avatarImage;

    /**
     * Recomputes the address counter from the field's full length on every change, including text
     * set through setAddress.
     */
    TextWatcher addressWatcher = new TextWatcher() {
        public void afterTextChanged(Editable s) {

        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateAddressCount(s.length());
        }
    };

    /**
     * Works like the address watcher, but for the description counter.
     */
    TextWatcher descriptionWatcher = new TextWatcher() {
        public void afterTextChanged(Editable s) {

        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateDescriptionCount(s.length());
        }
    };

    /**
     * Shows the length against the 64-character limit and turns red once the limit is passed: a
     * length of 64 shows "64/64" in the normal color, and 65 shows "65/64" in red. The counter is
     * written only when the text changes, so it keeps its layout text until the field is first
     * edited or set.
     */
    private void updateAddressCount(int count) {
        addressCountText.setText(count + "/64");
        addressCountText.setTextColor(count <= 64 ? getResources2().getColor(R.color.display_color) : getResources2().getColor(R.color.red_darker_md));

    }

    /**
     * Applies the same rule as updateAddressCount to the description counter.
     */
    final void updateDescriptionCount(int count) {
        descriptionCountText.setText(count + "/64");
        descriptionCountText.setTextColor(count <= 64 ? getResources2().getColor(R.color.display_color) : getResources2().getColor(R.color.red_darker_md));

    }

    /**
     * Tints the five labels with the skin's primary color. When the manager is missing or the
     * color comes back 0, the labels keep their layout colors.
     */
    private void applyThemeColors() {
        SkinManager manager = SkinManager.getInstance(getContext());
        if (manager != null) {
            int color = manager.getSkinColor(manager.getResourceId("primaryColor", "color"));
            if (color != 0) {
                primaryLabel.setTextColor(color);
                secondaryLabel.setTextColor(color);
                thirdLabel.setTextColor(color);
                fourthLabel.setTextColor(color);
                fifthLabel.setTextColor(color);
            }
        }
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        sexLayout = (RelativeLayout) findView(R.id.rl_sex_updatebaseinfo);
        sexLayout.setOnClickListener(this);
        sexText = (TextView) findView(R.id.txt_sex_updatebase);
        avatarLayout = (RelativeLayout) findView(R.id.rl_avator_updatebaseInfo);
        avatarLayout.setOnClickListener(this);
        avatarImage = (ImageView) findView(R.id.iv_avator_updatebaseInfo);
        nickNameEdit = (EditText) findView(R.id.txt_nickName_updatebaseinfo);
        nameEdit = (EditText) findView(R.id.txt_name_updatebaseinfo);
        addressEdit = (EditText) findView(R.id.txt_address_updatebase);
        // The watchers are attached here, so text set through setAddress or setDescription after
        // onViewReady also updates the counters.
        addressEdit.addTextChangedListener(addressWatcher);
        descriptionEdit = (EditText) findView(R.id.txt_description_updatebase);
        descriptionEdit.addTextChangedListener(descriptionWatcher);
        avatarText = (TextView) findView(R.id.txt_avator_updatebaseInfo);
        primaryLabel = findTextView(R.id.txt1_update_baseinfo);
        secondaryLabel = findTextView(R.id.txt_abc_update_baseinfo);

        thirdLabel = findTextView(R.id.txt_txt2_updatebaseinfo);
        fourthLabel = findTextView(R.id.txt4_update_baseinfo);
        fifthLabel = findTextView(R.id.txt5_update_baseinfo);
        addressCountText = findTextView(R.id.tv_length_address_update);
        descriptionCountText = findTextView(R.id.tv_length_desc_update);
        // Theming runs last because it needs all five labels to be found.
        applyThemeColors();
    }

    public void setAvatar(Bitmap bmp) {
        avatarImage.setImageBitmap(bmp);
    }

    // Values may arrive as the literal text "null"; those are ignored.
    public void setAvatarName(String avatarName) {
        if (StringHelper.isEmpty(avatarName)){
            return;
        }
        if (avatarName.equalsIgnoreCase("null")){
            return;
        }
        avatarText.setText(avatarName);
        // The avatar name also fills the name field, replacing anything setName put there earlier,
        // so the order of the two calls decides which value stays.
        nameEdit.setText(avatarName);
    }

    public void setName(String name) {
        // Unlike the other setters, this one writes empty or "null" text as given.
        nameEdit.setText(name);
    }

    public void setNickName(String nickName) {
        // Applies the same empty and "null" filtering as setAvatarName, here and in setAddress and
        // setDescription.
        if (StringHelper.isEmpty(nickName)){
            return;
        }
        if (nickName.equalsIgnoreCase("null")){
            return;
        }
        nickNameEdit.setText(nickName);
    }

    public void setSexText(String sexText) {
        this.sexText.setText(sexText);
    }

    public void setAddress(String address) {
        if (StringHelper.isEmpty(address)){
            return;
        }
        if (address.equalsIgnoreCase("null")){
            return;
        }
        addressEdit.setText(address);
    }

    public void setDescription(String description) {
        if (StringHelper.isEmpty(description)){
            return;
        }
        if (description.equalsIgnoreCase("null")){
            return;
        }
        descriptionEdit.setText(description);
    }

    /**
     * The getters return the raw field text, untrimmed.
     */
    public String getName() {
        return nameEdit.getText().toString();
    }

    public String getNickName() {
        return nickNameEdit.getText().toString();
    }


    @Override
    public void onClick(View view) {
        // Base handling runs first. The presenter must implement UpdateBaseInfoView, or these
        // casts fail.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.rl_avator_updatebaseInfo:
                ((UpdateBaseInfoView) getPresenter()).openAvatarPicker();
                break;
            case R.id.rl_sex_updatebaseinfo:
                ((UpdateBaseInfoView) getPresenter()).openSexPicker();
                break;

        }

    }


    public String getAddress() {
        return addressEdit.getText().toString();
    }

    public String getDescription() {
        return descriptionEdit.getText().toString();
    }

    /**
     * Uses the same 64-character limit as the counters, so 64 characters pass and 65 fail.
     */
    public boolean isAddressValid() {
        return addressEdit.getText().length() <= 64;
    }

    public boolean isDescriptionValid() {
        return descriptionEdit.getText().length() <= 64;
    }
}
