/*
 * A check-in screen with a location button, address text, photo preview and check button. Its
 * three buttons forward taps to the EventCallBack set through setEventCallBack, which must be set
 * before any tap. The owner drives the view back: startRotateAnimation and stopRotateAnimation
 * spin the location button, setLocationText shows an address or a failure prompt, displayPhoto
 * shows a bitmap, and setCheckButtonEnable and setButtonView control the check button.
 */
package com.pelveza.WeCB.activity.vu;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.nineoldandroids.animation.ObjectAnimator;
import com.fennotix.framework.mvp.impl.vu.BaseVuImpl;
import com.fennotix.framework.util.StringUtil;
import com.pelveza.WeCB.R;

public class WorkCheckedVu extends BaseVuImpl {

    ImageButton btn_location;
    TextView tv_address;
    ImageView photo;
    Button btn_check;
    ImageButton btn_camera;

    ObjectAnimator mRotationAnim;
    EventCallBack callBack;

    @Override
    protected void onViewCreate() {
        super.onViewCreate();
        btn_location = ((ImageButton) getContentView().findViewById(R.id.btn_location_work_check));
        tv_address = findTextView(R.id.tv_address_work_checked);
        photo = findImageView(R.id.iv_photo_checked);
        btn_check = findButton(R.id.btn_check_work_checked);
        btn_camera = ((ImageButton) getContentView().findViewById(R.id.btn_camera_work_checked));

        btn_check.setOnClickListener(this);
        btn_camera.setOnClickListener(this);
        btn_location.setOnClickListener(this);

    }

    public void setEventCallBack(EventCallBack callBack) {
        this.callBack = callBack;
    }

    public void displayPhoto(Bitmap bitmap) {
        photo.setImageBitmap(bitmap);
    }

    public void setCheckButtonEnable(boolean enable){
        btn_check.setEnabled(enable);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_location_work_check:
                callBack.updateLocation();
                break;
            case R.id.btn_camera_work_checked:
                callBack.takePhoto();
                break;
            case R.id.btn_check_work_checked:
                callBack.check();
                break;
        }
    }

    public void startRotateAnimation() {
        // Only one animator exists at a time, so repeated calls while it spins do nothing instead
        // of stacking animations.
        if (mRotationAnim == null) {
            // The button makes one full turn every 600 ms at constant speed and repeats until
            // stopRotateAnimation is called.
            mRotationAnim = ObjectAnimator.ofFloat(btn_location, "rotation", 0, 360);
            mRotationAnim.setInterpolator(new LinearInterpolator());
            mRotationAnim.setDuration(600);
            mRotationAnim.setRepeatCount(ObjectAnimator.INFINITE);
            mRotationAnim.start();
        }
    }

    public void stopRotateAnimation() {
        if (mRotationAnim != null) {
            // end() jumps to the final value of 360 degrees, which looks the same as 0. Clearing
            // the field lets the next start build a new animator.
            mRotationAnim.end();
            mRotationAnim = null;
        }
    }

    public void setButtonView(String text) {
        btn_check.setText(text);
    }

    public void setLocationText(String text) {
        // An empty address shows the locate-failed prompt instead of blank text.
        if (StringUtil.isEmpty(text))
            tv_address.setText(R.string.locate_failed_prompt);
        else tv_address.setText(text);
    }

    public interface EventCallBack {

        void check();

        void takePhoto();

        void updateLocation();
    }
}
