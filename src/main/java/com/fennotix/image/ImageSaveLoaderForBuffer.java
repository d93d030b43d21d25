/*
 * Keeps a disk cache of images in one directory and downloads the images that are missing from it.
 * getBitmap turns the URL into a file name with getFileName and tries decodeLocalBitmap first. On
 * a miss, it claims the URL in the static loadingUrls map under a class-wide lock. Only the
 * claiming caller downloads; other callers for the same URL get null instead of waiting.
 * downloadBitmap decodes the stream and, when the config asks, writes the result back through
 * saveBitmap. Each save first runs clearOldCache, and each local read refreshes the file's
 * modification time, so trimming removes the least recently used files first.
 */
package com.fennotix.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.sylerix.netEngine.framework.http.PalHttp;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

/**
 * 下载图片到本地的工具类
 * 本地没有的图片由 getBitmap 自动下载
 * @see #getBitmap(String, Config)
 */
public class ImageSaveLoaderForBuffer {
    /**
     * 下载中的缓存
     */
    private static Map loadingUrls;
    /**
     * Extension that getFileName appends to names not ending in .jpg, .png or .PNG.
     */
    private static final CharSequence DEFAULT_EXTENSION = "jpg";
    /**
     * The map is static and created by the first instance, so all instances share one set of
     * in-flight URLs whatever directory each uses.
     */
    public ImageSaveLoaderForBuffer(String directory) {
        this.directory = directory;
        if (loadingUrls == null) {
            loadingUrls = new HashMap();
        }
    }

