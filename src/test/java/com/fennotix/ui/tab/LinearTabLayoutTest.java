/*
 * Builds LinearTabLayout in an activity, gives it two sets of tabs in turn, and records what each
 * kind of listener reports. TabItem tabs report through TabSelectListener when a child of the tab
 * container is clicked. Tab tabs report through TabListener, here when setCurrentItem is called.
 * The container is read once and later still holds the second set's children, so setTabs refills
 * the same container.
 */
package com.fennotix.ui.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Tapping a tab selects it and tells the screen once; the vu screens get their Tab back.
 */
@RunWith(RobolectricTestRunner.class)
public class LinearTabLayoutTest {

    @Test
    public void tappedTabIsSelectedAndReported() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearTabLayout layout = new LinearTabLayout(activity);
        activity.setContentView(layout);
        final List<TabItem> selected = new ArrayList<>();
        layout.setTabListener(new TabSelectListener() {
            @Override
            public void onTabSelected(TabItem tabItem) {
                selected.add(tabItem);
            }
        });
        layout.setTabs(new TabItem[]{new TabItem(0, "会员卡"), new TabItem(1, "疗程卡"), new TabItem(2, "综合卡")});
        TabContainerLayout container = layout.tabContainer;
        assertEquals(3, container.getChildCount());

        // The second click is on the tab that is already selected and reports nothing, so there is
        // one report.
        container.getChildAt(1).performClick();
        container.getChildAt(1).performClick();
        assertEquals(1, selected.size());
        assertEquals("疗程卡", selected.get(0).getTitle());
        assertEquals(1, layout.getCurrentItem());
        assertTrue(container.getChildAt(1).isSelected());

        final List<Tab> tabs = new ArrayList<>();
        layout.setTabListener(new TabListener() {
            @Override
            public void onTabSelect(Tab tab) {
                tabs.add(tab);
            }
        });
        layout.setTabs(new Tab[]{new Tab(0, "分销订单"), new Tab(1, "我的团队"), new Tab(2, "分销佣金")});
        // Selecting in code still notifies the listener once, with the Tab at position 2.
        layout.setCurrentItem(2);
        assertEquals(1, tabs.size());
        assertEquals(2, tabs.get(0).getPosition());
        assertTrue(container.getChildAt(2).isSelected());
    }
}
