/*
 * Dialog click handler for the bind prompt: any button routed here calls showLoading, which checks
 * the WX app and starts registration and auth.
 */
package com.pelveza.WeCB.fragment;

import android.content.DialogInterface;

class RetryClickListener implements DialogInterface.OnClickListener {

  final MicroMartFragment fragment;

  RetryClickListener(MicroMartFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    fragment.showLoading();
  }
}