    /**
     * Returns 1 when the image fits inside reqWidth by reqHeight. Otherwise it
     * returns the smaller of the rounded height and width ratios. Example: 2000x1000 into 500x500
     * gives ratios 2 and 4, so the result is 2. A zero bound makes that ratio Integer.MAX_VALUE,
     * because float division by zero is infinite.
     */
    public static int computeSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int sampleSize = 1;
        int height = options.outHeight;
        int width = options.outWidth;
        if ((height > reqHeight) || (width > reqWidth)) {
            sampleSize = Math.round((float) height / reqHeight);
            // reqHeight is reused to hold the width ratio, because the height bound is no longer
            // needed once the height ratio is taken.
            reqHeight = Math.round((float) width / reqWidth);
            if (sampleSize >= reqHeight) {
                sampleSize = reqHeight;
            }
        }
        return sampleSize;
    }

    /**
     * Returns null when the file is missing or decoding throws, OutOfMemoryError included;
     * getBitmap treats that null as a miss and downloads.
     */
    private Bitmap decodeLocalBitmap(String fileName, Config config,
                                     boolean large) {
        Bitmap bitmap = null;
        String path;
        try {
            path = getFilePath(fileName);
            if (new File(path).exists()) {
                // Touching the file marks it as recently used, so clearOldCache, which deletes the
                // oldest-modified files first, keeps it longer.
                updateLastModified(path);
                BitmapFactory.Options options = new BitmapFactory.Options();
                // This first pass fills in only outWidth and outHeight, which calculateSampleSize
                // needs before the real decode.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                // Without a config, inSampleSize keeps its default and the file decodes at full
                // size.
                if (config != null)
                    options.inSampleSize = calculateSampleSize(options,
                            config);
                options.inJustDecodeBounds = false;
                bitmap = BitmapFactory.decodeFile(path, options);
            }
        } catch (OutOfMemoryError e) {
        } catch (Throwable t) {
            // ignore
        }
        return bitmap;
    }

    /**
     * Takes the last path segment. Names ending in .jpg, .png or .PNG keep their extension, with
     * "_large" inserted before it when large is set. Any other name gets ".jpg" appended.
     * Example: "a/b.png" with true gives "b_large.png", and "x/img" with false gives "img.jpg".
     */
    public static String getFileName(String imageUrl, boolean large) {
        // split drops trailing empty strings, so "a/b/" yields "b". A URL with no slash yields the
        // whole string.
        String name = imageUrl.split("/")[imageUrl.split("/").length - 1];
        if ((name.endsWith(".jpg")) || (name.endsWith(".PNG"))
                || (name.endsWith(".png"))) {
            if ((name.endsWith(".jpg")) && (large)) {
                // replace swaps every occurrence, so "a.jpg.jpg" becomes "a_large.jpg_large.jpg".
                imageUrl = name.replace(".jpg", "_large.jpg");
            } else if ((name.endsWith(".PNG")) && (large)) {
                imageUrl = name.replace(".PNG", "_large.PNG");
            } else if ((name.endsWith(".png")) && (large)) {
                imageUrl = name.replace(".png", "_large.png");
            } else {
                imageUrl = name;
            }
        } else
            imageUrl = large
                    ? imageUrl.split("/")[(imageUrl.split("/").length - 1)]
                    + "_large." + DEFAULT_EXTENSION : imageUrl.split("/")[(imageUrl
                    .split("/").length - 1)] + "." + DEFAULT_EXTENSION;
        return imageUrl;
    }

    private void updateLastModified(String path) {
        new File(path).setLastModified(System.currentTimeMillis());
    }

    /**
     * The total counts every entry that listFiles returns. The deletion count is truncated: 10
     * files give 0.4 * 10 + 1 = 5 deletions, and 3 files give 2.2, so 2.
     */
    private void clearOldCache(String dir) {
        File[] files = new File(dir).listFiles();
        // listFiles returns null for a missing or unreadable directory, and then nothing is
        // trimmed.
        if (files == null)
            return;

        int k;
        int i = 0;
        int j = 0;
        for (k = 0; k < files.length; k++) {
            j = (int) (j + files[k].length());
        }
        // 缓存总大小超过 10MB 时，删除最早修改的约 40% 的文件
        if (j > 10485760) {
            i = (int) (0.4D * files.length + 1.0D);
            Arrays.sort(files,
                    new LastModifiedFileComparator());
            Log.i("delete", "Clear some expiredcache files ");
            // j changes from holding the total size to counting the files deleted.
            j = 0;
            while (j < i) {
                files[j].delete();
                j++;
            }
        }
    }

    private String getFilePath(String fileName) {
        return directory + "/" + fileName;
    }

    /**
     * Uses the required size when reqWidth or reqHeight is set, and otherwise width and height.
     * Returns 1 when config is null or when width or height is zero, even if the required size is
     * the one used. Example: width 400, height 300 and a 1600x1200 image give ratios 4 and 4, so
     * 4.
     */
    public int calculateSampleSize(BitmapFactory.Options options,
                                   Config config) {
        int j;
        if ((config != null) && (config.getHeight() != 0)
                && (config.getWidth() != 0)) {
            int i;
            if ((config.getReqWidth() == 0) && (config.getReqHeight() == 0)) {
                i = config.getHeight();
                j = config.getWidth();
            } else {
                i = config.getReqHeight();
                j = config.getReqWidth();
            }
            // computeSampleSize takes width before height, so j, the width, comes before i, the
            // height.
            j = computeSampleSize(options, j, i);
        } else {
            j = 1;
        }
        return j;
    }

    /**
     * Looks on disk first and downloads only on a miss. config must not be null.
     */
    public Bitmap getBitmap(String imageUrl, Config config) {
        Bitmap bitmap = null;
        String fileName = getFileName(imageUrl, config.isLarge());
        bitmap = decodeLocalBitmap(fileName, config, config.isLarge());
        boolean claimed = false;
        if (bitmap == null) {
            // The check and the insert share one lock, so two threads that miss on the same URL
            // cannot both claim it.
            synchronized (ImageSaveLoaderForBuffer.class) {
                if (!loadingUrls.containsKey(imageUrl)) {
                    loadingUrls.put(imageUrl, "loading");
                    claimed = true;
                }
            }
        }
        // Only the claiming thread downloads. It then releases the claim even when the download
        // returned null, so a later call can retry.
        if (claimed) {
            bitmap = downloadBitmap(imageUrl, config);
            synchronized (ImageSaveLoaderForBuffer.class) {
                loadingUrls.remove(imageUrl);
            }
        }
        return bitmap;
    }

    public String saveBitmap(String fileName, Bitmap bm) throws IOException {
        return saveBitmapToDirectory(null, fileName, bm);
    }

    /**
     * Returns the written path, or null when compress throws an Exception. IOException from
     * creating, opening or closing the file propagates.
     */
    public String saveBitmapToDirectory(String directory, String fileName, Bitmap bm) throws IOException {
        String dir = (directory != null) ? directory : this.directory;
        // Trimming runs before the write, so the new file is never among the deleted ones.
        clearOldCache(dir);
        File dirFile = new File(dir);
        if(!dirFile.exists()) {
            // mkdir creates only the last directory level.
            dirFile.mkdir();
        }
        File myCaptureFile = new File(dir + "/" + fileName);
        if(!myCaptureFile.exists()) {
            myCaptureFile.createNewFile();
        }
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
        try {
            // The file is always PNG whatever its name's extension. PNG is lossless, so the
            // quality value 80 is ignored.
            bm.compress(Bitmap.CompressFormat.PNG, 80, bos);
            bos.flush();
            return myCaptureFile.getPath();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            bos.close();
        }
        return null;
    }

    public void clearCache() {
        clearOldCache(directory);
    }

    /**
     * Base for getFilePath and the default save target; set in the constructor.
     */
    private String directory;

    /**
     * Resolves the URL through PalHttp.serverUrl and decodes the stream directly. When
     * isUseMemoryCache is set, it saves the bitmap under getFileName's name and stores the
     * returned path as the config's label. Failures are logged or swallowed. Whatever was decoded
     * before a failure is still returned.
     */
    public Bitmap downloadBitmap(String imageUrl, Config config) {
        InputStream inputStream = null;
        BitmapFactory.Options options;
        Bitmap bitmap = null;
        try {
            try {
                URL url = new URL(PalHttp.serverUrl(imageUrl));
                Log.d("IMG", "load=" + imageUrl);
                inputStream = url.openStream();
                options = new BitmapFactory.Options();
                // Non-large images default to inSampleSize 2, half width and half height.
                if (config.isLarge()) {
                    options.inSampleSize = 1;
                } else {
                    options.inSampleSize = 2;
                }
                if (config != null) {
                    if ((config.getReqHeight() == 0)
                            || (config.getReqWidth() == 0)) {
                        options.outWidth = config.getWidth();
                        options.outHeight = config.getHeight();
                    } else {
                        options.outWidth = config.getReqWidth();
                        options.outHeight = config.getReqHeight();
                    }
                }
                // Any sample size other than -1 overrides that default.
                if (config.getSampleSize() != -1) {
                    options.inSampleSize = config.getSampleSize();
                }
                options.inJustDecodeBounds = false;
                bitmap = BitmapFactory.decodeStream(
                        inputStream, null, options);
                String label = getFileName(imageUrl,
                        config.isLarge());
                if (config.isUseMemoryCache())
                    config.setLabel(saveBitmap(label, bitmap));
            } catch (Exception e) {
                Log.e("ImageLoader", "下载图片资源失败 url = "
                        + imageUrl);
            }
        } catch (Throwable t) {
            // ignore
        } finally {
            // The finally block closes the stream on success and on failure alike.
            try {
                if (inputStream != null)
                    inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * 按最后修改时间升序排列，最早修改的文件在前
     */
    class LastModifiedFileComparator implements Comparator {
        @Override
        public int compare(Object lhs, Object rhs) {
            File file1 = (File) lhs;
            File file2 = (File) rhs;
            long timeDiff = file1.lastModified()- file2.lastModified();
            // Comparing signs avoids casting the long difference to int, which could overflow and
            // reverse the order.
            return timeDiff < 0 ? -1 : timeDiff > 0 ? 1 : 0;
        }
    }

}
