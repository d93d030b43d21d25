/*
 * Runs the weight dialog page. Two wheels pick the integer part and the tenths of a weight, a
 * photo can be added or removed, and the day arrows and cancel and confirm buttons pass their
 * clicks to the base view. showWeight posts a scroll task for the wheels and either loads the
 * record's photo or resets to the camera placeholder. photoStream is filled only by
 * loadPhotoFromPath or its callback, and it is cleared whenever a record's photo or the default
 * photo is shown.
 */
package com.pelveza.WeCB.subactivity.health.measure;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnelor.wheel.WheelView;
import com.fennotix.framework.util.StringHelper;
import com.fennotix.framework.mvp.impl.base.DialogBaseView;
import com.fennotix.image.AsyncImageBufferLoader;
import com.fennotix.image.Config;
import com.fennotix.image.NativeImageLoader;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.bean.health.HealthWeight;
import com.pelveza.WeCB.util.BitmapUtils;
import com.pelveza.WeCB.util.TextChecks;
import com.pelveza.WeCB.widget.CircleImageView;

import java.io.InputStream;

/**
 * 体重
 */
public class WeightPage extends DialogBaseView {
    /**
     * firstWheel's item index is the integer weight minus 30; secondWheel's index is the tenths
     * digit.
     */
    WheelView firstWheel; // 体重前位滑动
    WheelView secondWheel;// 体重后位滑动
    ImageView photoView;// 图片
    TextView cancelButton;// 取消
    TextView sureButton;// 确定
    TextView deleteDataButton;// 清空
    TextView noDataView; // 无数据显示
    TextView currentDayView; // 当前日期

    ImageView deletePicButton; // 删除图片
    TextView weightHintView;// 没有图片的提示

    ImageView arrowLeftView; // 往前一天
    ImageView arrowRightView; // 往后一天

    /**
     * This stream is built from a bitmap loaded by path; it is null while the placeholder or a
     * record's photo is shown.
     */
    InputStream photoStream;

    private void configureWheel(WheelView wheel) {
        wheel.setCyclic(false);
        wheel.setEnabled(true);
    }

    public void showWeight(HealthWeight healthWeight) {
        if (healthWeight != null) {
            deleteDataButton.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
            // Field 0 must hold text that parseDouble accepts. For example, 62.5 gives intPart 62
            // and 62.5 * 10 % 10 = 5.0, so the wheels go to items 32 and 5.
            double weight = Double.parseDouble(healthWeight
                    .getHealData(0));
            // The scroll is posted so that it runs later from the UI thread's queue rather than
            // inside this call.
            firstWheel.post(new WeightScrollTask(this, (int) weight, weight * 10 % 10));
            loadPhoto(healthWeight);
        } else {
            deleteDataButton.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
            firstWheel.post(new DefaultScrollTask(this));
            showDefaultPhoto();
        }
    }

    private void loadPhoto(HealthWeight healthWeight) {
        if (healthWeight != null && !TextChecks.isEmpty(healthWeight.getPicPath())) {
            // The stream is cleared because WeightImageCallback never sets one for a record's
            // photo.
            photoStream = null;
            Config config = new Config();
            AsyncImageBufferLoader.getInstance().display(photoView,
                    healthWeight.getPicPath(),
                    new WeightImageCallback(this), config);
        } else {
            showDefaultPhoto();
        }
    }

    public void setArrowEnabled(boolean isEnable) {
        if (isEnable) {
            arrowRightView.setEnabled(true);
            arrowRightView.setImageResource(R.drawable.ic_arrow_right_default);
        } else {
            arrowRightView.setEnabled(false);
            arrowRightView.setImageResource(R.drawable.ic_arrow_right_disabled);
        }

    }

    @Override
    protected void onViewReady() {
        firstWheel = (WheelView) getRootView().findViewById(R.id.wheel_first);
        secondWheel = (WheelView) getRootView().findViewById(R.id.wheel_second);
        // The view is cast to CircleImageView but stored as a plain ImageView.
        photoView = (CircleImageView) getRootView().findViewById(R.id.img_data);
        deletePicButton = (ImageView) getRootView().findViewById(R.id.delete_weightPic);
        weightHintView = findTextView(R.id.weightdata_hint);
        cancelButton = findTextView(R.id.tv_cancel);
        sureButton = findTextView(R.id.tv_sure);
        arrowRightView = findImageView(R.id.arrow_right);
        currentDayView = findTextView(R.id.current_day);
        arrowLeftView = findImageView(R.id.arrow_left);
        deleteDataButton = findTextView(R.id.delete_data);
        noDataView = findTextView(R.id.no_data);

        deletePicButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        sureButton.setOnClickListener(this);
        photoView.setOnClickListener(this);
        deleteDataButton.setOnClickListener(this);
        arrowLeftView.setOnClickListener(this);
        arrowRightView.setOnClickListener(this);
        configureWheel(firstWheel);
        configureWheel(secondWheel);
    }

    /**
     * In the placeholder state, photo clicks go to the base view, the delete icon is hidden and
     * the hint is shown.
     */
    public void showAddPhotoHint() {
        deletePicButton.setVisibility(View.GONE);
        photoView.setOnClickListener(this);
        weightHintView.setVisibility(View.VISIBLE);
    }

    /**
     * In the photo state, the photo stops taking clicks while the delete icon is shown, so a photo
     * is removed through deletePicButton rather than tapped.
     */
    public void showPhoto() {
        deletePicButton.setVisibility(View.VISIBLE);
        photoView.setOnClickListener(null);
        weightHintView.setVisibility(View.GONE);
    }

    public void showDefaultPhoto() {
        photoView.setImageResource(R.drawable.img_weight_camera);
        // Resetting the stream keeps getPhotoStream from returning the previous photo's data.
        photoStream = null;
        showAddPhotoHint();
    }

    public TextView getCurrentDayView() {
        return currentDayView;
    }

    public WheelView getFirstWheel() {
        return firstWheel;
    }

    public WheelView getSecondWheel() {
        return secondWheel;
    }

    public InputStream getPhotoStream() {
        return photoStream;
    }

    /**
     * Blank paths do nothing. A bitmap returned at once is applied here with the same steps
     * NativeWeightImageCallback performs when an image arrives through the callback.
     */
    public void loadPhotoFromPath(String path) {
        if (!StringHelper.isEmpty(path)) {
            Config config = new Config();
            Bitmap bitmap = NativeImageLoader.getInstance().displayImage(
                    photoView, path, config, new NativeWeightImageCallback(this));
            if (bitmap != null) {
                photoView.setImageBitmap(bitmap);
                photoStream = BitmapUtils.toInputStream(bitmap);
                showPhoto();
            }
        }

    }
}
