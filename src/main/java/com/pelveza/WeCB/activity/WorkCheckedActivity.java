/*
 * Lets the user check in or out of work with a photo and a location; the boolean intent extra
 * picks the mode. takePhoto opens the camera preview, and onActivityResult decodes the returned
 * file into the single held bitmap. check then compresses that bitmap and uploads it with the
 * address under request code 211. A broadcast receiver registered in initData updates the shown
 * address when the location service answers updateLocation. On success the callback finishes with
 * RESULT_OK, and onDestroy deletes every captured photo file, recycles the bitmap and detaches the
 * receiver and callback.
 */
package com.pelveza.WeCB.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.graphics.BitmapCompat;
import android.view.MenuItem;

import com.fennotix.framework.util.BitmapUtil;
import com.fennotix.framework.util.StringUtil;
import com.fennotix.ui.camera_preview.CameraPreViewActivity;
import com.pelveza.WeCB.Manager.LocationManager;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.Base.BasePresentActivity;
import com.pelveza.WeCB.activity.vu.WorkCheckedVu;
import com.pelveza.WeCB.bean.Location;
import com.pelveza.WeCB.engine.BasePtlCallBack;
import com.pelveza.WeCB.engine.HttpDataEngine;
import com.pelveza.WeCB.engine.TaskResult;
import com.pelveza.WeCB.module.ClickBeautyService;
import com.pelveza.WeCB.util.ToolBarUtil;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class WorkCheckedActivity extends BasePresentActivity<WorkCheckedVu> implements WorkCheckedVu.EventCallBack {

    /**
     * Holds every path the camera returned, in order, so onDestroy can delete the superseded
     * photos too.
     */
    List<String> history;
    /**
     * Path of the latest photo; check uses its file name for the upload.
     */
    String m720x1280Path;
    public static final int REQ_CAMERA = 17;
    /**
     * The one decoded photo held in memory; check does nothing while it is null.
     */
    Bitmap m720x1280Bitmap;
    public static final String EXTRA_TYPE = "isCheckIn";
    /**
     * Read from EXTRA_TYPE; when the extra is missing, the screen defaults to check-out.
     */
    boolean isCheckIn;

    BroadcastReceiver mLocationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing "result" extra counts as a failure.
            boolean result = intent.getBooleanExtra("result", false);
            Location loc = intent.getParcelableExtra("location");
            // The spinner stops on every reply, whether it succeeded or failed.
            getVuInstance().stopRotateAnimation();
            if (result && loc != null) {
                if (StringUtil.isEmpty(loc.getAddress())) {//没有地址，提示定位失败
                    showToast(R.string.locate_failed);
                } else {
                    showToast(R.string.locate_success);
                    getVuInstance().setLocationText(loc.getAddress());//刷新界面地址信息
                }
            } else {//定位失败
                showToast("定位失败");
                getVuInstance().setLocationText(getString(R.string.locate_failed_prompt));
            }
        }
    };

    @Override
    protected int getContentViewId() {
        return R.layout.activity_work_checked;
    }

    @Override
    public Class<WorkCheckedVu> getVuClass() {
        return WorkCheckedVu.class;
    }

    @Override
    protected void initData() {
        history = new ArrayList<>();
        isCheckIn = getIntent().getBooleanExtra(EXTRA_TYPE, false);
        // Must match the request code passed to makeWorkCheck in check, or the reply is not
        // dispatched here.
        callBackImpl.addRequestCode(211);
        ToolBarUtil.addToolbarTitle(getToolBar(), isCheckIn ? R.string.work_check_in : R.string.work_check_out);
        getVuInstance().setButtonView(getString(isCheckIn ? R.string.work_check_in : R.string.work_check_out));
        // Shows the last cached location; no new fix is requested until updateLocation runs.
        Location location = getApp().getLocation();
        if (location != null) {
            getVuInstance().setLocationText(location.getAddress());
        } else {
            getVuInstance().setLocationText(getString(R.string.locate_failed_prompt));
        }
        // Stays registered for the whole screen lifetime and is unregistered in onDestroy.
        regReceiver();
    }

    @Override
    public void onVuCreated() {
        super.onVuCreated();
        // The title comes from ToolBarUtil in initData, so the default action bar title is hidden.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getVuInstance().setEventCallBack(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed camera results are ignored, and the previous photo stays shown.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQ_CAMERA:
                    m720x1280Path = data.getStringExtra("path");
                    history.add(m720x1280Path);
                    // Decoding runs only with a path; otherwise the shown photo does not change.
                    if (m720x1280Path != null) {
                        Bitmap bitmap = decode720x1280();
                        updateBitmap(bitmap);
                    }
                    break;
            }
        }
    }

    private Bitmap decode720x1280() {

        File file = new File(m720x1280Path);
        Bitmap bitmap = null;
        if (file.exists()) {
            BitmapFactory.Options opt = new BitmapFactory.Options();
            // ARGB_4444 uses 2 bytes per pixel instead of the 4 of ARGB_8888, so a 720x1280 photo
            // takes 1,843,200 bytes rather than 3,686,400.
            opt.inPreferredConfig = Bitmap.Config.ARGB_4444;
            bitmap = BitmapFactory.decodeFile(m720x1280Path, opt);
        } else {
            // Returns null in this case, which updateBitmap ignores.
            showToast("文件不存在");
            e("拍照文件不存在");
        }

        return bitmap;
    }

    /**
     * 更新拍摄照片，注意回收图像内存
     *
     * @param bitmap
     */
    private void updateBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            // The field is switched to the new bitmap before the old one is recycled, so it never
            // holds a recycled bitmap.
            Bitmap old = m720x1280Bitmap;
            m720x1280Bitmap = bitmap;
            if (old != null && !old.isRecycled()) {
                old.recycle();
            }
            getVuInstance().displayPhoto(m720x1280Bitmap);
            // A photo now exists, so checking becomes possible.
            getVuInstance().setCheckButtonEnable(true);
        }
    }

    private void regReceiver() {
        IntentFilter filter = new IntentFilter();
        // Listens only for the "refresLocation" action, spelled exactly as here.
        filter.addAction("refresLocation");
        registerReceiver(mLocationReceiver, filter);
    }

    private void unRegReceiver() {
        if (mLocationReceiver != null) {
            // Pairs with regReceiver, which initData calls.
            unregisterReceiver(mLocationReceiver);
        }
    }

    @Override
    public void takePhoto() {
        Intent intent = new Intent(this, CameraPreViewActivity.class);
        // The preview screen's result comes back to onActivityResult under REQ_CAMERA.
        intent.putExtra("returnAfterScale", true);
        startActivityForResult(intent, REQ_CAMERA);
    }

    @Override
    public void check() {
        // Does nothing until a photo has been decoded.
        if (m720x1280Bitmap != null) {
            File file = new File(m720x1280Path);
            BitmapCompat.getAllocationByteCount(m720x1280Bitmap);
            InputStream is = BitmapUtil.compressToIS(m720x1280Bitmap);
            String address = null;
            // Prefers the application's cached location and falls back to LocationManager; if both
            // are null, the address is uploaded as null.
            Location location = getApp().getLocation();
            if (location == null) {
                location = LocationManager.getLocation(this);
            }
            if (location != null) {
                address = location.getAddress();
            }
            // The progress dialog is dismissed by the callback on both success and error.
            showDialog();
            //上传照片
            HttpDataEngine.getInstance().makeWorkCheck(211, callBackImpl, address, isCheckIn, is, file.getName());
        }
    }

    @Override
    public void updateLocation() {
        getVuInstance().startRotateAnimation();
        // The reply arrives later as a broadcast handled by mLocationReceiver.
        Intent intent = new Intent(this, ClickBeautyService.class);
        intent.setAction("location");
        startService(intent);

    }

    @Override
    protected void onDestroy() {
        // Deletes every captured photo, not only the latest one.
        for (String f : history) {
            File file = new File(f);
            if (file.exists()) {
                file.delete();
            }
        }
        if (m720x1280Bitmap != null && !m720x1280Bitmap.isRecycled()) {
            m720x1280Bitmap.recycle();
            m720x1280Bitmap = null;
        }
        unRegReceiver();
        // Detaches the callback so late replies do not reach a finished screen.
        HttpDataEngine.getInstance().removeCallBack(callBackImpl);
        System.gc();
        super.onDestroy();
    }

    BasePtlCallBack callBackImpl = new BasePtlCallBack() {
        @Override
        public void onHttpSuccess(int transID, TaskResult taskResult, Integer code, Object item) {
            switch (code) {
                case 211:
                    dismissDialog();
                    showToast(R.string.check_success);
                    // Tells the calling screen that the check succeeded.
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }

        @Override
        public void onHttpError(int transId, Integer code, TaskResult result, Object item) {
            // On any error the screen stays open with the server's message, so the user can retry.
            dismissDialog();
            showToast(result.getMessage());
        }
    };

}
