/*
 * Mutable options for one image request, passed through the loader and back to the callback.
 * Several accessors share fields under different names: path with url, label with cachePath,
 * payload with extra, and useMemoryCache with saveToDisk. Only setKey and setTag return this for
 * chaining.
 */
package com.fennotix.image;

import android.graphics.Bitmap;

public class Config {
    /**
     * These statics are read by the no-argument constructor and are zero until assigned.
     */
    public static int defaultWidth;
    public static int defaultHeight;
    public int width;
    public int height;
    public int reqWidth;
    public int reqHeight;
    private boolean large;
    private String path;
    private String key;
    private String label;
    private Object tag;
    private int sampleSize = -1;


    /**
     * Package-private so that the loader code can read it directly. It is null when the boolean
     * constructor is used.
     */
    Bitmap.Config bitmapConfig;

    private boolean cached;
    private boolean useMemoryCache = true;
    private int loadingRes;

    private Object payload;

    public Config() {
        // The defaults are copied at construction, so later changes to them don't affect existing
        // instances.
        this(defaultWidth, defaultHeight);
    }

    public Config(int width, int height) {
        this.height = height;
        this.width = width;
        // RGB_565 stores two bytes per pixel and has no alpha.
        bitmapConfig = Bitmap.Config.RGB_565;
    }

    public Config(boolean largeImage) {
        // Leaves the sizes at 0 and bitmapConfig null.
        this.large = largeImage;
    }

    public int getSampleSize() {
        return sampleSize;
    }

    public Config setKey(String key) {
        this.key = key;
        return this;
    }

    public void setSampleSize(int sampleSize) {
        this.sampleSize = sampleSize;
    }

    public void setRequestedSize(int reqWidth, int reqHeight) {
        this.reqWidth = reqWidth;
        this.reqHeight = reqHeight;
        // Also resets bitmapConfig to RGB_565, which set(int, int) does not do.
        this.bitmapConfig = Bitmap.Config.RGB_565;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }

    public void setLarge(boolean large) {
        this.large = large;
    }

    public int getWidth() {
        return width;
    }

    public Config setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setUseMemoryCache(boolean useMemoryCache) {
        this.useMemoryCache = useMemoryCache;
    }

    public void setReqWidth(int reqWidth) {
        this.reqWidth = reqWidth;
    }

    public int getHeight() {
        return height;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setReqHeight(int reqHeight) {
        this.reqHeight = reqHeight;
    }

    public int getReqWidth() {
        return reqWidth;
    }

    public void setLoadingRes(int res) {
        this.loadingRes = res;

    }

    public int getReqHeight() {
        return reqHeight;
    }

    public boolean isLarge() {
        return large;
    }

    public Bitmap.Config getBitmapConfig() {
        return bitmapConfig;
    }

    public String getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }

    public String getPath() {
        return path;
    }

    public Object getTag() {
        return tag;
    }

    public Config copy() {
        // The copy takes every field except path, key and cached; tag and payload refer to the
        // same objects as the original.
        Config config = new Config(width, height);
        config.setReqWidth(reqWidth);
        config.large = large;
        config.sampleSize = sampleSize;
        config.bitmapConfig = bitmapConfig;
        config.useMemoryCache = useMemoryCache;
        config.setReqHeight(reqHeight);
        config.setLabel(label);
        config.setTag(tag);
        config.setPayload(payload);
        config.setLoadingRes(loadingRes);
        return config;
    }


    @Override
    public Object clone() {
        // Goes through copy rather than Object.clone, so the same three fields are left out.
        return copy();
    }


    public boolean isUseMemoryCache() {
        return useMemoryCache;
    }

    public boolean isCached() {
        return cached;
    }

    /**
     * The size a decoded local bitmap is scaled to when createScale is set.
     */
    public void set(int reqWidth, int reqHeight) {
        // Unlike setRequestedSize, this leaves bitmapConfig unchanged.
        this.reqWidth = reqWidth;
        this.reqHeight = reqHeight;
    }

    public void setCreateScale(boolean createScale) {
        // Stored in cached, which isCached returns.
        this.cached = createScale;
    }

    public void setInSampleSize(int sampleSize) {
        this.sampleSize = sampleSize;
    }

    /**
     * A downloaded bitmap is written to the disk store only while this is true.
     */
    public void setSaveToDisk(boolean saveToDisk) {
        // Writes the same flag that setUseMemoryCache sets and isUseMemoryCache reads.
        this.useMemoryCache = saveToDisk;
    }

    public void setLoadLargeBitmap(boolean large) {
        // Same field as setLarge and isLarge.
        this.large = large;
    }

    public void setExtra(Object extra) {
        // Same field as setPayload.
        this.payload = extra;
    }

    public Object getExtra() {
        return payload;
    }

    /**
     * The file a downloaded bitmap was saved to, or null.
     */
    public String getCachePath() {
        // Returns the field that setLabel writes.
        return label;
    }

    /**
     * The URL or path the loader was given.
     */
    public String getUrl() {
        // Same field as getPath, which display fills through setPath.
        return path;
    }

    public void setUrl(String url) {
        this.path = url;
    }

}
