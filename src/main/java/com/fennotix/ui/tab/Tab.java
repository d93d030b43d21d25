package com.fennotix.ui.tab;

/**
 * The name TabLayout and TabListener give a TabItem; a Tab[] can be handed to
 * LinearTabLayout.setTabs.
 */
public class Tab extends TabItem {

    public Tab(int position, String title) {
        super(position, title);
    }
}
