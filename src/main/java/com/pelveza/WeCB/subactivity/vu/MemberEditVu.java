/*
 * Binds the member-edit form's widgets once the content view exists, fills them from a MemberBean,
 * and keeps an avatar picked from a local path as a compressed InputStream. onViewCreate must run
 * before setData, setImagePath or any getter, because every widget field is null until it has run.
 * Clicks on the save button, the birthday text and the avatar image go to the base class's
 * listener. The getters hand the widgets out so a caller can read the edited values back, and
 * getAvatar_Stream returns null until setImagePath has produced a bitmap.
 */
package com.pelveza.WeCB.subactivity.vu;

import android.graphics.Bitmap;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fennotix.framework.mvp.impl.vu.BaseVuImpl;
import com.fennotix.image.AsyncImageBufferLoader;
import com.fennotix.image.Config;
import com.fennotix.image.ImageCallBack2;
import com.fennotix.image.NativeImageLoader;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.bean.MemberBean;
import com.pelveza.WeCB.util.BitmapUtil;
import com.pelveza.WeCB.util.StringUtil;
import com.pelveza.WeCB.view.ClearEditText;

import java.io.InputStream;

public class MemberEditVu extends BaseVuImpl{

	protected ImageView iv_member_edit;
	protected ClearEditText member_name_edit;
	protected RadioGroup radiogroup_member;
	protected RadioButton male_radiobtn ;
	protected RadioButton female_radiobtn ;
	protected Button member_edit_save;
	protected TextView member_edit_birthday;
	protected TextView member_edit_tel;
	protected EditText member_edit_wx;
	protected EditText member_edit_qq;
	protected EditText member_edit_address;

	/**
	 * Only setImagePath writes this, from either its synchronous result or its callback; each
	 * successful load replaces the previous stream.
	 */
	private InputStream avatar_stream;
	
	/**
	 * 获取并初始化对应的控件
	 */
	@Override
	protected void onViewCreate() {
		iv_member_edit = (ImageView) getContentView().findViewById(R.id.iv_member_edit);
		member_name_edit = (ClearEditText) getContentView().findViewById(R.id.member_name_edit);
		radiogroup_member = (RadioGroup) getContentView().findViewById(R.id.radiogroup_member);
		 male_radiobtn = (RadioButton) getContentView().findViewById(R.id.male_radiobtn);
		 female_radiobtn = (RadioButton) getContentView().findViewById(R.id.female_radiobtn);
		 member_edit_save = (Button) getContentView().findViewById(R.id.member_edit_save);
		 member_edit_birthday = (TextView) getContentView().findViewById(R.id.member_edit_birthday);
		member_edit_tel = (TextView) getContentView().findViewById(R.id.member_edit_tel);
		 member_edit_wx = (EditText) getContentView().findViewById(R.id.member_edit_wx);
		 member_edit_qq = (EditText) getContentView().findViewById(R.id.member_edit_qq);
		 member_edit_address =  (EditText) getContentView().findViewById(R.id.member_edit_address);
		// Only these three widgets are clickable; the base class's listener tells them apart, and
		// the text fields are read back through the getters instead.
		member_edit_save.setOnClickListener(this);
		member_edit_birthday.setOnClickListener(this);
		iv_member_edit.setOnClickListener(this);
	}
	
	/**
	 * 给对应的控件进行数据的填充
	 * @param bean
	 */
	public void setData(MemberBean bean) {
		// A null bean leaves every widget as it was.
		if (bean != null) {
			member_name_edit.setText(bean.getName());
			member_edit_birthday.setText(bean.getBirthdayString());
			member_edit_tel.setText(bean.getMphone());
			member_edit_wx.setText(bean.getWechat());
			member_edit_qq.setText(bean.getQq());
			member_edit_address.setText(bean.getAddress());
			// sex 1为男 0为女
			male_radiobtn.setChecked(true);
			if (bean.getSex()==0) {
				female_radiobtn.setChecked(true);
			}
			//设置图片的显示
			if (!StringUtil.stringIsNull(bean.getProfile())) {
				Config config = new Config();
				AsyncImageBufferLoader.getInstance().loadDrawable(iv_member_edit, bean.getProfile(),
						new ImageCallBack2() {

							@Override
							public void onImageLoaded(ImageView imageView, Bitmap bitmap, Config config) {
								if (bitmap != null) {
									imageView.setImageBitmap(bitmap);
								}
							}
						}, config);
			}
		}
	}
	
	/**
	 * loadNativeImage can return the bitmap at once or deliver it later through the callback. Both
	 * branches show it and recompress it, so avatar_stream is set whichever way the bitmap
	 * arrives. A path that StringUtil finds empty changes nothing.
	 */
	public void setImagePath(String path){
		if (!StringUtil.stringIsNull(path)) {
			Config config = new Config();
			//得到本地图片显示的bitmap对象,并赋值给需要的loadNativeImage
			Bitmap bitmap = NativeImageLoader.getInstance().loadNativeImage(iv_member_edit, path, config, new NativeImageLoader.NativeImageCallBack() {
				
				@Override
				public void onImageLoaded(ImageView imageView, Bitmap bitmap, String path, Config config) {
					if (bitmap != null) {
						// The callback writes to the field iv_member_edit rather than the
						// imageView argument it receives.
						iv_member_edit.setImageBitmap(bitmap);
						avatar_stream = BitmapUtil.compressToIS(bitmap);
					}
				}
			});
			// 使用得到的bitmap对象，进行图片的展示和转byte操作
			if (bitmap != null) {
				iv_member_edit.setImageBitmap(bitmap);
				avatar_stream = BitmapUtil.compressToIS(bitmap);
			}
		}
	}
	
	//获取头像的文件
	public InputStream getAvatar_Stream() {
		return avatar_stream;
	}

	
	
	
	
	
	/**
	 * 返回修改的Vu数据
	 */

	public EditText getEditName(){
		return member_name_edit;
	}
	public TextView getTextBirthday(){
		return member_edit_birthday;
	}
	public EditText getEditQQ(){
		return member_edit_qq;
	}
	
	public EditText getEditWX(){
		return member_edit_wx;
	}
	
	public EditText getEditAddress(){
		return member_edit_address;
	}
	
	/**
	 * A caller can tell the chosen sex from whether this button is checked, matching the male
	 * default set in setData.
	 */
	public RadioButton getMale_radiobtn(){
		return male_radiobtn;
	}
}
