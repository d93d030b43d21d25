/*
 * Shows one attendance record with check-in and check-out tabs, a date, time, address, colored
 * status and photo, plus an optional appeal box. Tab taps and appeal submissions go to
 * CheckDetailCallBack. The owner then fills the fields through the setters and loadPhoto, and
 * shows or hides the appeal box with showAppealActionView. isCheckedInTab lets the owner tell
 * which tab is current when it reloads data.
 */
package com.pelveza.WeCB.activity.vu;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennotix.framework.mvp.impl.vu.BaseVuImpl;
import com.fennotix.framework.util.StringUtil;
import com.fennotix.image.AsyncImageBufferLoader;
import com.fennotix.image.Config;
import com.fennotix.image.ImageCallBack2;
import com.fennotix.ui.tab.LinearTabLayout;
import com.fennotix.ui.tab.Tab;
import com.fennotix.ui.tab.TabListener;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.callback.CheckDetailCallBack;

public class CheckDetailVu extends BaseVuImpl<CheckDetailCallBack> implements TabListener {

    EditText mEditText;
    LinearTabLayout mTabLayout;
    Button btn_appeal;

    TextView tv_date;
    TextView tv_status;
    TextView tv_time;
    TextView tv_address;
    ImageView photo;

    @Override
    protected void onViewCreate() {
        super.onViewCreate();

        tv_date = findTextView(R.id.tv_date_check_detail);
        tv_status = findTextView(R.id.tv_status_check_detail);
        tv_time = findTextView(R.id.tv_time_check_detail);
        tv_address = findTextView(R.id.tv_address_check_detail);
        mEditText = findEdiText(R.id.et_check_detail);
        btn_appeal = findButton(R.id.btn_appeal_check_detail);
        photo = findImageView(R.id.iv_photo_check_detail);

        mTabLayout = (LinearTabLayout) getContentView().findViewById(R.id.tabLayout);
        // Tab positions 0 and 1 are the values switchTab receives and the values isCheckedInTab
        // tests, so check-in must stay at position 0.
        Tab[] tabs = new Tab[] {
                new Tab(0, getResources().getString(R.string.work_check_in)),
                new Tab(1, getResources().getString(R.string.work_check_out))
        };
        mTabLayout.setTabs(tabs);
        mTabLayout.setTabListener(this);

        btn_appeal.setOnClickListener(this);
    }

    @Override
    public void onTabSelect(Tab tab) {
        getCallBack().switchTab(tab.getPosition());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_appeal_check_detail:
                String text = mEditText.getText().toString().trim();
                // Blank or whitespace-only input is ignored; otherwise the text is read and
                // trimmed again and passed as the reason.
                if (!StringUtil.isEmpty(text)) {
                    getCallBack().appeal(mEditText.getText().toString().trim());
                }
                break;
        }
    }

    public void setDate(String date) {
        tv_date.setText(date);
    }

    public void setTime(String time) {
        tv_time.setText(time);
    }

    public void setAddress(String address) {
        tv_address.setText(address);
    }

    public void setStatus(String status, int color) {
        tv_status.setText(status);
        tv_status.setTextColor(color);
    }

    public boolean isCheckedInTab() {
        // True only when tab 0, the check-in tab, is current.
        return (mTabLayout.getCurrentItem() == 0) ? true : false;
    }

    public void showAppealActionView(boolean isShow) {
        mEditText.setVisibility(isShow ? View.VISIBLE : View.GONE);
        btn_appeal.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 加载上班下班留证图片
     */
    public void loadPhoto(String url) {
        // An empty url shows the loading placeholder at once and starts no load.
        if (StringUtil.isEmpty(url)) {
            photo.setImageResource(R.drawable.img_loading_large);
        } else {
            // Requests the image with a sample size of 2. A non-null return is shown immediately;
            // otherwise the placeholder stays until the callBack field delivers the bitmap.
            Config config = new Config(false);
            config.setInSampleSize(2);
            Bitmap bitmap = AsyncImageBufferLoader.getInstance().loadDrawable(photo, url, callBack, config);
            if (bitmap != null) {
                photo.setImageBitmap(bitmap);
            } else {
                photo.setImageResource(R.drawable.img_loading_large);
            }
        }
    }

    /**
     * Image-loader callback, distinct from the CheckDetailCallBack returned by getCallBack(). It
     * sets the bitmap on photo rather than on the imageView argument, and ignores null results so
     * the placeholder remains.
     */
    ImageCallBack2 callBack = new ImageCallBack2() {
        @Override
        public void onImageLoaded(ImageView imageView, Bitmap bitmap, Config config) {
            if (bitmap != null) {
                photo.setImageBitmap(bitmap);
            }
        }
    };
}
