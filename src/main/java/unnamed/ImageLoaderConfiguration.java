/*
 * Immutable configuration built from an ImageLoaderConfigurationBuilder. It copies the executors,
 * thread settings, caches, downloader and default display options, takes Resources from the
 * builder's application context, and reads the size limits and cache-key processor through static
 * builder accessors. Constructing it also switches Universal Image Loader's debug logging
 * according to the builder's writeLogs flag. toLibraryConfiguration converts part of these
 * settings into the library's own configuration, which ImageLoader.displayImage uses to initialise
 * the library once.
 */
package unnamed;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.nostra13.universalimageloader.core.process.BitmapProcessor;
import com.nostra13.universalimageloader.utils.L;

import android.content.res.Resources;

import java.util.concurrent.Executor;

public final class ImageLoaderConfiguration {
	public final Resources resources;
	public final int maxImageWidthForMemoryCache;
	public final int maxImageHeightForMemoryCache;
	final int maxImageWidthForDiskCache;
	final int maxImageHeightForDiskCache;
	final BitmapProcessor cacheKeyGenerator;
	final Executor taskExecutor;
	final Executor taskExecutorForCachedImages;
	final int threadPoolSize;
	final int threadPriority;
	final QueueProcessingType tasksProcessingType;
	final DiskCache diskCache;
	public final MemoryCache bitmapCache;
	public final DisplayImageOptions defaultOptions;
	final ImageDownloader imageDownloader;
	final FileNameGenerator fileNameGenerator;
	final boolean customExecutors;
	final boolean denyNetworkDownloads;

	final ImageDownloader networkDeniedDownloader;
	final ImageDownloader slowNetworkDownloader;

	private ImageLoaderConfiguration(ImageLoaderConfigurationBuilder builder) {
		resources = builder.context.getResources();
		// Each of the four size-limit accessors returns 0 whatever the builder holds, so all four
		// limits end up 0 here.
		maxImageWidthForMemoryCache = ImageLoaderConfigurationBuilder.getMaxImageWidthForMemoryCache(builder);
		maxImageHeightForMemoryCache = ImageLoaderConfigurationBuilder.getMaxImageHeightForMemoryCache(builder);
		maxImageWidthForDiskCache = ImageLoaderConfigurationBuilder.getMaxImageWidthForDiskCache(builder);
		maxImageHeightForDiskCache = ImageLoaderConfigurationBuilder.getMaxImageHeightForDiskCache(builder);
		cacheKeyGenerator = ImageLoaderConfigurationBuilder.getCacheKeyGenerator(builder);
		taskExecutor = builder.taskExecutor;
		taskExecutorForCachedImages = builder.taskExecutorForCachedImages;
		threadPoolSize = builder.threadPoolSize;
		threadPriority = builder.threadPriority;
		tasksProcessingType = builder.tasksProcessingType;
		diskCache = builder.diskCache;

		bitmapCache = builder.bitmapCache;


		defaultOptions = builder.defaultOptions;

		imageDownloader = builder.imageDownloader;


		fileNameGenerator = builder.fileNameGenerator;


		customExecutors = builder.customExecutors;
		denyNetworkDownloads = builder.denyNetworkDownloads;
		// Both wrappers get the same imageDownloader; the builder's default for it is null.
		networkDeniedDownloader = new NetworkDeniedImageDownloader(imageDownloader);
		slowNetworkDownloader = new SlowNetworkImageDownloader(imageDownloader);

		// The logging switch belongs to the library and is process-wide, so the most recently
		// constructed configuration decides whether debug logs are written.
		L.writeDebugLogs(builder.writeLogs);
	}

	/**
	 * The byte argument is ignored; this public overload is the only way to construct, since the
	 * one-argument constructor is private.
	 */
	public ImageLoaderConfiguration(ImageLoaderConfigurationBuilder builder, byte marker) {
		this(builder);
	}

	/**
	 * The same settings as Universal Image Loader's own configuration, for its public display call.
	 */
	final com.nostra13.universalimageloader.core.ImageLoaderConfiguration toLibraryConfiguration(android.content.Context context) {
		// Carries over only the two executors, both caches, the downloader and the default
		// options; the other fields stay in this object.
		return new com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder(context)
				.taskExecutor(taskExecutor).taskExecutorForCachedImages(taskExecutorForCachedImages)
				.diskCache(diskCache).memoryCache(bitmapCache).imageDownloader(imageDownloader)
				.defaultDisplayImageOptions(defaultOptions == null ? null : defaultOptions.toLibraryOptions()).build();
	}
}
