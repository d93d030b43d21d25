/*
 * A form for creating or editing a member's return-visit reminder. In create mode only the member
 * arrives in the "data" extra. In edit mode an existing AlertMsgBean also arrives, with
 * EXTRA_BOOLEAN set to true. Type and preset-content picks from the selection screens arrive
 * through EventBus into onEventMainThread. Saving sends request 33 (create) or 69 (update) through
 * callBackImpl. On success the screen posts SUCCESS so the list screen reloads, then finishes.
 * Request 32 fetches the reminder-type list into the application object when the screen opens.
 */
package com.pelveza.WeCB.subactivity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.Base.BasePresentActivity;
import com.pelveza.WeCB.bean.AlertMsgBean;
import com.pelveza.WeCB.bean.ContactRecordType;
import com.pelveza.WeCB.bean.MemberBean;
import com.pelveza.WeCB.bean.Pager;
import com.pelveza.WeCB.bean.RemindContent;
import com.pelveza.WeCB.engine.BasePtlCallBack;
import com.pelveza.WeCB.engine.HttpDataEngine;
import com.pelveza.WeCB.engine.TaskResult;
import com.pelveza.WeCB.subactivity.vu.VisitRemidVu;
import com.pelveza.WeCB.util.StringUtil;
import com.pelveza.WeCB.util.ToolBarUtil;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * 设置会员回访提醒
 *
 */
public class VisitRemidActivity extends BasePresentActivity<VisitRemidVu> implements View.OnClickListener {

    /**
     * Member the reminder belongs to; on create its id is sent as userId, so the "data" extra is
     * expected to be present.
     */
    MemberBean mCurrentBean;
    /**
     * Chosen reminder type, filled either from the edited reminder in initData or from a
     * ContactRecordType event; only its id is sent to the server.
     */
    ContactRecordType mCurrentTypeBean;
    RemindContent mCurrentRemindContent;
    AlertMsgBean alertMsgBean;
    public static final String EXTRA_BOOLEAN="extra";
    /**
     * Pads minutes to two digits so 9 hours 5 minutes shows as "9:05"; hours are left unpadded.
     */
    DecimalFormat decimalFormat = new DecimalFormat("00");

    /**
     * True when opened with EXTRA_BOOLEAN, but onClick only updates when alertMsgBean is also
     * present, otherwise it falls back to creating.
     */
    boolean isUpdateRecord;
    @Override
    public void onVuCreated() {
        super.onVuCreated();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ToolBarUtil.addToolbarTitle(getToolBar(), "设置回访提醒");
    }

    @Override
    protected void initData() {
        // The date field gets tomorrow before any extras are read, so both modes start from that
        // default.
        initDefalutDateTime();
        if (getIntent().getExtras() != null) {
            mCurrentBean = (MemberBean) getIntent().getSerializableExtra("data");
            alertMsgBean = (AlertMsgBean) getIntent().getSerializableExtra("alertMsg");
            isUpdateRecord=getIntent().getBooleanExtra(EXTRA_BOOLEAN,false);
        }
        // Seeds the type with just the edited reminder's record type id, so the update path always
        // has a non-null type without the user picking one; the name stays unset.
        if (alertMsgBean != null) {
            mCurrentTypeBean = new ContactRecordType();
            mCurrentTypeBean.setId(alertMsgBean.getRecordType());
        }
        getVuInstance().setData(mCurrentBean);
        getVuInstance().setAlertMsgData(alertMsgBean);
        // Registration lets type and content picks from the selection screens reach
        // onEventMainThread; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // These three codes are the ones onHttpSuccess switches on: 32 type list, 33 create, 69
        // update.
        callBackImpl.addRequestCode(32);
        callBackImpl.addRequestCode(33);
        callBackImpl.addRequestCode(69);
        queryAlertMsgType();
    }

    /**
     * 初始化默认提醒日期为明天
     */
    private void initDefalutDateTime() {
        Calendar calendar = Calendar.getInstance();
        // Adding to DAY_OF_YEAR lets Calendar roll over month and year, so the last day of a month
        // becomes day 1 of the next.
        calendar.add(calendar.DAY_OF_YEAR, 1);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar months are zero-based, so MONTH 0 is shown as "1"; neither month nor day is
        // zero-padded, and onClick's date case relies on this dash-separated form.
        String defaultDate = year + "-" + (month + 1) + "-" + day;
        getVuInstance().getVisit_remid_date().setText(defaultDate);
    }

    /**
     * 获取提醒类型列表
     */
    private void queryAlertMsgType() {
        showDialog();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("shopId", String.valueOf(getAppUser().getShopId()));
        map.put("page", "1");
        map.put("pageSize", PAGE_COUNT + "");
        HttpDataEngine.getInstance().getAlertMsgType(32, callBackImpl, map);
    }

    /**
     * Shop and employee come from the logged-in user, and the member id comes from mCurrentBean;
     * onClick checks that a type has been chosen before calling this.
     */
    private void SaveRemindMsg(String msg, String remindTime) {
        showDialog();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("shopId", String.valueOf(getAppUser().getShopId()));
        map.put("msg", msg);
        map.put("empId", getAppUser().getId());
        map.put("userId", mCurrentBean.getId());
        map.put("remindTimePO", remindTime);
        map.put("recordType", "" + mCurrentTypeBean.getId());
        HttpDataEngine.getInstance().SaveAlertMsge(33, callBackImpl, map);
    }

