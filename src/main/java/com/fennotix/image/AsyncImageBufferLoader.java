/*
 * Keeps decoded bitmaps in two memory tiers keyed by path, with "_large" appended for large
 * images. The first tier is an access-ordered map of at most ten entries, which demotes overflow
 * into a soft-reference map. display answers from these caches or submits a load to a thread pool;
 * the loaded bitmap is stored by size class and then posted to a Handler so the callback runs on
 * the caller's thread. init must run before display or clear, because both build their loader from
 * the Configuration it creates.
 */
package com.fennotix.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ImageView;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncImageBufferLoader {
    /**
     * Created lazily by getInstance and shared after that.
     */
    static AsyncImageBufferLoader instance;
    private Configuration configuration;
    private Config config;

    /**
     * Threads are created on demand and idle ones are reused; each cache miss in display submits
     * one task.
     */
    private ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * The true flag makes get move an entry to the tail. When the eleventh entry is put,
     * removeEldestEntry sees a size of 11, wraps the least recently used bitmap in a SoftReference
     * in softCache, and drops it from this map.
     */
    private HashMap lruCache = new LinkedHashMap(5, 0.75f, true){

        @Override
        protected boolean removeEldestEntry(Map.Entry eldest) {
            boolean removed = false;
            if(size() > 10) {
                Log.d("AsyncImageBufferLoader", "removeEldestEntry:" + (String)eldest.getKey());
                Object value = eldest.getValue();
                softCache.put(eldest.getKey(), new SoftReference(value));

                removed = true;
            }
            return removed;
        }
    };

    // soft-reference cache, also receives entries evicted from the LRU cache
    ConcurrentHashMap softCache = new ConcurrentHashMap(5);

    //clear cache
    private Runnable clearTask = new Runnable() {
        @Override
        public void run() {
            clearCache();
        }
    };

    private Handler handler = new Handler();

    //Map for Loading Queue
    Map loadingMap;

    public AsyncImageBufferLoader() {
        if(loadingMap == null) {
            loadingMap = new ConcurrentHashMap();
        }
    }

    public static AsyncImageBufferLoader getInstance() {
        if(instance == null) {
            instance = new AsyncImageBufferLoader();
        }
        return instance;
    }

    protected static String getKey(String key, boolean large) {
        return large?key + "_large":key;
    }

    /**
     * The LRU map is a plain LinkedHashMap that loader threads also write, so it is cleared under
     * its lock; softCache is concurrent and needs no lock.
     */
    final void clearCache() {
        synchronized(lruCache) {
            lruCache.clear();
        }
        softCache.clear();
    }

    /**
     * When the garbage collector has already cleared the reference, the stale entry is removed and
     * null is returned.
     */
    private Bitmap getFromSoftCache(String key, boolean largeImage) {
        Bitmap bitmap = null;
        if(key != null) {
            String cacheKey = getKey(key, largeImage);
            SoftReference softRef = (SoftReference)softCache.get(cacheKey);
            if(softRef != null) {
                bitmap = (Bitmap)softRef.get();
                if(bitmap == null) {
                    softCache.remove(cacheKey);
                }
            }
        }
        return bitmap;
    }

    private Bitmap getFromLruCache(String key, boolean largeImage) {
        synchronized(this.lruCache) {
            Bitmap bitmap = null;
            String cacheKey = getKey(key, largeImage);
            bitmap = (Bitmap)lruCache.get(cacheKey);
            if(bitmap != null) {
                // Removing and re-putting the entry keeps it at the most recently used end.
                lruCache.remove(cacheKey);
                lruCache.put(cacheKey, bitmap);
            }
            return bitmap;
        }
    }

    /**
     * The Handler binds to the calling thread's Looper, so display must be called on a Looper
     * thread. On a hit, the bitmap is returned and also posted to the callback, which runs after
     * this method returns. On a miss, null is returned and the callback fires only if the load
     * produced a bitmap. A null config or key does nothing.
     */
    public Bitmap display(final ImageView view, final String key, final ImageCallBack2 callback, final Config config) {
        Bitmap result = null;

        if(config != null && key != null) {
            config.setPath(key);
            final Handler handler = new Handler() {

                @Override
                public void handleMessage(Message msg) {
                    if(msg.obj != null) {
                        callback.onImageLoaded(view, (Bitmap)msg.obj, config);
                        msg.obj = null;
                    }

                }
            };

            if(getBitmap(key, config.isLarge()) != null) {
                result = getBitmap(key, config.isLarge());
                handler.sendMessage(handler.obtainMessage(0, result));
            } else {
                executor.submit(new Runnable() {

                    @Override
                    public void run() {
                        loadingMap.put(key, "loading");
                        loadBitmap(key, config);
                        loadingMap.remove(key);
                        // The message carries what the cache now holds rather than loadBitmap's
                        // return value; handleMessage ignores a null.
                        Message msg = handler.obtainMessage(0, getBitmap(key, config.isLarge()));
                        handler.sendMessage(msg);
                    }


                });

                // This is called synchronously, before the load finishes, with the normal-size
                // cached bitmap for the same key, or null.
                if(config.isLarge() && (callback instanceof LargeImageCallBack2)) {
                    ((LargeImageCallBack2)callback).onBitmapLoaded(view, config, getBitmap(key, false));
                }

            }

        }
        return result;
    }

    private Bitmap loadBitmap(String key, Config config) {
        // A new loader is built on every call from configuration's name, so init must already have
        // run.
        ImageSaveLoaderForBuffer loader = new ImageSaveLoaderForBuffer(configuration.getName());
        Bitmap bitmap = loader.getBitmap(key, config);
        if(config.isLarge()) {
            putInSoftCache(key, bitmap, config.isLarge());
        } else {
            putInLruCache(key, bitmap, config.isLarge());
        }
        return bitmap;
    }

    /**
     * Takes the screen size at the moment of the call for both the Configuration and the default
     * Config.
     */
    public void init(Context context, String name) {
        configuration = new Configuration(context, name);
        config = new Config(configuration.getScreenWidth(), configuration.getScreenHeight());
    }

    public void putInLruCache(String key, Bitmap bitmap, boolean largeImage) {
        // Null bitmaps and keys are ignored. A put may trigger the eviction to softCache.
        if(bitmap != null && key != null) {
            synchronized(lruCache) {
                String cacheKey = getKey(key, largeImage);
                lruCache.put(cacheKey, bitmap);
            }
        }
    }

    public void putInSoftCache(String key, Bitmap bitmap, boolean largeImage) {
        // ConcurrentHashMap rejects null keys and values, so this check avoids a
        // NullPointerException.
        if(bitmap != null && key != null) {
            String cacheKey = getKey(key, largeImage);
            softCache.put(cacheKey, new SoftReference(bitmap));
        }
    }

    /**
     * The LRU map is checked first, and the lookup also counts as an access. A recycled bitmap
     * cannot be drawn again, so views still showing it will fail.
     */
    public void recycle(String key, boolean largeImage) {
        String cacheKey = getKey(key, largeImage);
        Bitmap bitmap = getFromLruCache(key, largeImage);
        if(bitmap != null) {
            bitmap.recycle();
            synchronized(lruCache) {
                lruCache.remove(cacheKey);
            }
        } else {
            Bitmap softBmp = getFromSoftCache(key, largeImage);
            if(softBmp != null) {
                softBmp.recycle();
                softCache.remove(cacheKey);
            }
        }
    }

    /**
     * A soft-cache hit is not promoted back into the LRU map.
     */
    public Bitmap getBitmap(String key, boolean largeImage) {
        Bitmap result = null;
        if((result = getFromLruCache(key, largeImage)) == null) {
            result = getFromSoftCache(key, largeImage);
        }
        return result;
    }

    /**
     * Empties both memory tiers, then the loader's own cache for this configuration's name.
     */
    public void clear() {
        clearCache();
        ImageSaveLoaderForBuffer loader = new ImageSaveLoaderForBuffer(configuration.getName());
        loader.clearCache();
    }

    public Bitmap loadDrawable(ImageView view, String key, ImageCallBack2 callback, Config config) {
        return display(view, key, callback, config);
    }

    public void clearAll() {
        clear();
    }

    /**
     * Drops the bitmap from both memory tiers without recycling it; its disk copy stays.
     */
    public void removeFromCache(String key, boolean largeImage) {
        String cacheKey = getKey(key, largeImage);
        synchronized(lruCache) {
            lruCache.remove(cacheKey);
        }
        softCache.remove(cacheKey);
    }
}
