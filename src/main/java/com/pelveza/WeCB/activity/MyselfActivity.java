/*
 * Shows the signed-in user's profile page and its actions. Name, identity type, bound mobile and
 * avatar come from getAppUser(), and further rows open sub-screens, clear caches or switch
 * identity. onCreate fills the views, then asks HttpDataEngine for the identity list as request 7.
 * callbackListener parses that reply into powerList and typeList, which the single-choice dialog
 * reads. Picking an entry and confirming sends request 10 on a background thread, and its success
 * starts MainActivity with the action "loginOut". Login broadcasts and the base-info result both
 * re-run refreshView, and onDestroy unregisters the receiver and detaches callbackListener.
 */
package com.pelveza.WeCB.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.fennotix.image.AsyncImageBufferLoader;
import com.fennotix.image.Config;
import com.fennotix.image.ImageCallBack2;
import com.umeng.analytics.MobclickAgent;
import com.pelveza.WeCB.Manager.DataCleanManager;
import com.pelveza.WeCB.Manager.PrefManager;
import com.pelveza.WeCB.Manager.ThemeManager;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.bean.PowerTypeBean;
import com.pelveza.WeCB.bean.UserBean;
import com.pelveza.WeCB.engine.HttpDataEngine;
import com.pelveza.WeCB.engine.PtlCallBack;
import com.pelveza.WeCB.subactivity.AboutCBActivity;
import com.pelveza.WeCB.subactivity.SettingActivity;
import com.pelveza.WeCB.subactivity.UpdateBaseInfo;
import com.pelveza.WeCB.subactivity.UpdatePwdActivity;
import com.pelveza.WeCB.util.BitmapUtil;
import com.pelveza.WeCB.util.Constants;
import com.pelveza.WeCB.util.ErrorCodeHandler;
import com.pelveza.WeCB.util.KillAllActivity;
import com.pelveza.WeCB.util.StringUtil;
import com.pelveza.WeCB.util.ToolBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** 我 */
public class MyselfActivity extends BaseActivity implements View.OnClickListener {

