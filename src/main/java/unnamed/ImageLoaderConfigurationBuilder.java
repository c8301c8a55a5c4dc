/*
 * Mutable settings that callers fill through public fields before constructing an
 * ImageLoaderConfiguration from them. Defaults are three threads at priority 3, FIFO order, no
 * caches, decoder or downloader, and logging off. The static accessors are what
 * ImageLoaderConfiguration reads for its size limits and cache-key processor.
 */
package unnamed;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.decode.ImageDecoder;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.nostra13.universalimageloader.core.process.BitmapProcessor;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ImageLoaderConfigurationBuilder {
	private static QueueProcessingType DEFAULT_TASKS_ORDER = QueueProcessingType.FIFO;
	public FileNameGenerator fileNameGenerator;
	private int maxImageWidthForMemoryCache = 0;
	private int maxImageHeightForMemoryCache = 0;
	private int maxImageWidthForDiskCache = 0;
	private int maxImageHeightForDiskCache = 0;
	private BitmapProcessor cacheKeyGenerator = null;

	public Executor taskExecutor = null;
	public Executor taskExecutorForCachedImages = null;
	public boolean customExecutors = false;
	public boolean denyNetworkDownloads = false;
	public int threadPoolSize = 3;
	public int threadPriority = 3;
	public boolean tasksProcessingOrderFifo = false;
	public QueueProcessingType tasksProcessingType = DEFAULT_TASKS_ORDER;
	private int diskCacheSizePercentage = 0;
	public long diskCacheSize = 0L;
	private int diskCacheFileCount = 0;

	public MemoryCache bitmapCache = null;
	public DiskCache diskCache = null;
	public ImageDecoder imageDecoder = null;
	public ImageDownloader imageDownloader = null;

	public DisplayImageOptions defaultOptions = null;
	public boolean writeLogs = false;

	public Context context;

	public ImageLoaderConfigurationBuilder(Context context) {
		// Only the application context is kept, so a configuration held by the process-wide loader
		// never keeps an Activity alive; a null context throws NullPointerException here.
		this.context = context.getApplicationContext();
	}

	/**
	 * Returns 0 without reading the builder, and the three size accessors below do the same.
	 */
	static int getMaxImageWidthForMemoryCache(ImageLoaderConfigurationBuilder builder) {
		return 0;
	}

	static int getMaxImageHeightForMemoryCache(ImageLoaderConfigurationBuilder builder) {
		return 0;
	}

	static int getMaxImageWidthForDiskCache(ImageLoaderConfigurationBuilder builder) {
		return 0;
	}

	static int getMaxImageHeightForDiskCache(ImageLoaderConfigurationBuilder builder) {
		return 0;
	}

	/**
	 * Returns null, so every configuration gets a null cacheKeyGenerator.
	 */
	static BitmapProcessor getCacheKeyGenerator(ImageLoaderConfigurationBuilder builder) {
		return null;
	}

}
