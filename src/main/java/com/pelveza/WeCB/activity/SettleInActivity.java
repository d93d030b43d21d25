/*
 * Screen for a shop's settle-in application. The SettleInFragment calls sendCode and
 * submitSettleIn, which show loading and send genCheckCode under code 252 or shopApply under code
 * 251 through ApiRequester. Both codes are registered on requestCallback when the presenter is
 * created, and onDestroy removes the callback.
 */
package com.pelveza.WeCB.activity;

import android.os.Bundle;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.Base.BasePresentActivity;
import com.pelveza.WeCB.activity.ui.SettleInFragment;
import com.pelveza.WeCB.activity.contract.SettleInView;
import com.pelveza.WeCB.api.ApiRequester;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.util.ToolbarUtils;

/**
 * 功能：商家入驻
 */

public class SettleInActivity extends BasePresentActivity implements SettleInView {
  ResponseDispatcher requestCallback = new SettleInCallback(this);

  @Override public void initViews() {
    super.initViews();
    getActionBarHelper().setHomeEnabled(false);
    ToolbarUtils.setToolbarTitle(getToolbar(), R.string.apply_settle_in);
    ((SettleInFragment) getFragment()).setCallback(this);
  }

  @Override public int getLayoutId() {
    return R.layout.activity_settle_in;
  }

  @Override public void initData() {
  }

  @Override public Class getPresenterClass() {
    return SettleInFragment.class;
  }

  @Override public void onPresenterCreated(Bundle savedInstanceState) {
    super.onPresenterCreated(savedInstanceState);
    // Registered after the base class has set up the presenter. initData is empty here, so this is
    // the only setup step.
    requestCallback.register(251);
    requestCallback.register(252);
  }

  @Override public boolean isBackEnabled() {
    return true;
  }

  @Override public void submitSettleIn(String mobile, String shopName,
      String contact, String password, String checkCode) {
    // The arguments go to shopApply in a different order than they arrive: the check code comes
    // right after the mobile number.
    showLoading();
    ApiRequester.getInstance()
        .shopApply(251, requestCallback, mobile, checkCode,
            shopName,
            contact, password);
  }

  @Override public void sendCode(String mobile) {
    showLoading();
    ApiRequester.getInstance().genCheckCode(252, requestCallback, mobile, 1);
  }

  @Override protected void onDestroy() {
    ApiRequester.getInstance().removeListener(requestCallback);
    super.onDestroy();
  }
}