    RelativeLayout rl_baseInfo, rl_identitySwitch, rl_updatePwd,
            rl_setting, rl_about;
    TextView tv_Realname, tv_powerType, tv_bindmobile;
    /**
     * Identity entries from the latest request-7 reply, in server order; initView creates it empty
     * and powerTypeParse refills it.
     */
    List<PowerTypeBean> powerList;
    /**
     * Descriptions parallel to powerList, so dialog row i maps to powerList.get(i).
     */
    String[] typeList;
    /**
     * Index in typeList of the user's current identity, pre-checked in the switch dialog; it
     * starts at 0 and keeps its previous value when no entry matches.
     */
    int currentPower;
    /**
     * The user's powerType as text, copied from UserBean in refreshView and compared against each
     * entry's numeric powerType in initTypeList.
     */
    String currentPowerType;
    ImageView iv_avator;
    RelativeLayout rl_clearcache;
    /**
     * Shared by both requests; userContext carries the id passed at call time (7 for getPowerType,
     * 10 for switchPowerType), and that is how the two replies are told apart.
     */
    PtlCallBack callbackListener = new PtlCallBack() {
        @SuppressWarnings("unchecked")
        @Override
        public void onSuccess(int transID, Object message, Object userContext,
                              Object item) {
            // Message 1 pairs with the message 0 sent before each request, whichever request
            // answered.
            dialogHandler.sendEmptyMessage(1);
            if (userContext.equals(7)) {
                JSONObject object = (JSONObject) message;
                try {
                    String models = object.getString("models");
                    // When StringUtil.stringIsNull reports models as empty, powerList and typeList
                    // keep their current contents.
                    if (!StringUtil.stringIsNull(models)) {
                        String powerTypeList = new JSONObject(models).optString("powerTypeList");// 身份列表数据
                        // Parse first, then rebuild typeList, because initTypeList reads
                        // powerList.
                        powerTypeParse(powerTypeList);
                        initTypeList();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (userContext.equals(10)) {
                Intent intent = new Intent(MyselfActivity.this,
                        MainActivity.class);
                // After a successful identity switch, the user is routed to MainActivity with the
                // "loginOut" action in a new task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction("loginOut");
                startActivity(intent);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onError(int transID, Object error, Object userContext,
                            Object item) {
            dialogHandler.sendEmptyMessage(1);

            // Only the identity query reports errors; a failed switch (10) only sends dialog
            // message 1.
            if (userContext.equals(7)) {// 查询身份
                try {
                    // The error is read as JSON text. A blank resultCode means result.code is
                    // mapped to a message by ErrorCodeHandler, "-1" shows the check-network
                    // prompt, and any other code shows nothing.
                    JSONObject js = new JSONObject(error.toString());
                    String resultcode = js.optString("resultCode");
                    if (resultcode == null || resultcode.equals("")) {
                        String result = js.optString("result");
                        if (result != null) {
                            String code = new JSONObject(result)
                                    .optString("code");
                            String errorCode = ErrorCodeHandler.codeParser(
                                    MyselfActivity.this, code);
                            showToast(errorCode);
                        }
                    } else if (resultcode.equals("-1")) {
                        showToast(getString(R.string.please_checkNet));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeManager.applyActivityTheme(this);
        setContentView(R.layout.myself);
        KillAllActivity.addActivity(this);
        initView();
        // Message 0 before the request; the callback sends 1 when either answer arrives.
        dialogHandler.sendEmptyMessage(0);
        // Must come after initView, since the success path clears and fills powerList, which
        // initView creates.
        queryPowerType();// 查询身份
        registerLoginReceiver();

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(MyselfActivity.this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(MyselfActivity.this);
    }

    private void initView() {

        // 基本信息，修改密码
        rl_baseInfo = (RelativeLayout) findViewById(R.id.rl_baseinfo_myself);
        rl_baseInfo.setOnClickListener(this);
        rl_updatePwd = (RelativeLayout) findViewById(R.id.rl_updatepwd);
        rl_updatePwd.setOnClickListener(this);

        rl_identitySwitch = (RelativeLayout) findViewById(R.id.rl_identitySwitcher);
        rl_identitySwitch.setOnClickListener(this);

        // 设置
        rl_setting = (RelativeLayout) findViewById(R.id.rl_setting);
        rl_setting.setOnClickListener(this);

        // 关于
        rl_about = (RelativeLayout) findViewById(R.id.rl_about);
        rl_about.setOnClickListener(this);

        // 基本信息——真实姓名
        tv_Realname = (TextView) findViewById(R.id.txt_name_myself);
        // 基本信息——身份类别
        tv_powerType = (TextView) findViewById(R.id.txt_powertype_myself);
        // 基本信息——绑定手机
        tv_bindmobile = (TextView) findViewById(R.id.txt_mobile_myself);

        powerList = new ArrayList<PowerTypeBean>();

        iv_avator = (ImageView) findViewById(R.id.iv_avator_myself);

        rl_clearcache = (RelativeLayout) findViewById(R.id.rl_clear_cache);
        rl_clearcache.setOnClickListener(this);
        refreshView();
    }

    /**
     * Copies the cached user into the views and loads the avatar asynchronously into iv_avator
     * through mImageCallback; with no user the views keep their last values. It also sets
     * currentPowerType, which initTypeList compares against when a request-7 reply arrives.
     */
    void refreshView() {
        if (getAppUser() != null) {
            UserBean user = getAppUser();
            tv_powerType.setText(user.powerTypeDesc);
            tv_Realname.setText(user.realName);
            tv_powerType.setText(user.powerTypeDesc);
            tv_bindmobile.setText(user.bindMobile);
            currentPowerType = user.powerType;

            // 加载头像
            AsyncImageBufferLoader.getInstance().loadDrawable(iv_avator, user.getProfile(), mImageCallback, new Config(true));
            tv_Realname.setText(user.realName);
            tv_bindmobile.setText(user.bindMobile);
        }
    }

    /**
     * Sends the identity query as request 7; the reply arrives in callbackListener.
     */
    void queryPowerType() {
        HttpDataEngine.getInstance().getPowerType(7,
                callbackListener, null);
    }

    /**
     * Replaces powerList with one PowerTypeBean per array element, mapped by fastjson from each
     * element's JSON text. A malformed array is logged and keeps whatever entries were added
     * before the failure.
     */
    void powerTypeParse(String powerTypeList) {
        powerList.clear();
        try {
            JSONArray array = new JSONArray(powerTypeList);
            for (int i = 0; i < array.length(); i++) {

                JSONObject json = array.getJSONObject(i);
                PowerTypeBean mPowerType = JSON.parseObject(
                        json.toString(), PowerTypeBean.class);
                powerList.add(mPowerType);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds typeList from powerList and picks currentPower by comparing String.valueOf(powerType)
     * with currentPowerType. For example, entries with powerType 3 and 5 and a currentPowerType of
     * "5" give currentPower 1.
     */
    void initTypeList() {
        typeList = new String[powerList.size()];
        for (int i = 0; i < powerList.size(); i++) {
            typeList[i] = powerList.get(i).getPowerTypeDesc();
            if (String.valueOf(powerList.get(i).getPowerType()).equals(currentPowerType)) {
                currentPower = i;
            }
        }
    }

    /**
     * Opens a single-choice list of typeList with currentPower checked; tapping a row closes it
     * and asks for confirmation before switching. typeList is filled only by a request-7 reply.
     */
    void showPowerSelectDialog() {
        Dialog mDialog = new Dialog(this);
        DialogInterface.OnClickListener mClickListener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int index) {
                dialog.dismiss();
                // index is the tapped row, which lines up with powerList because typeList was
                // built in that order.
                final int type = powerList.get(index)
                        .getPowerType();

                AlertDialog.Builder builder = new AlertDialog.Builder(
                        MyselfActivity.this);
                builder.setTitle(null).setTitle(
                        getString(R.string.confirm_to_switch_identify));
                builder.setPositiveButton(getString(R.string.sure),
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                                dialogHandler
                                        .sendEmptyMessage(0);
                                MobclickAgent.onEvent(MyselfActivity.this,
                                        "changeStatus");
                                // The request runs on its own thread; its reply comes back through
                                // callbackListener under id 10.
                                new switchPowerTypeThread(type).start();
                            }
                        });
                builder.setNegativeButton(getString(R.string.cancle),
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        });
                builder.show();
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.identity_switch))
                .setSingleChoiceItems(typeList, currentPower, mClickListener);

        builder.show();
    }

    /**
     * The index field holds a powerType value, not a list position; run builds {"powerType":
     * value} and sends it as request 10.
     */
    private class switchPowerTypeThread extends Thread {
        int index;

        public switchPowerTypeThread(int index) {
            this.index = index;
        }

        @Override
        public void run() {
            JSONObject json = new JSONObject();
            try {
                json.put("powerType", index);
                HttpDataEngine.getInstance().switchPowerType(10,
                        callbackListener, json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            super.run();
        }

    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Runs after super.setContentView, so the layout and its toolbar are in place.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        ToolBarUtil.addToolbarTitle(getToolBar(), R.string.me);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_baseinfo_myself:// 基本信息
                startActivityForResult(new Intent(this, UpdateBaseInfo.class), 6);
                break;
            case R.id.rl_updatepwd:// 修改密码
                startActivity(new Intent(this, UpdatePwdActivity.class));
                break;

            case R.id.rl_identitySwitcher:// 身份切换
                // With exactly one identity, tapping this row does nothing.
                if (powerList.size() == 1) {

                } else {
                    showPowerSelectDialog();
                }
                break;
            case R.id.rl_clear_cache:
                // 清理内部缓存
                DataCleanManager.cleanInternalCache(this);
                //清理webview 缓存
                PrefManager.clearLoadPageCache(this);
                // 清理小图缓存
                DataCleanManager.cleanCustomCache(Constants.getImageCacheFile(this));
                // The toast appears before the database cleanup below runs.
                showToast(R.string.successed_clear_local_cache);
                //清理数据库文件缓存
                DataCleanManager.cleanDatabases(this);
                break;

            case R.id.rl_setting:// 设置
                MobclickAgent.onEvent(MyselfActivity.this, "setting");
                startActivity(new Intent(this, SettingActivity.class));
                break;
            case R.id.rl_about:// 关于
                MobclickAgent.onEvent(MyselfActivity.this, "abort");
                startActivity(new Intent(this, AboutCBActivity.class));
                break;
            default:
                break;
        }
    }

    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A login or failed-login broadcast re-queries the identities and repaints the profile
            // from the current user.
            queryPowerType();
            refreshView();
        }

    };

    void registerLoginReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.sylerix.WeCb.login");
        filter.addAction("com.sylerix.WeCb.login_failed");
        registerReceiver(receiver, filter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 6 is the base-info editor started in onClick; only a RESULT_OK return repaints.
        if (requestCode == 6 && resultCode == Activity.RESULT_OK) {
            refreshView();
        }
    }

    /**
     * Scales each loaded avatar to the ImageView's current width and height before showing it.
     */
    ImageCallBack2 mImageCallback = new ImageCallBack2() {

        @Override
        public void onImageLoaded(ImageView imageView, Bitmap bitmap,
                                Config config) {
            // 处理图片，统一成固定宽度与高度
            Bitmap newBitmap = BitmapUtil.zoom(bitmap,
                    imageView.getWidth(), imageView.getHeight());
            imageView.setImageBitmap(newBitmap);
        }
    };

    @Override
    protected void onDestroy() {
        // Undoes both registrations made in onCreate, so neither the system nor the shared engine
        // calls into a destroyed activity.
        unregisterReceiver(receiver);
        HttpDataEngine.getInstance().removeCallBack(callbackListener);
        super.onDestroy();
    }


}
