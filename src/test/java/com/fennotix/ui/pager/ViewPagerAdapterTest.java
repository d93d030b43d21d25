/*
 * Checks how the ViewPagerAdapter subclass contract works: createView builds a page view, bindView
 * fills it with the page's data, and instantiateItem reuses a view freed by destroyItem instead of
 * creating a new one. The created field counts createView calls, so the test can see that only two
 * views were built for three pages.
 */
package com.fennotix.ui.pager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A banner page's view is reused for the next page of its type and bound to that page's data.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewPagerAdapterTest {

    /**
     * An instance field rather than a local, so that the anonymous adapter can increment it.
     */
    int created;

    @Test
    public void destroyedPageViewIsReboundForTheNextPage() {
        final Context context = RuntimeEnvironment.getApplication();
        final String[] titles = {"a", "b", "c"};
        ViewPagerAdapter adapter = new ViewPagerAdapter(new ViewPager(context)) {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public View createView(ViewGroup group, int position) {
                created++;
                return new TextView(context);
            }

            @Override
            public void bindView(int position, View view) {
                ((TextView) view).setText(titles[position]);
            }
        };
        FrameLayout container = new FrameLayout(context);
        // Pages 0 and 1 each create a view. Destroying page 0 frees its view, which page 2 takes
        // and binds to "c".
        Object first = adapter.instantiateItem(container, 0);
        Object second = adapter.instantiateItem(container, 1);
        adapter.destroyItem(container, 0, first);
        Object third = adapter.instantiateItem(container, 2);

        // Two creations for three pages, and page 2's object is page 0's view.
        assertEquals(2, created);
        assertSame(first, third);
        assertEquals("c", ((TextView) third).getText().toString());
        // Page 0's view went out and came back as page 2, which leaves two children.
        assertEquals(2, container.getChildCount());
        // The object instantiateItem returns is the page view itself.
        assertEquals(true, adapter.isViewFromObject((View) second, second));
    }
}
