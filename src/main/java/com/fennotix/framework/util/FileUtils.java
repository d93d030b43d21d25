package com.fennotix.framework.util;

import java.io.File;

public class FileUtils {

    /**
     * Total length in bytes of the files under dir, counted recursively. A missing folder gives 0.
     */
    public static long getFolderSize(File dir) {
        long size = 0;
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return 0;
        }
        for (File file : files) {
            size += file.isDirectory() ? getFolderSize(file) : file.length();
        }
        return size;
    }

    /**
     * Formats a byte count with two decimals in B, KB, MB or GB, for example 1536 gives "1.50KB".
     */
    public static String formatSize(double size) {
        String[] units = {"B", "KB", "MB", "GB"};
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format("%.2f%s", size, units[unit]);
    }
}
