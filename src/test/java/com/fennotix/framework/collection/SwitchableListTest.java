package com.fennotix.framework.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;

/**
 * A paged list starts at the page given as flag, steps pages forward and back (never before the
 * first), and a reset or a clear goes back to the first page; the request and last-page flags are
 * kept alongside.
 */
public class SwitchableListTest {

    @Test
    public void pagingState() {
        SwitchableList list = new SwitchableList(1);
        assertEquals(1, list.getPage());
        assertEquals(20, list.getPageSize());

        list.nextPage();
        list.nextPage();
        assertEquals(3, list.getCurrentPage());
        list.previousPage();
        assertEquals(2, list.getPage());

        list.markLoading();
        assertTrue(list.isLoading());
        list.notifyLoaded();
        assertFalse(list.isLoading());

        list.setLastPage(true);
        assertTrue(list.isFull());
        list.resetPage();
        assertEquals(1, list.getPage());
        assertFalse(list.isLastPage());
        list.rollbackPage();
        assertEquals(1, list.getPage());

        list.appendAll(Arrays.asList("a", "b"));
        list.nextPage();
        assertEquals(2, list.size());
        assertEquals("b", list.get(1));
        list.clear();
        assertEquals(0, list.size());
        assertEquals(1, list.getPage());
    }
}
