/*
 * Decodes local image files off the calling thread and keeps them in a shared in-memory LRU cache
 * sized at a quarter of the heap. displayImage returns a cached bitmap at once. On a miss, it
 * queues decodeBitmap on a five-thread pool, caches the result and posts it back through a Handler
 * to the NativeImageCallBack. decodeBitmap reads the bounds first and picks inSampleSize from
 * Config. getInstance creates the single instance lazily, so every caller shares one cache and one
 * pool.
 */
package com.fennotix.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.LruCache;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NativeImageLoader
{
	/**
	 * 缓存Image的类，当存储Image的大小大于LruCache设定的值，系统自动释放内存
	 */
	private LruCache<String, Bitmap> cache;
	private ExecutorService executor;
	private static NativeImageLoader instance = null;

	private NativeImageLoader()
	{
		// The heap limit is taken in kilobytes to match sizeOf's unit. Example: a 256 MB heap
		// gives 262144 KB and a 65536 KB cache.
		final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
		executor = Executors.newFixedThreadPool(5);
		// Use 1/4th of the available memory for this memory cache.
		final int cacheSize = maxMemory / 4;
		cache = new LruCache<String, Bitmap>(cacheSize)
		{

			protected int bitmapSize(String key, Bitmap bitmap)
			{
				// Example: a 1000x1000 ARGB_8888 bitmap has 4000 row bytes, and 4000 * 1000 / 1024
				// gives 3906 KB. Bitmaps under 1 KB count as 0.
				return bitmap.getRowBytes() * bitmap.getHeight() / 1024;
			}

			/*
			 * Measure item size in kilobytes rather than units which is more
			 * practical for a bitmap cache
			 */
			@Override
			protected int sizeOf(String path, Bitmap bitmap)
			{
				return bitmapSize(path, bitmap);
			}
		};
	}

	/**
	 * Returns 1 when either bound is zero. Example: 3000x1000 into 600x400 gives round(5) = 5 and
	 * round(2.5) = 3, so 3.
	 */
	private int computeSampleSize(BitmapFactory.Options options, int reqWidth,
			int reqHeight)
	{
		int inSampleSize = 1;
		if (reqWidth == 0 || reqHeight == 0)
		{
			return inSampleSize;
		}
		final int width = options.outWidth;
		final int height = options.outHeight;

		if (width > reqWidth || height > reqHeight)
		{
			// Ratio of the real size to the requested size, rounded.
			inSampleSize = Math.round((float) width / (float) reqWidth);
			int heightRatio = Math.round((float) height / (float) reqHeight);
			// Choose the smallest ratio as inSampleSize value.
			inSampleSize = inSampleSize < heightRatio ? inSampleSize
					: heightRatio;
		}
		return inSampleSize;
	}

	/**
	 * An explicit sample size above 1 wins. Otherwise the required size is used when both of its
	 * parts are nonzero, and otherwise width and height. With none of these set, the file decodes
	 * at full size.
	 */
	private Bitmap decodeBitmap(String path, Config config)
	{
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		options.inSampleSize = 1;
		// 先读取图片参数，然后根据用户指定的长宽来设置最终bitmap大小
		if (config.getSampleSize() > 1)
		{
			options.inSampleSize = config.getSampleSize();
		}
		else if (config.getReqWidth() != 0 && config.getReqHeight() != 0)
		{
			options.inSampleSize = computeSampleSize(options,
					config.getReqWidth(), config.getReqHeight());
		}
		else
		{
			if (config.getWidth() != 0 && config.getHeight() != 0)
			{
				options.inSampleSize = computeSampleSize(options,
						config.getWidth(), config.getHeight());
			}
		}
		// Large images always decode at full resolution, overriding every choice above.
		if (config.isLarge())
			options.inSampleSize=1;
		options.inJustDecodeBounds = false;
		if (config != null && config.getBitmapConfig() != null)
		{
			options.inPreferredConfig = config.getBitmapConfig();
		}
		Bitmap b = BitmapFactory.decodeFile(path, options);
		// When isCached is set, the decoded bitmap is replaced by BitmapUtil.scaleBitmap's result
		// for the required width and height.
		if (config.isCached())
			b = BitmapUtil.scaleBitmap(b, config.getReqWidth(),
					config.getReqHeight());
		return b;

	}

	/**
	 * synchronized so that concurrent first calls create only one instance.
	 */
	public static synchronized NativeImageLoader getInstance()
	{
		if (instance == null)
		{
			instance = new NativeImageLoader();
		}
		return instance;
	}

	private Bitmap getBitmapFromMemory(String path)
	{
		Bitmap bitmap = cache.get(path);
		// A recycled bitmap still in the cache is evicted and reported as null.
		if (bitmap != null && bitmap.isRecycled())
		{
			evictBitmap(path);
			bitmap = null;
		}
		else
		{
			bitmap = cache.get(path);
		}
		return bitmap;
	}

	/**
	 * 此方法在线程池中读取本地图片，读取完成后在主线程回调。
	 * @param imageView 用来显示图片，原样传给回调
	 * @param path      图片的本地路径
	 * @param config    图片读取所必须的配置信息
	 * @param mCallBack 读取完成后的回调，参见NativeImageCallBack
	 * @return 内存缓存中的图片，没有时返回 null
	 */
	public Bitmap displayImage(final ImageView imageView, final String path, final Config config,
			final NativeImageCallBack mCallBack)
	{
		Bitmap bitmap = getBitmapFromMemory(path);
		// The Handler binds to the Looper of the thread calling displayImage. The callback runs on
		// that thread, so the thread must have a Looper or construction throws.
		final Handler handler = new Handler()
		{
			@Override
			public void handleMessage(Message msg)
			{
				super.handleMessage(msg);
				if (mCallBack != null)
					mCallBack.onImageLoaded(imageView, (Bitmap) msg.obj, path, config);
			}
		};
		// On a hit no task runs and the callback is not invoked; the caller uses the returned
		// bitmap.
		if (bitmap == null || bitmap.isRecycled())
		{
			executor.execute(new Runnable()
			{
				public void run()
				{
					// load bitmap
					Bitmap bmp = decodeBitmap(path, config);
					// A null result is not cached, but the callback still receives it.
					addBitmapToMemory(path, bmp);
					// refresh view
					Message msg = handler.obtainMessage();
					msg.obj = bmp;
					handler.sendMessage(msg);
				}
			});
		}
		return bitmap;
	}

	public void evictBitmap(String path)
	{
		if (cache != null)
		{
			// Null keys return early because LruCache rejects them.
			if (path == null)
				return;
			Bitmap bitmap = cache.get(path);
			if (bitmap != null)
			{
				cache.remove(path);
				// Recycling frees the pixels, so a view still showing this bitmap must not draw it
				// again.
				bitmap.recycle();
			}
		}
	}

	public void addBitmapToMemory(String path, Bitmap bitmap)
	{
		// Only the first bitmap for a path is kept. A later one is dropped unless the cached one
		// was recycled.
		if (getBitmapFromMemory(path) == null)
		{
			if (bitmap != null)
				cache.put(path, bitmap);
		}
	}

	public void clearMemoryCache()
	{
		// evictAll removes the entries without recycling them, unlike evictBitmap.
		cache.evictAll();
	}

	public void clear()
	{
		clearMemoryCache();
	}

	public Bitmap loadNativeImage(ImageView imageView, String path, Config config,
			NativeImageCallBack mCallBack)
	{
		// Identical to displayImage.
		return displayImage(imageView, path, config, mCallBack);
	}

	/**
	 * 加载本地图片的回调接口
	 */
	public interface NativeImageCallBack
	{
		/**
		 * 当子线程加载完了本地的图片，将Bitmap和图片路径回调在此方法中
		 * 
		 * @param imageView
		 *            调用 displayImage 时传入的控件
		 * @param bitmap
		 *            回调的bitmap对象
		 * @param imagePath
		 *            图片所在路径
		 * @param config
		 *            参见Config
		 */
		public void onImageLoaded(ImageView imageView, Bitmap bitmap,
				String imagePath, Config config);
	}
}
