package com.fennotix.framework.listwrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;

/**
 * The page index starts where the constructor says, indexUp can be rolled back once a request
 * fails, a reset goes to page 1, and the last page is known from the server's page count or from
 * the tag.
 */
public class SimpleListPagerTest {

    @Test
    public void pageIndex() {
        SimpleListPager<String> pager = new SimpleListPager<>(3);
        assertEquals(3, pager.getCurrentIndex());

        pager.indexUp();
        assertEquals(4, pager.getCurrentIndex());
        pager.rollBackToPreIndex();
        assertEquals(3, pager.getCurrentIndex());

        pager.setPageCount(5);
        assertFalse(pager.isLastPage());
        pager.setCurrentIndex(5);
        assertTrue(pager.isLastPage());

        pager.setLastPageTag(true);
        pager.resetIndex();
        assertEquals(1, pager.getCurrentIndex());
        assertFalse(pager.isLastPageByTag());

        pager.addElements(Arrays.asList("a", "c"));
        pager.addElementAt(1, "b");
        assertEquals(Arrays.asList("a", "b", "c"), pager.getArrayList());
        assertSame(pager, pager.getArrayList());
        assertEquals(20, new SimpleListPager<String>().getPageSize());
    }
}
