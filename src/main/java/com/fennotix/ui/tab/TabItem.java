/*
 * Tab model whose position and title are fixed at construction, with an icon that can be set
 * later; SlideTabSelectionListener uses the position to move the pager.
 */
package com.fennotix.ui.tab;

import android.graphics.drawable.Drawable;

public class TabItem {
    protected int position;
    protected String title;
    protected Drawable icon;

    public TabItem(int position, String title) {
        this.title = title;
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public int getPosition() {
        return position;
    }
}
