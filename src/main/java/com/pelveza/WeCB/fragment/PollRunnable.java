/*
 * Each time it runs, it requests the dialog data under code 256, and the result goes to the
 * fragment's newsCallback.
 */
package com.pelveza.WeCB.fragment;

import com.pelveza.WeCB.api.ApiRequester;

class PollRunnable implements Runnable {

    final HomeUiFragment owner;

    PollRunnable(HomeUiFragment owner) {
        this.owner = owner;
    }


    @Override
    public void run() {
        ApiRequester.getInstance().getDialog(256, owner.newsCallback);
    }
}
