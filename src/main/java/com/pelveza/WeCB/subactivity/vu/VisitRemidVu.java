/*
 * Binds the visit reminder screen: onViewCreate looks up the avatar, name, type, content, date and
 * time views and the save button, and registers this Vu as the click listener for save, type,
 * time, date and content selection. A caller then fills the screen with setData for the member and
 * setAlertMsgData for an existing reminder, and reads or updates the type, text, date and time
 * views through the getters. Both setters use fields assigned in onViewCreate, so they must run
 * after it, and both ignore null input.
 */
package com.pelveza.WeCB.subactivity.vu;

import android.graphics.Bitmap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennotix.framework.mvp.impl.vu.BaseVuImpl;
import com.fennotix.image.AsyncImageBufferLoader;
import com.fennotix.image.Config;
import com.fennotix.image.ImageCallBack2;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.bean.AlertMsgBean;
import com.pelveza.WeCB.bean.MemberBean;
import com.pelveza.WeCB.util.StringUtil;
import com.pelveza.WeCB.util.TimerUtils;

public class VisitRemidVu extends BaseVuImpl {
	protected ImageView visit_remind_avatar;
	protected Button visit_remid_save;
	protected TextView visit_remind_name,visit_remid_time,visit_remid_date,et_visit_remind;
	protected TextView visit_remid_selectcontent,visit_remind_selectType;
	protected LinearLayout layout_settime_remind;
	
	@Override
	protected void onViewCreate()
	{
		visit_remind_avatar = (ImageView) getContentView().findViewById(R.id.visit_remind_avatar);
		visit_remid_save = (Button) getContentView().findViewById(R.id.visit_remid_save);
		visit_remind_name = (TextView) getContentView().findViewById(R.id.visit_remind_name);
		visit_remid_time = (TextView) getContentView().findViewById(R.id.visit_remid_time);
		visit_remid_date = (TextView) getContentView().findViewById(R.id.visit_remid_date);
	    et_visit_remind = (TextView) getContentView().findViewById(R.id.et_visit_remind);
		visit_remid_selectcontent = (TextView) getContentView().findViewById(R.id.visit_remid_selectcontent);
		visit_remind_selectType = (TextView) getContentView().findViewById(R.id.visit_remind_selectType);
		layout_settime_remind = (LinearLayout) getContentView().findViewById(R.id.layout_settime_remind);
		
		// No onClick is defined in this class, so clicks on these five views go to the handler
		// inherited from BaseVuImpl; the avatar and layout_settime_remind get no listener here.
		visit_remid_save.setOnClickListener(this);
		visit_remind_selectType.setOnClickListener(this);
		visit_remid_time.setOnClickListener(this);
		visit_remid_date.setOnClickListener(this);
		visit_remid_selectcontent.setOnClickListener(this);
	}

	public void setData(MemberBean bean) {
		if (bean != null) {
			visit_remind_name.setText(bean.getName());
			String avatar = bean.getProfile();
			// The avatar request starts only for a profile that passes StringUtil.stringIsNull;
			// otherwise the image view keeps what the layout shows.
			if (!StringUtil.stringIsNull(avatar)) {
				Config config = new Config();
				AsyncImageBufferLoader.getInstance().loadDrawable(visit_remind_avatar, avatar, new ImageCallBack2() {
					@Override
					public void onImageLoaded(ImageView imageView, Bitmap bitmap, Config config) {
						// A null bitmap leaves the current image in place instead of clearing it.
						if (bitmap != null) {
							imageView.setImageBitmap(bitmap);
						}
					}
				}, config);
			}
		}
	}
	
	public void setAlertMsgData(AlertMsgBean data){
		if (data!=null) {
			visit_remind_selectType.setText(data.getRecordName());
			et_visit_remind.setText(data.getMsg());
			if (data.getRemindTime()!=null) {
				// The formatted time is split on spaces, with the first piece going to the date
				// view and the second to the time view, so this relies on sdf_full putting a space
				// between date and time; with no reminder time both views keep their current text.
				String[] ss = TimerUtils.formatTime(data.getRemindTime(), TimerUtils.sdf_full).split(" ");
				visit_remid_date.setText(ss[0]);
				visit_remid_time.setText(ss[1]);
			}
		}
	}
	
	public TextView getViewSelectType(){
		return visit_remind_selectType;
	}

	public TextView getEditVisitResult() {
		return et_visit_remind;
	}
    public TextView getVisit_remid_time() {
		return visit_remid_time;
	}
	public TextView getVisit_remid_date() {
		return visit_remid_date;
	}
}
