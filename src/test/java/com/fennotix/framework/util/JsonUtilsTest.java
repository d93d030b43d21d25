package com.fennotix.framework.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.List;

/**
 * Server JSON binds to beans through their setters, whether parsed as one object or as an array,
 * under both the util and the json package names.
 */
public class JsonUtilsTest {

    public static class Item {
        private String name;
        private int count;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

    @Test
    public void bindsObjectsAndArrays() {
        Item item = JsonUtils.executeObject("{\"name\":\"面膜\",\"count\":3}", Item.class);
        assertEquals("面膜", item.getName());
        assertEquals(3, item.getCount());

        List<Item> items = com.fennotix.framework.json.JsonUtils.parseArray(
                "[{\"name\":\"a\",\"count\":1},{\"name\":\"b\",\"count\":2}]", Item.class);
        assertEquals(2, items.size());
        assertEquals("b", items.get(1).getName());
        assertEquals(2, items.get(1).getCount());
    }
}
