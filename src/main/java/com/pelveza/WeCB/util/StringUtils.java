package com.pelveza.WeCB.util;

/**
 * Older name of StringUtil.
 */
public class StringUtils extends StringUtil {
}
