package com.pelveza.WeCB.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Md5UtilsTest {
    /** The server takes passwords as 32 lowercase hex digits, leading zeros kept. */
    @Test
    public void passwordsAreLowercaseHexMd5() {
        assertEquals("e10adc3949ba59abbe56e057f20f883e", Md5Utils.md5("123456"));
        assertEquals("0cc175b9c0f1b6a831c399e269772661", Md5.md5("a"));
    }
}
