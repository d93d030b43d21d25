/*
 * Runs on a worker thread started by showLoading, registering the app with the WX API and then
 * sending the auth request.
 */
package com.pelveza.WeCB.fragment;

class RegisterAppRunnable implements Runnable {

  final MicroMartFragment fragment;

  RegisterAppRunnable(MicroMartFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void
  run() {
    fragment.wxApi.registerApp("YOUR_WX_APP_ID");
    fragment.sendWxAuth();
  }
}
