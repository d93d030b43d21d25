package com.fennotix.ui.tab;

import android.view.ViewTreeObserver;
import android.widget.TextView;

/**
 * Simple listener that is used to get the desired and final width of the {@link android.widget.TextView}
 */
class TextWidthMeasurer implements ViewTreeObserver.OnGlobalLayoutListener {

    final TabContainerLayout container;
    final TextView view;

    TextWidthMeasurer(TabContainerLayout container, TextView view) {
        this.container = container;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        container.tabTextWidth = this.view.getMeasuredWidth();
        this.view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
