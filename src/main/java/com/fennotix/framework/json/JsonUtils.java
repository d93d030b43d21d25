package com.fennotix.framework.json;

/**
 * The json package's name for util.JsonUtils; parseObject and parseArray are inherited.
 */
public class JsonUtils extends com.fennotix.framework.util.JsonUtils {
}
