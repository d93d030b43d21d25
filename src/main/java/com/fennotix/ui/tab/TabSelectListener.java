/*
 * Callback that receives the tab item chosen in a tab container.
 */
package com.fennotix.ui.tab;

public interface TabSelectListener {

    void onTabSelected(TabItem tabItem);
}
