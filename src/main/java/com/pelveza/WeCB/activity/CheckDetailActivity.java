/*
 * Shows one attendance check record passed in as a Parcelable extra and lets the user appeal it.
 * The view's tab decides which half is shown: while the check-in tab is active, the photo, address
 * and time come from the check-in fields, otherwise from the check-out fields. A tab switch
 * redraws from the same record. An appeal sends the record id and the entered text as request 215,
 * and on success the screen returns RESULT_OK and closes.
 */
package com.pelveza.WeCB.activity;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.Base.BasePresentActivity;
import com.pelveza.WeCB.activity.callback.CheckDetailCallBack;
import com.pelveza.WeCB.activity.vu.CheckDetailVu;
import com.pelveza.WeCB.bean.WorkCheckedRecord;
import com.pelveza.WeCB.engine.BasePtlCallBack;
import com.pelveza.WeCB.engine.HttpDataEngine;
import com.pelveza.WeCB.engine.TaskResult;
import com.pelveza.WeCB.util.ToolBarUtil;

public class CheckDetailActivity extends BasePresentActivity<CheckDetailVu> implements CheckDetailCallBack {
    public static final String EXTRA_DATA = "record";

    WorkCheckedRecord mRecord;

    @Override
    public Class<CheckDetailVu> getVuClass() {
        return CheckDetailVu.class;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_check_detail;
    }

    @Override
    protected void initData() {
        // Registers 215, the appeal request code handled in onHttpSuccess.
        callBack.addRequestCode(215);

        // If the extra is missing the record is null, and updateView then leaves the view empty.
        mRecord = getIntent().getParcelableExtra(EXTRA_DATA);

        updateView();
    }

    @Override
    public void onVuCreated() {
        super.onVuCreated();
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ToolBarUtil.addToolbarTitle(getToolBar(), R.string.check_record);
        getVuInstance().setCallback(this);
    }

    @Override
    public void switchTab(int position) {
        // Redraws from the view's current tab state, which picks the check-in or check-out fields.
        updateView();
    }

    @Override
    public void appeal(String context) {
        showDialog();
        // Needs a record loaded from the intent, because its id is sent with the appeal text.
        HttpDataEngine.getInstance().appealCheckRecord(215, callBack, mRecord.getId(), context);
    }

    BasePtlCallBack callBack = new BasePtlCallBack() {
        @Override
        public void onHttpSuccess(int transID, TaskResult taskResult, Integer code, Object item) {
            switch (code) {
                case 215:
                    dismissDialog();
                    showToast(R.string.appeal_success);
                    setResult(RESULT_OK);
                    // The appeal is done once it succeeds, so the screen closes and RESULT_OK
                    // tells the caller to refresh.
                    finish();
                    break;
            }
        }

        @Override
        public void onHttpError(int transId, Integer code, TaskResult result, Object item) {
            dismissDialog();
            showToast(result.getMessage());
        }
    };

    public void updateView() {
        if (mRecord != null) {
            // Each tab-dependent field picks between the check-in and check-out values with the
            // same isCheckedInTab test.
            getVuInstance().loadPhoto(getVuInstance().isCheckedInTab() ? mRecord.getOnPicture() : mRecord.getOffPicture());
            // The appeal action is shown only when the record's status is an error.
            getVuInstance().showAppealActionView(mRecord.isStatusError());
            getVuInstance().setDate(mRecord.getTheDateString());
            getVuInstance().setAddress(getVuInstance().isCheckedInTab() ? mRecord.getOnAddr() : mRecord.getOffAddr());
            getVuInstance().setTime(getVuInstance().isCheckedInTab() ? mRecord.getStartTimeString() : mRecord.getEndTimeString());
            // The status text is always drawn in primaryColorDark, whatever the status.
            getVuInstance().setStatus(mRecord.getStatusString(), getResources().getColor(R.color.primaryColorDark));
        }
    }


    protected void onDestroy() {
        // Removes the callback so an appeal response after destruction does not reach this closed
        // activity.
        HttpDataEngine.getInstance().removeCallBack(callBack);
        super.onDestroy();
    }
}
