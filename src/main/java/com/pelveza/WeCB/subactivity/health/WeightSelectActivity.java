/*
 * A dialog-sized screen for entering or editing one day's body weight, with an optional photo. Two
 * wheels pick the whole part (30 to 149) and a tenth (.0 to .9). Layout listeners build the
 * wheels' adapters once sizes are known, and scroll callbacks record the chosen indexes. The
 * arrows move currentTime by a day, and refreshDate keeps recordDate and currentWeight in step
 * with it by searching weightList. Save and delete requests go through ApiRequester with
 * requestCallback, whose responses update weightList, post it on the event bus and, for save and
 * delete, close the screen.
 */
package com.pelveza.WeCB.subactivity.health;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import com.galnelor.adapter.WheelTextAdapter;
import com.galnelor.util.TimeUtils;
import com.galnelor.wheel.OnWheelChangedListener;
import com.galnelor.wheel.OnWheelScrollListener;
import com.galnelor.wheel.WheelView;
import com.fennotix.ui.image_selector.ui.MultiImageSelectorActivity;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.Base.BasePresentActivity;
import com.pelveza.WeCB.api.ApiRequester;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.bean.health.HealthWeight;
import com.pelveza.WeCB.subactivity.health.measure.WeightPage;
import com.pelveza.WeCB.util.DateFormatHelper;
import com.pelveza.WeCB.util.DialogUtils;
import com.pelveza.WeCB.util.TextChecks;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class WeightSelectActivity extends BasePresentActivity implements View.OnClickListener, OnWheelChangedListener, OnWheelScrollListener {

    /**
     * Index into integerValues; updated only when scrolling stops, and kept across recreation.
     */
    int firstIndex = 0;

    int secondIndex = 0;

    /**
     * The record for recordDate's day, or null when that day has none; its id goes into saves and
     * deletions.
     */
    HealthWeight currentWeight;

    /**
     * Records received under "extra_list"; updateWeightList's insertion positions assume ascending
     * date order.
     */
    ArrayList weightList;

    List integerValues;

    List decimalValues;

    WheelTextAdapter integerAdapter;

    WheelTextAdapter decimalAdapter;

    /**
     * Always one decimal, so floating sums such as 72.30000000000001 are sent as "72.3".
     */
    DecimalFormat decimalFormat = new DecimalFormat("0.0");

    /**
     * Path of a photo picked in the image selector; it is sent with the save request.
     */
    String imagePath;

    /**
     * Day being edited, formatted with FORMAT_Y_M_DD; it is sent as recordDate and matched against
     * the records' dates.
     */
    String recordDate;

    /**
     * Milliseconds for the day shown; the arrows shift it by whole days.
     */
    long currentTime;

    ResponseDispatcher requestCallback = new WeightRequestCallback(this);

    @Override
    protected int getLayoutId() {
        return R.layout.data_select;
    }

    @Override
    protected void bindEvents() {
        // The same three task ids that submitWeight, deleteWeight and deleteWeightPic send.
        requestCallback.register(Integer.valueOf(80));
        requestCallback.register(Integer.valueOf(81));
        requestCallback.register(Integer.valueOf(88));
        // A non-empty recordDate rebuilds currentTime and overrides any restored value; a zero
        // result falls back to the current instant.
        if (!TextChecks.isEmpty(recordDate)) {
            currentTime = DateFormatHelper.parseToMillis(recordDate, DateFormatHelper.FORMAT_Y_M_DD);
        }
        if (currentTime == 0) {
            Calendar cal = Calendar.getInstance();
            currentTime = cal.getTimeInMillis();
        }
        // Recomputes recordDate from currentTime and looks up that day's record before the wheels
        // are prepared.
        refreshDate();
        initWheelValues();
        setupIntegerWheel(((WeightPage) getPresenter()).getFirstWheel());
        setupDecimalWheel(((WeightPage) getPresenter()).getSecondWheel());
        bindWheelListeners();
    }

    @Override
    public Class getPresenterClass() {
        return WeightPage.class;
    }

    /**
     * 获取参数
     */
    @Override
    public void onPreCreate(Bundle bundle) {
        // A null bundle leaves the field initialisers in place; every key read here must match one
        // written in onSaveInstanceState.
        if (bundle != null) {
            weightList = bundle.getParcelableArrayList("healthWeights");
            imagePath = bundle.getString("img_path");
            ((WeightPage) getPresenter()).loadPhotoFromPath(imagePath);
            currentWeight = (HealthWeight) bundle.getParcelable("mCurrentBean");
            recordDate = bundle.getString("select_date");
            currentTime = bundle.getLong("CurrentTimes");
            firstIndex = bundle.getInt("mFirstItem");
            secondIndex = bundle.getInt("mSecondItem");
        }
        super.onPreCreate(bundle);
    }

    @Override
    protected void onRestoreInstanceState(Bundle state) {
        // Reusing onPreCreate also reloads the photo preview from the restored imagePath.
        onPreCreate(state);
        super.onRestoreInstanceState(state);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        //设置目标参数
        outState.putParcelableArrayList("healthWeights", weightList);
        outState.putString("img_path", imagePath);
        outState.putString("select_date", recordDate);
        outState.putParcelable("mCurrentBean", currentWeight);
        outState.putLong("CurrentTimes", currentTime);
        outState.putInt("mFirstItem", firstIndex);
        outState.putInt("mSecondItem", secondIndex);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void initViews() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Seven eighths of the screen in each direction, using integer division; for example, 1080
        // x 1920 pixels gives 945 x 1680.
        lp.width = dm.widthPixels * 7 / 8;
        lp.height = dm.heightPixels * 7 / 8;
        getWindow().setAttributes(lp);
        recordDate = getIntent().getStringExtra("extra_date");
        if (TextChecks.isEmpty(recordDate)) {
            recordDate = DateFormatHelper.formatMillis(Calendar.getInstance().getTimeInMillis(), DateFormatHelper.FORMAT_Y_M_DD);
        }
        // When an existing record is passed in, its own date replaces the intent's date.
        this.currentWeight = (HealthWeight) getIntent().getParcelableExtra("extra_data");
        if (currentWeight != null) {
            recordDate = DateFormatHelper.formatMillis(currentWeight.getDate(), DateFormatHelper.FORMAT_Y_M_DD);
        }
        this.weightList = getIntent().getParcelableArrayListExtra("extra_list");
    }

    /**
     * 初始化数据
     */
    private void initWheelValues() {
        integerValues = new ArrayList();
        // Whole kilograms 30 through 149, so index i on the first wheel stands for i + 30.
        for (int i = 30; i < 150; i++) {
            integerValues.add(String.valueOf(i));
        }

        decimalValues = new ArrayList();
        // Tenths stored as ".0" to ".9", so parseDouble later yields 0.0 to 0.9.
        for (int i = 0; i < 10; i++) {
            decimalValues.add("." + i);
        }
    }

    /**
     * 初始化整数部分滚轮
     */
    private void setupIntegerWheel(WheelView integerWheel) {
        ViewTreeObserver vto = integerWheel.getViewTreeObserver();

        // The listener builds integerAdapter once the wheel has a measured height; until then
        // onChanged has no adapter to update.
        vto.addOnGlobalLayoutListener(new IntegerWheelLayoutListener(this, integerWheel));
    }

    /**
     * 初始化小数部分滚轮
     */
    private void setupDecimalWheel(WheelView decimalWheel) {
        ViewTreeObserver vto = decimalWheel.getViewTreeObserver();

        vto.addOnGlobalLayoutListener(new DecimalWheelLayoutListener(this, decimalWheel));
    }

    /**
     * 绑定滚轮监听事件
     */
    private void bindWheelListeners() {
        ((WeightPage) getPresenter()).getFirstWheel().addChangingListener(this);         // 整数部分滚轮值改变时
        ((WeightPage) getPresenter()).getSecondWheel().addChangingListener(this);        // 小数部分滚轮值改变时
        ((WeightPage) getPresenter()).getFirstWheel().addScrollingListener(this);        // 整数部分滚轮滚动时
        ((WeightPage) getPresenter()).getSecondWheel().addScrollingListener(this);       // 小数部分滚轮滚动时
    }


    @Override
    public void onScrollingStarted(WheelView wheel) {

    }

    /**
     * 滚动停止后设置当前item索引
     */
    @Override
    public void onScrollingFinished(WheelView wheel) {
        // Any wheel other than wheel_first is treated as the decimal wheel; these stored indexes
        // are what the save reads.
        if (wheel.getId() == R.id.wheel_first) {
            firstIndex = wheel.getCurrentItem();
        } else {
            secondIndex = wheel.getCurrentItem();
        }
    }

    /**
     * 滚动改变时更新adapter，刷新值
     */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel.getId() == R.id.wheel_first) {
            // Updates the highlighted item while scrolling; this relies on the layout listener
            // having created the adapter.
            integerAdapter.setCurrentIndex(newValue);
            integerAdapter.notifyDataChanged();
        } else {
            decimalAdapter.setCurrentIndex(newValue);
            decimalAdapter.notifyDataChanged();
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_data) {
            Intent intent = new Intent(this, MultiImageSelectorActivity.class);
            intent.putExtra("select_mode", MultiImageSelectorActivity.MODE_SINGLE);
            intent.putExtra("max_select_count", 1);
            // onActivityResult matches request code 100.
            startActivityForResult(intent, 100);
        } else if (v.getId() == R.id.tv_cancel) {
            finish();
        } else if (v.getId() == R.id.tv_sure) {
            // Refuses indexes that fall outside the value lists, for example a restored
            // out-of-range index.
            if (integerValues.size() <= firstIndex || decimalValues.size() <= secondIndex) {
                return;
            }
            // For example, firstIndex 42 and secondIndex 5 read "72" and ".5", and the sum 72.5 is
            // sent as "72.5".
            double firstValue = Double.parseDouble((String) integerValues.get(firstIndex));
            double secondValue = Double.parseDouble((String) decimalValues.get(secondIndex));
            String data = decimalFormat.format(firstValue + secondValue);
            submitWeight(data);
        } else if (v.getId() == R.id.arrow_left) {
            // 86,400,000 ms is one day; refreshDate then relabels the day and looks up its record.
            currentTime -= (1000 * 60 * 60 * 24);
            refreshDate();
        } else if (v.getId() == R.id.arrow_right) {
            currentTime += (1000 * 60 * 60 * 24);
            refreshDate();
        } else if (v.getId() == R.id.delete_data) {
            DialogUtils.showConfirmDialog(WeightSelectActivity.this, R.string.sure_delete, new DeleteWeightListener(this));
        } else if (v.getId() == R.id.delete_weightPic) {
            DialogUtils.showConfirmDialog(WeightSelectActivity.this, R.string.sure_delete, new DeleteWeightPicListener(this));
        }

    }

    /**
     * 提交体重数据
     */
    private void submitWeight(String value) {
        Log.e("Data", value);
        HashMap param = new HashMap();
        showProgress();
        // The id is added only when the day already has a record; otherwise the request carries
        // just weight and date.
        if (currentWeight != null) {
            param.put("id", "" + currentWeight.getId());
        }
        param.put("weight", value);
        param.put("recordDate", recordDate);
        // Task id 80 sends the response to the save branch of WeightRequestCallback; the photo
        // stream and path travel with the fields.
        ApiRequester.getInstance().saveOrUpdateWeight(Integer.valueOf(80), requestCallback, param, ((WeightPage) getPresenter()).getPhotoStream(), imagePath);
    }

    final void deleteWeightPic() {
        // When there is no record, or the record's picture path is empty, no request is sent and
        // only the default photo is shown.
        if (this.currentWeight == null) {
            ((WeightPage) getPresenter()).showDefaultPhoto();
            return;
        }
        if (TextChecks.isEmpty(currentWeight.getPicPath())) {
            ((WeightPage) getPresenter()).showDefaultPhoto();
            return;
        }
        showProgress();
        HashMap param = new HashMap();
        showProgress();
        if (currentWeight != null) {
            param.put("weightId", currentWeight.getId() + "");
        }
        // Task 88: on success the callback clears picPath, updates the list and shows the default
        // photo.
        ApiRequester.getInstance().deleteWeightPic(88, requestCallback, param);
    }

    /**
     * 删除体重
     */
    final void deleteWeight() {
        // A day without a record has nothing to delete, so no dialog result leads to a request.
        if (currentWeight == null) {
            return;
        }
        showProgress();
        HashMap param = new HashMap();
        showProgress();
        if (currentWeight != null) {
            param.put("weightId", currentWeight.getId() + "");
        }
        // Task 81: on success the callback removes currentWeight from weightList, posts the list
        // and finishes.
        ApiRequester.getInstance().deleteWeight(81, requestCallback, param);
    }

    /**
     * 处理选图结果
     *
     * @param requestCode 请求码
     * @param resultCode  返回码
     * @param data        返回intent数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    // The selector was opened in single mode with a limit of one, so only the
                    // first path is used.
                    ArrayList<String> path = data.getStringArrayListExtra("result");
                    //显示图片
                    if (path != null && path.size() > 0) {
                        imagePath = path.get(0);
                        ((WeightPage) getPresenter()).loadPhotoFromPath(imagePath);
                    }
                    break;
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Keeps weightList and currentWeight in step with recordDate. It walks the list and stops at
     * the first entry on the same day, at the first entry dated after recordDate, or when
     * recordDate is past the last entry. A same-day entry becomes currentWeight and is removed if
     * delete or isAdd is set. With isAdd, the given weight goes in at that position, or at the
     * end. For example, with entries on the 1st and 3rd and recordDate the 2nd, index 1 is the
     * first later entry, so the weight is inserted there.
     */
    public void updateWeightList(boolean delete, boolean isAdd, HealthWeight weight) {
        if (weightList == null) {
            weightList = new ArrayList();
        }
        // An empty list has nothing to search, so only an add takes effect, and currentWeight and
        // the page are left as they were.
        if (weightList.size() == 0) {
            if (isAdd && weight != null) {
                weightList.add(weight);
            }
            return;
        }
        showProgress();
        for (int i = 0; i < weightList.size(); i++) {
            if (recordDate.equals(TimeUtils.formatMillis(((HealthWeight) weightList.get(i)).getDate(), TimeUtils.formatYearMonthDayPadded))) {
                currentWeight = (HealthWeight) weightList.get(i);
                if (delete || isAdd) {
                    weightList.remove(currentWeight);
                    currentWeight = null;
                }
                if (isAdd && weight != null) {
                    weightList.add(i, weight);
                    currentWeight = weight;
                }
                break;
            }
            if (TimeUtils.parseToMillis(recordDate, TimeUtils.formatYearMonthDayPadded) < ((HealthWeight) weightList.get(i)).getDate()) {
                currentWeight = null;
                if (isAdd && weight != null) {
                    weightList.add(i, weight);
                }
                break;
            }
            // This compares against the last entry, so on the first pass a recordDate after every
            // entry goes straight to an append.
            if (TimeUtils.parseToMillis(recordDate, TimeUtils.formatYearMonthDayPadded) > ((HealthWeight) weightList.get(weightList.size() - 1)).getDate()) {
                currentWeight = null;
                if (isAdd && weight != null) {
                    weightList.add(weight);
                }
                break;
            }
        }
        // showWeight receives null when the day has no record after the update.
        refreshView();
        ((WeightPage) getPresenter()).showWeight(this.currentWeight);
    }

    public void refreshDate() {
        // Comparing formatted days rather than milliseconds makes any time today count as today;
        // today gets a fixed label and setArrowEnabled(false).
        if (DateFormatHelper.formatMillis(currentTime, DateFormatHelper.FORMAT_Y_M_DD).equals(DateFormatHelper.formatMillis(Calendar.getInstance().getTimeInMillis(), DateFormatHelper.FORMAT_Y_M_DD))) {
            ((WeightPage) getPresenter()).getCurrentDayView().setText("\u4eca\u5929");
            ((WeightPage) getPresenter()).setArrowEnabled(false);
        } else {
            ((WeightPage) getPresenter()).getCurrentDayView().setText(DateFormatHelper.formatMillis(currentTime, DateFormatHelper.FORMAT_Y_M_DD));
            ((WeightPage) getPresenter()).setArrowEnabled(true);
        }
        // recordDate must be current before updateWeightList searches by it; both flags being
        // false means a lookup only.
        this.recordDate = DateFormatHelper.formatMillis(currentTime, DateFormatHelper.FORMAT_Y_M_DD);
        updateWeightList(false, false, null);
    }


    @Override
    protected void onDestroy() {
        // Detaches requestCallback from the shared ApiRequester instance before the activity goes
        // away.
        ApiRequester.getInstance().removeListener(requestCallback);
        super.onDestroy();
    }
}
