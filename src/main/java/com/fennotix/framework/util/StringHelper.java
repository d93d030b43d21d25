package com.fennotix.framework.util;

/**
 * The name the framework's own classes use for StringUtil.
 */
public class StringHelper extends StringUtil {
}
