/*
 * Lets the user rename their shop. initData fills the view with the current user's shop name. A
 * click on save_martname checks the field and sends its text as "shopName" under request code 64.
 * On success the callback copies the field text into the in-memory user, posts -1 on the default
 * EventBus, shows the server message and closes the screen. The same callback object is passed to
 * the shared HttpDataEngine with each request and removed from it in onDestroy.
 */
package com.pelveza.WeCB.subactivity;

import android.view.View;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.Base.BasePresentActivity;
import com.pelveza.WeCB.engine.BasePtlCallBack;
import com.pelveza.WeCB.engine.HttpDataEngine;
import com.pelveza.WeCB.engine.TaskResult;
import com.pelveza.WeCB.subactivity.vu.MicroMartUpdateNameVu;
import com.pelveza.WeCB.util.StringUtil;
import com.pelveza.WeCB.util.ToolBarUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

public class MicroMartUpdateNameActivity extends BasePresentActivity<MicroMartUpdateNameVu>  implements View.OnClickListener{
    private IWXAPI api;
    @Override
    public void onVuCreated() {
        super.onVuCreated();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ToolBarUtil.addToolbarTitle(getToolBar(), "修改商城名称");
    }


    @Override
    protected void initData() {
        // Code 64 is also the code SaveMsg passes to Update_ShopName and the case onHttpSuccess
        // handles, so all three must change together.
        callBackImpl.addRequestCode(64);
        if (getAppUser() != null) {
            // Without a logged-in user the field stays empty.
            getVuInstance().setName(getAppUser().getKmshopname());
        }
    }

    private void SaveMsg(String name) {
        showDialog();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("shopName", name);
        HttpDataEngine.getInstance().Update_ShopName(64, callBackImpl, map);
    }



    BasePtlCallBack callBackImpl = new BasePtlCallBack() {

        @Override
        public void onHttpSuccess(int transID, TaskResult taskResult, Integer code, Object item) {
            switch (code) {
                case 64:
                    dismissDialog();
                    // The saved name is read again from the field when the reply arrives, not
                    // taken from the request map.
                    getAppUser().setKmshopname(getVuInstance().getUpdate_name().getText().toString());
                    // Any subscriber on the default bus that takes Integer events receives -1.
                    EventBus.getDefault().post(-1);
                    showToast(taskResult.getMessage());
                    finish();
                    break;
            }
        }

        @Override
        public void onError(int transID, Object error, Object userContext, Object item) {
            // Hides the progress dialog before the base class handles the failure.
            dismissDialog();
            super.onError(transID, error, userContext, item);
        }


        @Override
        public void onHttpError(int transId, Integer code, TaskResult result, Object item) {
            showToast(result.getMessage());
        }
    };


    @Override
    public int getContentViewId() {
        return R.layout.activity_micro_update_name;
    }

    @Override
    public Class<MicroMartUpdateNameVu> getVuClass() {
        return MicroMartUpdateNameVu.class;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.save_martname:
                if (StringUtil.stringIsNull(getVuInstance().getUpdate_name())) {
                    showToast("商城名字不能为空");
                } else {
                    SaveMsg(getVuInstance().getUpdate_name().getText().toString());
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        HttpDataEngine.getInstance().removeCallBack(callBackImpl);
        super.onDestroy();
    }
}
