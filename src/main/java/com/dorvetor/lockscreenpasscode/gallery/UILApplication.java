/*
 * Sets up the app-wide image loader once, when the process starts. onCreate sets fields on a
 * LoaderConfigBuilder one by one and logs a warning wherever a setting could clash with an
 * executor or disk cache the builder already holds. It then fills every component still null from
 * ConfigFactory and passes the finished LoaderConfiguration to the ImageLoaderCore singleton. The
 * static instance field lets other code reach this Application object.
 */
package com.dorvetor.lockscreenpasscode.gallery;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import unnamed.CacheFileNameGenerator;
import unnamed.ConfigFactory;
import unnamed.DisplayOptionsBuilder;
import unnamed.ImageLoaderCore;
import unnamed.KeyComparingMemoryCache;
import unnamed.LoaderConfigBuilder;
import unnamed.LoaderConfiguration;
import unnamed.LoaderLog;
import unnamed.ProcessingOrder;

public class UILApplication extends Application {
    /**
     * Set at the very start of onCreate, so getInstance returns null only before the Application
     * object has been created.
     */
    private static UILApplication instance;

    @Override
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public void onCreate() {
        instance = this;
        super.onCreate();

		Context context = getApplicationContext();
        LoaderConfigBuilder config = new LoaderConfigBuilder(context);

        // thread priority
        if (config.taskExecutor != null || config.cachedTaskExecutor != null) {
            LoaderLog.warn("threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
        }
        // Must be set before the default executors are built below, because createExecutor reads
        // this value.
        config.threadPriority = 3;
        // Makes the memory cache be wrapped in KeyComparingMemoryCache later in this method.
        config.compareMemoryCacheKeys = true;

        // disk cache file names
        CacheFileNameGenerator fileNameGenerator = new CacheFileNameGenerator();
        if (config.diskCache != null) {
            LoaderLog.warn("diskCache() and diskCacheFileNameGenerator() calls overlap each other");
        }
        // Set before the default disk cache is built, so createDiskCache receives this generator
        // and the ConfigFactory fallback for the generator is skipped.
        config.diskCacheFileNameGenerator = fileNameGenerator;

        // disk cache size: 50 MB
        if (config.diskCache != null) {
            LoaderLog.warn("diskCache(), diskCacheSize() and diskCacheFileCount calls overlap each other");
        }
        // 52428800 bytes is 50 × 1024 × 1024.
        config.diskCacheSize = 52428800L;

        // processing order
        ProcessingOrder order = ProcessingOrder.LIFO;
        if (config.taskExecutor != null || config.cachedTaskExecutor != null) {
            LoaderLog.warn("threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
        }
        // Passed with the thread priority into both createExecutor calls below.
        config.tasksProcessingOrder = order;
        // Read further down by createDecoder.
        config.writeLogs = true;

        // defaults for everything not set above
        if (config.taskExecutor == null) {
            // Built only after the pool size, priority and order have their final values; moving
            // this above those assignments would build the executor with the builder's earlier
            // values.
            config.taskExecutor = ConfigFactory.createExecutor(config.threadPoolSize, config.threadPriority, config.tasksProcessingOrder);
        } else {
            // Records that an executor was already present, not built here.
            config.customExecutor = true;
        }
        if (config.cachedTaskExecutor == null) {
            // The second executor is built from the same size, priority and order as the first.
            config.cachedTaskExecutor = ConfigFactory.createExecutor(config.threadPoolSize, config.threadPriority, config.tasksProcessingOrder);
        } else {
            config.customCachedExecutor = true;
        }
        // A disk cache that is already present is kept, and then the file-name generator and size
        // set above do not apply to it.
        if (config.diskCache == null) {
            if (config.diskCacheFileNameGenerator == null) {
                config.diskCacheFileNameGenerator = ConfigFactory.createFileNameGenerator();
            }
            config.diskCache = ConfigFactory.createDiskCache(config.context, config.diskCacheFileNameGenerator, config.diskCacheSize, 0);
        }
        if (config.memoryCache == null) {
            config.memoryCache = ConfigFactory.createMemoryCache(config.context, 0);
        }
        if (config.compareMemoryCacheKeys) {
            // Runs after the null check above, so the wrapper always gets a memory cache to wrap.
            config.memoryCache = new KeyComparingMemoryCache(config.memoryCache, ConfigFactory.createKeyComparator());
        }
        if (config.imageDownloader == null) {
            config.imageDownloader = ConfigFactory.createDownloader(config.context);
        }
        if (config.imageDecoder == null) {
            config.imageDecoder = ConfigFactory.createDecoder(config.writeLogs);
        }
        if (config.defaultDisplayOptions == null) {
            config.defaultDisplayOptions = new DisplayOptionsBuilder().build();
        }

        LoaderConfiguration configuration = new LoaderConfiguration(config, (byte) 0);
        // Every earlier setting takes effect only through this init call.
        ImageLoaderCore.getInstance().init(configuration);
    }
    
    
    public static UILApplication getInstance() {
        return instance;
    }
}
