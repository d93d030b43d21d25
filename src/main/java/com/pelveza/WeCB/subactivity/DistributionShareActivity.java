package com.pelveza.WeCB.subactivity;

import android.view.View;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.Base.BasePresentActivity;
import com.pelveza.WeCB.subactivity.vu.ShareToWxVu;

import de.greenrobot.event.EventBus;

/**
 * 分享到微信：选择发送给朋友或朋友圈，选择经 EventBus（send_to_friend / send_to_circle）交给发起分享的界面
 */
public class DistributionShareActivity extends BasePresentActivity<ShareToWxVu> implements View.OnClickListener {

    @Override
    public Class<ShareToWxVu> getVuClass() {
        return ShareToWxVu.class;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.share_to_wx;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sendtofriend:
                EventBus.getDefault().post("send_to_friend");
                break;
            case R.id.btn_sendtoCircle:
                EventBus.getDefault().post("send_to_circle");
                break;
        }
        finish();
    }
}
