package com.fennotix.framework.collection.impl;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * Values appended one by one or in bulk each get their own key, in the order they came.
 */
@RunWith(RobolectricTestRunner.class)
public class SparseListTest {

    @Test
    public void appendAfterAppendAllKeepsEveryValue() {
        SparseList<String> list = new SparseList<>();
        list.appendAll(Arrays.asList("a", "b"));
        list.append("c");
        assertEquals(3, list.size());
        assertEquals("a", list.itemAt(0));
        assertEquals("b", list.itemAt(1));
        assertEquals("c", list.itemAt(2));
    }
}
