/*
 * Deletes everything inside the app cache directory, or inside a directory given by path, but
 * keeps that top directory itself. Subdirectories are emptied depth-first before their own delete
 * call.
 */
package com.pelveza.WeCB.Manager;

import android.content.Context;

import java.io.File;

public class CacheCleaner {
    public static void clearCache(Context context) {
        deleteRecursively(context.getCacheDir());
    }

    private static void deleteRecursively(File deleteFile) {
        if (deleteFile != null && deleteFile.exists()) {
            File[] files = deleteFile.listFiles();
            if (files == null) {
                return;
            }

            for (File file : files) {
                if (file.isDirectory()) {
                    deleteRecursively(file);
                    // File.delete succeeds only on an empty directory, so the recursive call must
                    // empty it first.
                    file.delete();
                } else {
                    file.delete();
                }
            }
        }
    }

    public static void clearDir(String saveDirString) {
        File saveDir = new File(saveDirString);

        deleteRecursively(saveDir);
    }
}
