package com.fennotix.framework.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * null, "" and the text "null" count as empty; anything else, blanks included, does not.
 */
public class StringUtilTest {

    @Test
    public void emptyRules() {
        assertTrue(StringUtil.isEmpty(null));
        assertTrue(StringHelper.isEmpty(""));
        assertTrue(StringUtils.isEmpty("null"));
        assertFalse(StringUtil.isEmpty(" "));
        assertFalse(StringUtil.isEmpty("13800138000"));
        assertEquals("", StringUtil.trim(null));
        assertEquals("备注", StringUtil.trim(" 备注 "));
    }
}
