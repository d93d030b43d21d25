/*
 * Broadcast receiver that, on any broadcast it is registered for, marks MicroMartFragment as
 * having a pending login; the fragment acts on the flag once it is shown.
 */
package com.pelveza.WeCB.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class LoginReceiver extends BroadcastReceiver {

  final MicroMartFragment fragment;

  LoginReceiver(MicroMartFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void
  onReceive(Context context, Intent intent) {
    fragment.setLoginPending();
  }
}
