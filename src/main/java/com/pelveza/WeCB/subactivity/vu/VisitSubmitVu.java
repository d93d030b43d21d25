/*
 * Binds the visit result screen: onViewCreate finds the avatar, name, type and result views and
 * the save button, and registers this Vu as the click listener for save and type selection.
 * setData fills in the member's name and avatar, setUserContact fills the result text and type
 * name from an existing record, and the getters hand the type and result views to the caller for
 * reading or updating. Both setters skip null input and must run after onViewCreate.
 */
package com.pelveza.WeCB.subactivity.vu;

import android.graphics.Bitmap;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennotix.framework.mvp.impl.vu.BaseVuImpl;
import com.fennotix.image.AsyncImageBufferLoader;
import com.fennotix.image.Config;
import com.fennotix.image.ImageCallBack2;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.bean.MemberBean;
import com.pelveza.WeCB.bean.UserContactRecord;
import com.pelveza.WeCB.util.StringUtil;

public class VisitSubmitVu extends BaseVuImpl {
	protected ImageView visit_submit_avatar;
	protected Button visit_submit_save;
	protected TextView visit_submit_name,visit_submit_selectType;
	protected EditText visit_submit_result;

	@Override
	protected void onViewCreate() {
		visit_submit_avatar = (ImageView) getContentView().findViewById(R.id.visit_submit_avatar);
		visit_submit_result = (EditText) getContentView().findViewById(R.id.visit_submit_result);
		visit_submit_save = (Button) getContentView().findViewById(R.id.visit_submit_save);
		visit_submit_name = (TextView) getContentView().findViewById(R.id.visit_submit_name);
		visit_submit_selectType = (TextView) getContentView().findViewById(R.id.visit_submit_selectType);

		visit_submit_save.setOnClickListener(this);
		visit_submit_selectType.setOnClickListener(this);
	}

    public void setUserContact(UserContactRecord contactRecord){
    	if (contactRecord!=null) {
			visit_submit_result.setText(contactRecord.getContent());
			visit_submit_selectType.setText(contactRecord.getRecordName());
		}
    }
	
	public void setData(MemberBean bean) {
		if (bean != null) {
			visit_submit_name.setText(bean.getName());
			String avatar = bean.getProfile();
			// The avatar request starts only for a profile that passes StringUtil.stringIsNull,
			// and a fresh Config goes with each call; a null bitmap in the callback leaves the
			// image unchanged.
			if (!StringUtil.stringIsNull(avatar)) {
				Config config = new Config();
				AsyncImageBufferLoader.getInstance().loadDrawable(visit_submit_avatar, avatar, new ImageCallBack2() {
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

	public TextView getViewSelectType(){
		return visit_submit_selectType;
	}

	public TextView getEditVisitResult() {
		return visit_submit_result;
	}
}
