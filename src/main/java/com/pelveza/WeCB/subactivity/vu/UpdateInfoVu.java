/*
 * A profile-editing screen with six clickable rows: avatar, name, nickname, sex, address and
 * description. onClick maps each row's id to the matching UpdateInfoCallBack method, so the
 * callback decides how each field is edited. The setters then write the new values back into the
 * row text views and the avatar image. The base class's onViewCreate and onClick run first, so its
 * own setup and click handling stay in place.
 */
package com.pelveza.WeCB.subactivity.vu;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennotix.framework.mvp.impl.vu.BaseVuImpl;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.subactivity.callBack.UpdateInfoCallBack;

public class UpdateInfoVu extends BaseVuImpl<UpdateInfoCallBack>{
	
	RelativeLayout mSexLayout;
	RelativeLayout mNickNameLayout;
	RelativeLayout mNameLayout;
	RelativeLayout mAddressLayout;
	RelativeLayout mDescLayout;
	RelativeLayout mPhotoLayout;
	
	TextView tv_sex;
	TextView tv_nickName;
	TextView tv_name;
	TextView tv_address;
	TextView tv_desc;
	/**
	 * Sits in the avatar row, since it is bound to the txt_avator_updatebaseInfo id, and
	 * setRealName fills it.
	 */
	TextView tv_realName;
	
	
	ImageView avatar; 
	
	
	@Override
	protected void onViewCreate() {
		super.onViewCreate();
		mSexLayout = (RelativeLayout) findViewById(R.id.rl_sex_updatebaseinfo);
		mSexLayout.setOnClickListener(this);
		
		tv_sex = (TextView) findViewById(R.id.txt_sex_updatebase);
		
		
		mNickNameLayout =(RelativeLayout) findViewById(R.id.rl_nickName_updatebaseinfo);
		mNickNameLayout.setOnClickListener(this);
		
		
		mNameLayout =(RelativeLayout) findViewById(R.id.rl_name_updatebaseinfo);
		mNameLayout.setOnClickListener(this);
		
		mAddressLayout =(RelativeLayout) findViewById(R.id.rl_address_updatebaseinfo);
		mAddressLayout.setOnClickListener(this);
		
		mDescLayout =(RelativeLayout) findViewById(R.id.rl_description_updatebaseinfo);
		mDescLayout.setOnClickListener(this);
		
		mPhotoLayout =(RelativeLayout) findViewById(R.id.rl_avator_updatebaseInfo);
		mPhotoLayout.setOnClickListener(this);
		avatar = (ImageView) findViewById(R.id.iv_avator_updatebaseInfo);
		
		tv_nickName = (TextView) findViewById(R.id.txt_nickName_updatebaseinfo);
		tv_name = (TextView) findViewById(R.id.txt_name_updatebaseinfo);
		tv_address = (TextView) findViewById(R.id.txt_address_updatebase);
		tv_desc = (TextView) findViewById(R.id.txt_description_updatebase);
		tv_realName = (TextView) findViewById(R.id.txt_avator_updatebaseInfo);
		
		
	}
	
	@Override
	public void onClick(View v) {
		// Base click handling runs before the row dispatch. The callback is fetched on each click,
		// and ids other than the six rows fall to the default branch with no callback call.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.rl_avator_updatebaseInfo:
			getCallBack().updateAvatar();
			break;
		case R.id.rl_name_updatebaseinfo:
			getCallBack().updateName();
			break;
		case R.id.rl_nickName_updatebaseinfo:
			getCallBack().updateNickName();
			break;
		case R.id.rl_sex_updatebaseinfo:
			getCallBack().updateSex();
			break;
		case R.id.rl_address_updatebaseinfo:
			getCallBack().updateAddress();
			break;
		case R.id.rl_description_updatebaseinfo:
			getCallBack().updateDesc();
			break;
		default:
			break;
		}
	}
	
	/**
	 * Writes the same name to both the avatar row's text and the name row, while setName updates
	 * only the name row.
	 */
	public void setRealName(String name){
		tv_realName.setText(name);
		tv_name.setText(name);
	}
	 public void setName(String name){
		 tv_name.setText(name);
	 }
	public void setNickName(String nickName){
		tv_nickName.setText(nickName);
	}
	
	public void setSex(String sex){
		tv_sex.setText(sex);
	}
	public void setAddress(String address){
		tv_address.setText(address);
	}
	public void setDescription(String desc){
		tv_desc.setText(desc);
	}
	
	/**
	 * The bitmap goes straight to the ImageView; passing null clears the shown image.
	 */
	public void setAvatar(Bitmap bitmap){
		avatar.setImageBitmap(bitmap);
	}

}
