/*
 * Checks that SparseList returns values by position in the order they went in when bulk appends,
 * single appends and positional inserts are mixed.
 */
package com.fennotix.framework.collection.impl;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * Values appended one by one, in bulk or at a position each get their own key, in the order they
 * came.
 */
@RunWith(RobolectricTestRunner.class)
public class SparseListTest {

    @Test
    public void appendAfterAppendAllKeepsEveryValue() {
        SparseList<String> list = new SparseList<>();
        list.appendAll(Arrays.asList("a", "b"));
        // The single append comes after a bulk append, so c must land after the two values
        // appendAll added, giving a size of 3.
        list.append("c");
        assertEquals(3, list.size());
        assertEquals("a", list.itemAt(0));
        assertEquals("b", list.itemAt(1));
        assertEquals("c", list.itemAt(2));
    }

    @Test
    public void insertAtMovesTheFollowingValuesUp() {
        SparseList<String> list = new SparseList<>();
        list.appendAll(Arrays.asList("a", "c"));
        list.insertAt(1, "b");
        // Position 3 equals the size after the first insert, so d goes on the end, and the later
        // append must then follow it as e at position 4.
        list.insertAt(3, "d");
        list.append("e");
        assertEquals(5, list.size());
        assertEquals("a", list.itemAt(0));
        assertEquals("b", list.itemAt(1));
        assertEquals("c", list.itemAt(2));
        assertEquals("d", list.itemAt(3));
        assertEquals("e", list.itemAt(4));
    }
}
