package com.pelveza.WeCB.util;

import java.io.File;

/**
 * Makes the app's folders at start.
 */
public class FileUtil {

    public static void initDir(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }
}