    /**
     * Every identifying field is copied from the existing reminder rather than from the logged-in
     * user, so only message, time and type change.
     */
    private void UpdateRemindMsg(String msg, String remindTime) {
        showDialog();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("id", "" + alertMsgBean.getId());
        map.put("shopId", "" + alertMsgBean.getShopId());
        map.put("msg", msg);
        map.put("empId", "" + alertMsgBean.getEmpId());
        map.put("userId", "" + alertMsgBean.getUserId());
        map.put("remindTimePO", remindTime);
        map.put("recordType", "" + mCurrentTypeBean.getId());
        HttpDataEngine.getInstance().UpdateAlertMsge(69, callBackImpl, map);
    }

    TimePickerDialog.OnTimeSetListener timeSetListener =
            new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    // Keeps the "H:mm" shape that the time case in onClick splits on ':'.
                    getVuInstance().getVisit_remid_time().setText(hourOfDay + ":" + decimalFormat.format(minute));
                }
            };

    DatePickerDialog.OnDateSetListener dateSetListener =
            new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                    // Adds 1 back to the zero-based picker month, matching the format written by
                    // initDefalutDateTime.
                    getVuInstance().getVisit_remid_date().setText(
                            year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);

                }
            };


    @Override
    public int getContentViewId() {
        return R.layout.activity_visit_remind;
    }

    @Override
    public Class<VisitRemidVu> getVuClass() {
        return VisitRemidVu.class;
    }

    /**
     * A ContactRecordType replaces the chosen type and its label; a RemindContent overwrites
     * whatever is in the result text field.
     */
    @Override
    public void onEventMainThread(Object object) {
        if (object instanceof ContactRecordType) {
            mCurrentTypeBean = (ContactRecordType) object;
            getVuInstance().getViewSelectType().setText(mCurrentTypeBean.getName());
        } else if (object instanceof RemindContent) {

            mCurrentRemindContent = (RemindContent) object;
            getVuInstance().getEditVisitResult().setText(mCurrentRemindContent.getContent());
        }
    }

    /**
     * 返回拼接好的提醒时间
     */
    private String getDateTime() {
        // Joins the date and time fields and appends zero seconds, e.g. a date field ending "-1-5"
        // plus time "9:05" gives "...-1-5 9:05:00" for remindTimePO.
        return getVuInstance().getVisit_remid_date().getText().toString() + " " +
                getVuInstance().getVisit_remid_time().getText().toString() + ":00";
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.visit_remind_selectType: {
                Intent intent = new Intent(this, VisitSelectTypeActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.visit_remid_time: {
                String time = getVuInstance().getVisit_remid_time().getText().toString();
                // The field must hold two colon-separated integers, or parseInt or the array index
                // throws.
                String[] array_time = time.split(":");
                int hour = Integer.parseInt(array_time[0]);
                int minute = Integer.parseInt(array_time[1]);
                new TimePickerDialog(this, timeSetListener, hour, minute, true).show();
                break;
            }
            case R.id.visit_remid_date: {
                String date = getVuInstance().getVisit_remid_date().getText().toString();
                String[] array = date.split("-");
                int year = Integer.parseInt(array[0]);
                // Subtracts 1 to convert the displayed month back to the zero-based value the date
                // picker expects.
                int month = Integer.parseInt(array[1]) - 1;
                int day = Integer.parseInt(array[2]);
                new DatePickerDialog(this, dateSetListener, year, month, day).show();
                break;
            }
            case R.id.visit_remid_selectcontent: {
                Intent intent = new Intent(this, VisitContenTypeActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.visit_remid_save: {
                // Empty content is rejected first in both modes.
                if (StringUtil.stringIsNull(getVuInstance().getEditVisitResult())) {
                    showToast("回访提醒内容不能为空");
                } else {
                    // The update path skips the type check because initData already built
                    // mCurrentTypeBean whenever alertMsgBean is non-null.
                    if (isUpdateRecord && alertMsgBean != null) {
                        UpdateRemindMsg(getVuInstance().getEditVisitResult().getText().toString(), getDateTime());
                    } else {
                        if (mCurrentTypeBean == null) {
                            showToast("请选择提醒类型");
                        } else {
                            SaveRemindMsg(getVuInstance().getEditVisitResult().getText().toString(), getDateTime());
                        }
                    }
                }
                break;
            }

        }
    }


    BasePtlCallBack callBackImpl = new BasePtlCallBack() {

        @Override
        public void onHttpSuccess(int transID, TaskResult taskResult, Integer requestCode, Object obj) {
            Pager pager;
            switch (requestCode) {
                /*获取提醒类型*/
                case 32:
                    dismissDialog();
                    pager = (Pager) taskResult.getResultValue();
                    if (pager != null) {
                        // The fetched types are stored application-wide rather than shown on this
                        // screen; a null pager or list leaves the stored list unchanged.
                        List<ContactRecordType> newsBeans = pager.getList(ContactRecordType.class);
                        if (newsBeans != null)
                            getApp().setmContactRecordTypes(newsBeans);
                    }

                    break;
                case 33:
                case 69:
                    dismissDialog();
                    if (taskResult != null) {
                        showToast(taskResult.getMessage());
                        // SUCCESS reaches VisitRemidListActivity, which reloads its first page,
                        // before this screen closes.
                        EventBus.getDefault().post(SUCCESS);
                        finish();
                    }
                    break;
            }
        }

        @Override
        public void onError(int transID, Object errorInfo, Object obj, Object userContext) {
            // Hides the progress dialog before the base error handling runs.
            dismissDialog();
            super.onError(transID, errorInfo, obj, userContext);
        }

        @Override
        public void onHttpError(int transId, Integer requestCode, TaskResult taskResult, Object obj) {
            showToast(taskResult.getMessage());
        }
    };

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus and detaches the callback from the engine singleton, so later
        // responses and events no longer reach this destroyed activity.
        EventBus.getDefault().unregister(this);
        HttpDataEngine.getInstance().removeCallBack(callBackImpl);
        super.onDestroy();
    }
}
