/*
 * Toolbar navigation handler for FragmentContainerActivity; finishing it returns to the screen
 * that launched it.
 */
package com.fennotix.framework.mvp.impl.presenter.activity;

import android.view.View;

class NavigationClickListener implements View.OnClickListener {
    final FragmentContainerActivity activity;

    NavigationClickListener(FragmentContainerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
