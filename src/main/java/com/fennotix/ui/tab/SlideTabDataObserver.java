/*
 * Rebuilds the SlideTabLayout tabs through updateTabs whenever the observed data set reports a
 * change or an invalidation.
 */
package com.fennotix.ui.tab;

import android.database.DataSetObserver;

class SlideTabDataObserver extends DataSetObserver {
    final SlideTabLayout slideTabLayout;

    SlideTabDataObserver(SlideTabLayout tabLayout) {
        slideTabLayout = tabLayout;
    }

    @Override
    public void onChanged() {
        slideTabLayout.updateTabs();
    }

    @Override
    public void onInvalidated() {
        slideTabLayout.updateTabs();
    }
}
