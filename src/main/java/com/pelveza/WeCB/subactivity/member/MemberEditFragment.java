/*
 * Member edit dialog. onViewReady binds the form, sends save, birthday and avatar clicks to this
 * view, then skins it. showMember fills the form from a MemberBean. loadAvatar shows a locally
 * chosen image and keeps it as an InputStream, either right away or through
 * EditNativeAvatarCallback, which writes the same package-visible fields. The getters let the
 * caller read the edited values back when saving.
 */
package com.pelveza.WeCB.subactivity.member;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fennotix.framework.mvp.impl.base.DialogBaseView;
import com.fennotix.image.AsyncImageBufferLoader;
import com.fennotix.image.Config;
import com.fennotix.image.NativeImageLoader;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.bean.MemberBean;
import com.pelveza.WeCB.skin.SkinManager;
import com.pelveza.WeCB.util.BitmapUtils;
import com.pelveza.WeCB.util.TextChecks;
import com.pelveza.WeCB.view.ClearEditText;

import java.io.InputStream;

public class MemberEditFragment extends DialogBaseView {
	protected ClearEditText nameEdit;
	protected ImageView avatarView;
	protected TextView birthdayView;
	protected TextView telView;
	protected EditText wechatEdit;
	protected EditText qqEdit;
	protected EditText addressEdit;
	protected RadioGroup genderGroup;
	protected RadioButton maleRadio;
	protected RadioButton femaleRadio;
	protected Button saveButton;
	/**
	 * Stays null until loadAvatar or its callback gets a bitmap. showMember never sets it, so a
	 * remote avatar alone produces no stream.
	 */
	InputStream avatarStream;

	/**
	 * The name field is not recolored. Only birthday, phone, WeChat, QQ and address take the
	 * primary color.
	 */
	private void applySkin() {
		SkinManager skinManager = SkinManager.getInstance(getContext());
		if (skinManager != null) {
			int color_Id = skinManager.getResourceId("primaryColor", "color");
			if (color_Id != 0) {
				int color = skinManager.getSkinColor(color_Id);
				birthdayView.setTextColor(color);
				telView.setTextColor(color);
				wechatEdit.setTextColor(color);
				qqEdit.setTextColor(color);
				addressEdit.setTextColor(color);
			}
			Drawable drawable = skinManager.getSkinDrawable(skinManager
					.getResourceId("btn_cb_selected", "drawable"));
			if (drawable != null) {
				avatarView.setBackgroundDrawable(drawable);
			}
			drawable = skinManager.getSkinDrawable(skinManager.getResourceId(
					"selector_main_button", "drawable"));
			if (drawable != null) {
				saveButton.setBackgroundDrawable(drawable);
			}
		}
	}

	/**
	 * A null member leaves the form untouched. The remote avatar is loaded only when the profile
	 * value is non-empty.
	 */
	public void showMember(MemberBean member) {
		if (member == null) {
			return;
		}
		nameEdit.setText(member.getName());
		birthdayView.setText(member.getBirthdayString());
		telView.setText(member.getMphone());
		wechatEdit.setText(member.getWechat());
		qqEdit.setText(member.getQq());
		addressEdit.setText(member.getAddress());
		
		// Male is checked first as the default. A sex value of 0 then switches to female, and any
		// other value stays male.
		maleRadio.setChecked(true);
		if (member.getSex() == 0) {
			femaleRadio.setChecked(true);
		}

		if (!TextChecks.isEmpty(member.getProfile())) {
			Config config = new Config();
			AsyncImageBufferLoader.getInstance().display(avatarView,
					member.getProfile(), new EditAvatarCallback(this), config);
		}
	}

	/**
	 * The loader may return a bitmap at once. In that case it is shown and streamed here.
	 * Otherwise EditNativeAvatarCallback does the same work when loading ends. An empty path does
	 * nothing.
	 */
	public void loadAvatar(String imagePath) {
		if (!TextChecks.isEmpty(imagePath)) {
			Config config = new Config();
			Bitmap bitmap = NativeImageLoader.getInstance().displayImage(
					avatarView, imagePath, config, new EditNativeAvatarCallback(this));
			if (bitmap != null) {
				avatarView.setImageBitmap(bitmap);
				this.avatarStream = BitmapUtils.bitmapToInputStream(bitmap);
			}
		}
	}

	/**
	 * Every field must be bound before the listeners are set and applySkin runs.
	 */
	@Override
	protected void onViewReady() {
		avatarView = (ImageView) getContentView().findViewById(R.id.iv_member_edit);
		nameEdit = (ClearEditText) getContentView().findViewById(R.id.member_name_edit);
		genderGroup = (RadioGroup) getContentView().findViewById(R.id.radiogroup_member);
		maleRadio = (RadioButton) getContentView().findViewById(R.id.male_radiobtn);
		femaleRadio = (RadioButton) getContentView().findViewById(R.id.female_radiobtn);
		saveButton = (Button) getContentView().findViewById(R.id.member_edit_save);
		birthdayView = (TextView) getContentView().findViewById(R.id.member_edit_birthday);
		telView = (TextView) getContentView().findViewById(R.id.member_edit_tel);
		wechatEdit = (EditText) getContentView().findViewById(R.id.member_edit_wx);
		qqEdit = (EditText) getContentView().findViewById(R.id.member_edit_qq);
		addressEdit = (EditText) getContentView().findViewById(R.id.member_edit_address);

		saveButton.setOnClickListener(this);
		birthdayView.setOnClickListener(this);
		avatarView.setOnClickListener(this);
		applySkin();
	}

	/**
	 * Returns null if no local image has been loaded into the editor yet.
	 */
	public InputStream getAvatarStream() {
		return avatarStream;
	}

	public EditText getNameEdit() {
		return nameEdit;
	}

	public TextView getBirthdayView() {
		return birthdayView;
	}
	
	public EditText getQqEdit() {
		return qqEdit;
	}

	public EditText getWechatEdit() {
		return wechatEdit;
	}

	public EditText getAddressEdit() {
		return addressEdit;
	}

	public RadioButton getMaleRadio() {
		return maleRadio;
	}
}
