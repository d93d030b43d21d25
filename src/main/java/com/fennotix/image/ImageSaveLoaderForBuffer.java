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
    private static final CharSequence DEFAULT_EXTENSION = "jpg";
    public ImageSaveLoaderForBuffer(String paramString) {
        directory = paramString;
        if (loadingUrls == null) {
            loadingUrls = new HashMap();
        }
    }

    /**
     * Returns 1 when the image fits inside paramInt1 (width) by paramInt2 (height). Otherwise it
     * returns the smaller of the rounded height and width ratios. Example: 2000x1000 into 500x500
     * gives ratios 2 and 4, so the result is 2. A zero bound makes that ratio Integer.MAX_VALUE,
     * because float division by zero is infinite.
     */
    public static int computeSampleSize(BitmapFactory.Options paramOptions, int paramInt1, int paramInt2) {
        int j = 1;
        int i = paramOptions.outHeight;
        int k = paramOptions.outWidth;
        if ((i > paramInt2) || (k > paramInt1)) {
            j = Math.round((float) i / paramInt2);
            paramInt2 = Math.round((float) k / paramInt1);
            if (j >= paramInt2) {
                j = paramInt2;
            }
        }
        return j;
    }

    /**
     * Returns null when the file is missing or cannot be decoded. Every Throwable, including
     * OutOfMemoryError, is swallowed here.
     */
    private Bitmap decodeLocalBitmap(String paramString, Config paramConfig,
                                     boolean paramBoolean) {
        Bitmap localBitmap = null;
        String path;
        try {
            path = getFilePath(paramString);
            if (new File(path).exists()) {
                // Touching the file marks it as recently used, so clearOldCache, which deletes the
                // oldest by modification time, keeps it longer.
                updateLastModified(path);
                BitmapFactory.Options localOptions = new BitmapFactory.Options();
                // The bounds-only pass fills outWidth and outHeight without allocating pixels, and
                // calculateSampleSize needs those values.
                localOptions.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, localOptions);
                if (paramConfig != null)
                    localOptions.inSampleSize = calculateSampleSize(localOptions,
                            paramConfig);
                // This must be reset, or the second decode also returns null.
                localOptions.inJustDecodeBounds = false;
                localBitmap = BitmapFactory.decodeFile(path, localOptions);
            }
        } catch (OutOfMemoryError localOutOfMemoryError) {
        } catch (Throwable localThrowable) {
            // ignore
        }
        return localBitmap;
    }

    /**
     * Takes the last path segment. Names ending in .jpg, .png or .PNG keep their extension, with
     * "_large" inserted before it when paramBoolean is set. Any other name gets ".jpg" appended.
     * Example: "a/b.png" with true gives "b_large.png", and "x/img" with false gives "img.jpg".
     */
    public static String getFileName(String paramString, boolean paramBoolean) {
        String str = paramString.split("/")[paramString.split("/").length - 1];
        if ((str.endsWith(".jpg")) || (str.endsWith(".PNG"))
                || (str.endsWith(".png"))) {
            if ((str.endsWith(".jpg")) && (paramBoolean)) {
                paramString = str.replace(".jpg", "_large.jpg");
            } else if ((str.endsWith(".PNG")) && (paramBoolean)) {
                paramString = str.replace(".PNG", "_large.PNG");
            } else if ((str.endsWith(".png")) && (paramBoolean)) {
                paramString = str.replace(".png", "_large.png");
            } else {
                paramString = str;
            }
        } else
            paramString = paramBoolean
                    ? paramString.split("/")[(paramString.split("/").length - 1)]
                    + "_large." + DEFAULT_EXTENSION : paramString.split("/")[(paramString
                    .split("/").length - 1)] + "." + DEFAULT_EXTENSION;
        return paramString;
    }

    private void updateLastModified(String paramString) {
        new File(paramString).setLastModified(System.currentTimeMillis());
    }

    /**
     * Does nothing when the path is not a listable directory. If the files total more than
     * 10485760 bytes, the oldest ones are deleted.
     */
    private void clearOldCache(String paramString) {
        File[] arrayOfFile = new File(paramString).listFiles();
        if (arrayOfFile == null)
            return;

        int k;
        int i = 0;
        int j = 0;
        for (k = 0; k < arrayOfFile.length; k++) {
            j = (int) (j + arrayOfFile[k].length());
        }
        // 缓存总大小超过 10MB 时，删除最早修改的约 40% 的文件
        if (j > 10485760) {
            // Always deletes at least one file. Example: 10 files gives (int)(4.0 + 1.0) = 5.
            i = (int) (0.4D * arrayOfFile.length + 1.0D);
            Arrays.sort(arrayOfFile,
                    new LastModifiedFileComparator());
            Log.i("delete", "Clear some expiredcache files ");
            j = 0;
            while (j < i) {
                arrayOfFile[j].delete();
                j++;
            }
        }
    }

    private String getFilePath(String paramString) {
        return directory + "/" + paramString;
    }

    /**
     * Returns 1 unless the config has a nonzero width and height.
     */
    public int calculateSampleSize(BitmapFactory.Options paramOptions,
                                   Config paramConfig) {
        int j;
        if ((paramConfig != null) && (paramConfig.getHeight() != 0)
                && (paramConfig.getWidth() != 0)) {
            int i;
            // The plain width and height are used only when both requested values are zero.
            if ((paramConfig.getReqWidth() == 0) && (paramConfig.getReqHeight() == 0)) {
                i = paramConfig.getHeight();
                j = paramConfig.getWidth();
            } else {
                i = paramConfig.getReqHeight();
                j = paramConfig.getReqWidth();
            }
            j = computeSampleSize(paramOptions, j, i);
        } else {
            j = 1;
        }
        return j;
    }

    /**
     * Looks on disk first and downloads only on a miss. paramConfig must not be null.
     */
    public Bitmap getBitmap(String paramString, Config paramConfig) {
        Bitmap localBitmap = null;
        String str = getFileName(paramString, paramConfig.isLarge());
        localBitmap = decodeLocalBitmap(str, paramConfig, paramConfig.isLarge());
        // A URL that is already downloading is not fetched again; this call returns null instead.
        boolean claimed = false;
        if (localBitmap == null) {
            synchronized (ImageSaveLoaderForBuffer.class) {
                if (!loadingUrls.containsKey(paramString)) {
                    loadingUrls.put(paramString, "loading");
                    claimed = true;
                }
            }
        }
        if (claimed) {
            localBitmap = downloadBitmap(paramString, paramConfig);
            // This always runs, because downloadBitmap catches every Throwable itself.
            synchronized (ImageSaveLoaderForBuffer.class) {
                loadingUrls.remove(paramString);
            }
        }
        return localBitmap;
    }

    public String saveBitmap(String fileName, Bitmap bm) throws IOException {
        return saveBitmapToDirectory(null, fileName, bm);
    }

    /**
     * A null directory means the instance directory. I/O errors from opening or closing the file
     * propagate, while a failing compress returns null.
     */
    public String saveBitmapToDirectory(String directory, String fileName, Bitmap bm) throws IOException {
        String dir = (directory != null) ? directory : this.directory;
        // Trimming happens before the write, so the new file is never deleted in this pass.
        clearOldCache(dir);
        File dirFile = new File(dir);
        if(!dirFile.exists()) {
            dirFile.mkdir();
        }
        File myCaptureFile = new File(dir + "/" + fileName);
        if(!myCaptureFile.exists()) {
            myCaptureFile.createNewFile();
        }
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
        try {
            // PNG is lossless, so the quality value 80 has no effect.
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

    private String directory;

    /**
     * Returns null on any failure. The default sample size is 2, or 1 for large images.
     */
    public Bitmap downloadBitmap(String paramString, Config paramConfig) {
        InputStream localInputStream = null;
        BitmapFactory.Options localOptions;
        Bitmap localObject = null;
        try {
            try {
                URL url = new URL(PalHttp.serverUrl(paramString));
                Log.d("IMG", "load=" + paramString);
                localInputStream = url.openStream();
                localOptions = new BitmapFactory.Options();
                if (paramConfig.isLarge()) {
                    localOptions.inSampleSize = 1;
                } else {
                    localOptions.inSampleSize = 2;
                }
                if (paramConfig != null) {
                    if ((paramConfig.getReqHeight() == 0)
                            || (paramConfig.getReqWidth() == 0)) {
                        localOptions.outWidth = paramConfig.getWidth();
                        localOptions.outHeight = paramConfig.getHeight();
                    } else {
                        localOptions.outWidth = paramConfig.getReqWidth();
                        localOptions.outHeight = paramConfig.getReqHeight();
                    }
                }
                // A value of -1 means no override, so the default above stays.
                if (paramConfig.getSampleSize() != -1) {
                    localOptions.inSampleSize = paramConfig.getSampleSize();
                }
                localOptions.inJustDecodeBounds = false;
                localObject = BitmapFactory.decodeStream(
                        localInputStream, null, localOptions);
                // This is the same name getBitmap looks up, so the next request is served from
                // disk.
                String label = getFileName(paramString,
                        paramConfig.isLarge());
                if (paramConfig.isUseMemoryCache())
                    paramConfig.setLabel(saveBitmap(label, localObject));
            } catch (Exception e) {
                Log.e("ImageLoader", "下载图片资源失败 url = "
                        + paramString);
            }
        } catch (Throwable localThrowable) {
            // ignore
        } finally {
            try {
                if (localInputStream != null)
                    localInputStream.close();
            } catch (IOException localIOException) {
                localIOException.printStackTrace();
            }
        }
        return localObject;
    }

    /**
     * 按最后修改时间升序排列，最早修改的文件在前
     */
    class LastModifiedFileComparator implements Comparator {
        @Override
        public int compare(Object paramObject1, Object paramObject2) {
            File file1 = (File) paramObject1;
            File file2 = (File) paramObject2;
            // Comparing signs avoids the overflow that casting a long difference to int could
            // cause.
            long timeDiff = file1.lastModified()- file2.lastModified();
            return timeDiff < 0 ? -1 : timeDiff > 0 ? 1 : 0;
        }
    }

}
