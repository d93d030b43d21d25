/*
 * Shows one member's details and saves the edits to the server. initData takes the member from the
 * "data" extra and fills the view. The date picker sets the birthday text and the lunar flag, and
 * the image selector sets avatar_path. SaveShopUser reads these together with the form fields and
 * sends them as request 37. On success, the view is refreshed with the returned MemberBean, and
 * that bean is posted on EventBus so the member list screens can replace their copy of it.
 */
package com.pelveza.WeCB.subactivity;

import android.content.Intent;
import android.view.View;

import com.fennotix.timepicker.DatePickListener;
import com.fennotix.timepicker.DatePickerPopWindow;
import com.fennotix.ui.image_selector.ui.MultiImageSelectorActivity;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.Base.BasePresentActivity;
import com.pelveza.WeCB.bean.MemberBean;
import com.pelveza.WeCB.engine.BasePtlCallBack;
import com.pelveza.WeCB.engine.HttpDataEngine;
import com.pelveza.WeCB.engine.TaskResult;
import com.pelveza.WeCB.subactivity.vu.MemberEditVu;
import com.pelveza.WeCB.util.ToolBarUtil;

import de.greenrobot.event.EventBus;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class MemberEditActivity extends BasePresentActivity<MemberEditVu>
        implements View.OnClickListener {

    /**
     * Request code for the image selector; onActivityResult only handles results that carry this
     * code.
     */
    static final int REQUEST_PICTURE = 100;

    /**
     * Set only when the intent has extras; SaveShopUser reads its id and mphone, so saving depends
     * on initData having found a member.
     */
    MemberBean mCurrentbean;

    /**
     * Path of the chosen avatar image; stays null until a picture is picked, and is sent alongside
     * the avatar stream.
     */
    String avatar_path;

    /**
     * Written by the date picker and read when saving; it defaults to false, which is sent as
     * birthFlag "1".
     */
    boolean isLuar;

    @Override
    public void onVuCreated() {
        super.onVuCreated();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_white_cancel);

        ToolBarUtil.addToolbarTitle(getToolBar(), "会员详情");
    }

    @Override
    protected void initData() {
        // Registers code 37, the same code that SaveShopUser passes to UpdateShopUser and that
        // onHttpSuccess switches on.
        callBackImpl.addRequestCode(37);
        if (getIntent().getExtras() != null) {
            mCurrentbean = (MemberBean) getIntent()
                    .getSerializableExtra("data");
            getVuInstance().setData(mCurrentbean);
        }
    }

    /**
     * Shows the progress dialog, which is dismissed either in the success branch for code 37 or in
     * onError.
     */
    private void SaveShopUser(String name, String birthday,
                              String qq, String wx, String address, int sex, String remark, InputStream profile) {
        showDialog();
        HashMap<String, String> map = new HashMap<String, String>();

        // The numeric id is turned into a string by concatenating it with an empty string.
        map.put("id", mCurrentbean.getId() + "");
        map.put("mphone", mCurrentbean.getMphone());
        map.put("name", name);
        map.put("sex", sex + "");
        map.put("birthday", birthday);

        map.put("qq", qq);
        map.put("wechat", wx);
        map.put("address", address);
        // A lunar pick sends "0" and a normal pick sends "1"; if no date was picked in this
        // session, "1" is sent.
        map.put("birthFlag", isLuar ? "0" : "1");

        HttpDataEngine.getInstance().UpdateShopUser(37, callBackImpl, map, profile, avatar_path);
    }

    BasePtlCallBack callBackImpl = new BasePtlCallBack() {

        @Override
        public void onHttpSuccess(int transID, TaskResult taskResult,
                                  Integer requestCode, Object userContext) {
            switch (requestCode) {
                case 37:
                    dismissDialog();
                    // If the server returns no bean, the dialog is still dismissed, but the view
                    // and other screens are left unchanged.
                    MemberBean data = (MemberBean) taskResult.getResultValue();
                    if (data != null) {
                        getVuInstance().setData(data);
                        showToast(taskResult.getMessage());
                        // Subscribers such as MemberManagerActivity.onEventMainThread receive this
                        // bean and swap it into their list.
                        EventBus.getDefault().post(data);
                    }
                    break;
            }
        }

        @Override
        public void onError(int transID, Object originData, Object userContext, Object requestCode) {
            // Dismisses the dialog first so that the error path does not leave it on screen.
            dismissDialog();
            super.onError(transID, originData, userContext, requestCode);
        }

        @Override
        public void onHttpError(int transId, Integer requestCode, TaskResult taskResult, Object userContext) {
            showToast(taskResult.getMessage());
        }
    };


    @Override
    public int getContentViewId() {
        return R.layout.activity_member_edit;
    }

    @Override
    public Class<MemberEditVu> getVuClass() {
        return MemberEditVu.class;
    }

    DatePickListener pickListener = new DatePickListener() {
        @Override
        public void onDatePick(boolean isLunar, int year, int month, int day) {
            isLuar = isLunar;
            // The +1 turns the picker's month into a 1-based one: year 1990, month 4, day 7 is
            // shown as "1990-5-7".
            getVuInstance().getTextBirthday().setText(year + "-" + (month + 1) + "-" + day);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled selection leaves the earlier avatar_path and image untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PICTURE:
                    ArrayList<String> list = data.getStringArrayListExtra("result");
                    // Only the first path is used; the selector was opened asking for a single
                    // image.
                    if (list != null && list.size() > 0) {
                        avatar_path = list.get(0);
                        getVuInstance().setImagePath(list.get(0));
                    }
                    break;
            }
        }
        // The superclass is called for every result, including ones this screen does not handle.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.member_edit_birthday:
                DatePickerPopWindow popWindow = new DatePickerPopWindow(this, false, pickListener);
                popWindow.showAsDropDown(getVuInstance().getTextBirthday());
                break;
            case R.id.iv_member_edit:
                Intent intent = new Intent(MemberEditActivity.this, MultiImageSelectorActivity.class);
                intent.putExtra("select_mode", MultiImageSelectorActivity.MODE_SINGLE);
                intent.putExtra("max_select_count", 1);
                startActivityForResult(intent, REQUEST_PICTURE);
                break;
            case R.id.member_edit_save:
                // The male radio button maps to sex 1, and anything else maps to 0.
                int sex = getVuInstance().getMale_radiobtn().isChecked() ? 1 : 0;
                // Each text field is trimmed, remark is passed as an empty string, and the avatar
                // stream comes from the view.
                SaveShopUser(getVuInstance().getEditName().getText().toString().trim(),
                        getVuInstance().getTextBirthday().getText().toString().trim(),
                        getVuInstance().getEditQQ().getText().toString().trim(),
                        getVuInstance().getEditWX().getText().toString().trim(),
                        getVuInstance().getEditAddress().getText().toString().trim(), sex, "", getVuInstance().getAvatar_Stream());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters this screen's callback from the shared engine singleton before the activity
        // goes away.
        HttpDataEngine.getInstance().removeCallBack(callBackImpl);
        super.onDestroy();
    }
}
