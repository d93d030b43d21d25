package com.fennotix.framework.util;

/**
 * Another name for StringUtil.
 */
public class StringUtils extends StringUtil {
}
