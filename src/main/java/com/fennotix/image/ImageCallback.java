package com.fennotix.image;

/**
 * 缓存回调接口
 */
public interface ImageCallback {
}
