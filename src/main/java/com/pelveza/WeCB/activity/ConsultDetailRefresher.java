/*
 * Runnable that calls the activity's notifyDataChanged when it runs.
 */
package com.pelveza.WeCB.activity;

class ConsultDetailRefresher implements Runnable {
    final ConsultDetailActivity activity;

    ConsultDetailRefresher(ConsultDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.notifyDataChanged();
    }
}
