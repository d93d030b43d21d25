package com.pelveza.WeCB.util;

/**
 * Prepares a folder the image loaders write to.
 */
public class ImageLoaderHelper {

    public static void init(String cacheDir) {
        FileUtil.initDir(cacheDir);
    }
}
