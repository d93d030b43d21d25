package com.pelveza.WeCB.util;

/**
 * Older name of Md5Utils: md5(text) is the lowercase hex MD5 the server takes as a password.
 */
public class Md5 extends Md5Utils {
}
