package com.fennotix.ui.tab;

import android.graphics.drawable.Drawable;

/**
 * Supplies the title and icon shown for the tab at each position. Both are looked up by the same
 * index.
 */
public interface TabProvider {

        /**
         * Returns the text of the tab at the associated position
         *
         * @param position Position of the requested tab
         * @return the title of the tab
         */
        String getTabTitle(int position);

        /**
         * Returns the icon of the tab at the associated position
         *
         * @param position Position of the requested tab
         * @return a {@link android.graphics.drawable.Drawable} for the tab
         */
        Drawable getTabIcon(int position);
}
