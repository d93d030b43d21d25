/*
 * Click handler bound to one position of a PageChangeView. A click stores that position as
 * selected and notifies the view's tabChangeListener when one is set. It then restyles the tabs
 * using the clicked view.
 */
package com.galnelor.view;

import android.view.View;

class PageClickListener implements View.OnClickListener {

    final PageChangeView view;

    final int position;

    PageClickListener(PageChangeView view, int position) {
        this.view = view;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        view.selectedIndex = this.position;

        if (view.tabChangeListener != null) {
            view.tabChangeListener.onPageSelected(position);
        }

        view.refreshTabStyles(v);
    }
}
