/*
 * Initialises app-wide services when the process starts, then watches activity lifecycles to
 * decide when to show the lock screen. onCreate sets the static instance, starts Firebase, builds
 * and installs the Universal Image Loader configuration field by field, and registers this object
 * for activity callbacks. It then fills the shared download settings, starts the download queue
 * and subscribes to process lifecycle events. The activity callbacks keep currentActivity,
 * activityCount and skipForegroundCheck up to date, and onMoveToForeground reads them when the
 * whole process returns to the foreground, to either start UnlockSelfActivity or skip it.
 */
package com.dorvetor.lockscreenpasscode.gallery;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdActivity;
import com.google.firebase.FirebaseApp;
import com.gun0912.tedpermission.TedPermissionActivity;
import com.dorvetor.lockscreenpasscode.activity.SplashActivity;
import com.dorvetor.lockscreenpasscode.activity.UnlockSelfActivity;
import com.dorvetor.lockscreenpasscode.passcode.UnlockPassCodeActivity;
import com.dorvetor.lockscreenpasscode.permission.PermissionOverlayActivity;
import com.dorvetor.lockscreenpasscode.permission.PermissionSettingActivity;

import java.io.File;
import java.io.IOException;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.FuzzyKeyMemoryCache;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import com.nostra13.universalimageloader.utils.L;
import com.nostra13.universalimageloader.utils.StorageUtils;

import unnamed.ActivityStateTracker;
import unnamed.AppPreferences;
import unnamed.BaseApplication;
import unnamed.ComponentHolder;
import unnamed.DefaultHttpClient;
import unnamed.DisplayImageOptionsBuilder;
import unnamed.DownloadRequestQueue;
import unnamed.ImageLoader;
import unnamed.ImageLoaderConfiguration;
import unnamed.ImageLoaderConfigurationBuilder;
import unnamed.NoOpsDbHelper;

public class MyApplication extends BaseApplication implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Assigned as the first step of onCreate, so it is non-null from then on for the life of the
     * process.
     */
    public static MyApplication instance = null;
    /**
     * In this class it is only ever cleared, when activityCount falls to zero in
     * onActivityDestroyed.
     */
    public static Boolean inForeground = false;
    public static boolean flag = false;
    /** The in-app update check runs once per process; set by the first main screen that starts it. */
    public static Boolean isCheckUpdate = false;
    /**
     * Last activity reported to onActivityStarted. onActivityStopped compares it by class name,
     * and onMoveToForeground checks it against the exempt screen types.
     */
    public Activity currentActivity = null;
    /**
     * Set to true when the stopped activity has the same class as currentActivity;
     * onMoveToForeground shows the lock only while it is true.
     */
    public boolean skipForegroundCheck = false;
    /**
     * Created activities minus destroyed ones; onActivityDestroyed keeps it at zero or above.
     */
    public int activityCount = 0;

    /**
     * Guards onActivityDestroyed, so two reports in a row for the same activity decrement
     * activityCount only once.
     */
    public Activity lastDestroyedActivity = null;


    /**
     * The image loader block mirrors the library's builder. Each setter step first warns when an
     * explicit executor or disk cache would override it, and the build step then fills every field
     * still null with a default before the configuration is created and passed to
     * ImageLoader.init.
     */
    @Override
    public final void onCreate() {
        instance = this;
        super.onCreate();
        FirebaseApp.initializeApp(this);

        Context applicationContext = getApplicationContext();
        ImageLoaderConfigurationBuilder builder = new ImageLoaderConfigurationBuilder(applicationContext);
        if (builder.taskExecutor != null || builder.taskExecutorForCachedImages != null) {
            L.w("threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
        }
        // Sets the value later passed as builder.threadPriority when the task executors are built.
        builder.threadPriority = 3;
        boolean denyCacheImageMultipleSizesInMemory = true;
        Md5FileNameGenerator fileNameGenerator = new Md5FileNameGenerator();
        if (builder.diskCache != null) {
            L.w("diskCache() and diskCacheFileNameGenerator() calls overlap each other");
        }
        builder.fileNameGenerator = fileNameGenerator;
        if (builder.diskCache != null) {
            L.w("diskCache(), diskCacheSize() and diskCacheFileCount calls overlap each other");
        }
        // 50 MB limit for the disk cache: 50 × 1,048,576 = 52,428,800 bytes. Any value above zero
        // selects the LRU cache below.
        builder.diskCacheSize = 52428800;
        if (builder.taskExecutor != null || builder.taskExecutorForCachedImages != null) {
            L.w("threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
        }
        // Newest queued tasks run first (last in, first out).
        builder.tasksProcessingType = QueueProcessingType.LIFO;
        builder.writeLogs = true;
        if (builder.taskExecutor == null) {
            // Executors are created only when none was supplied; a supplied one is flagged through
            // customExecutors instead.
            builder.taskExecutor = DefaultConfigurationFactory.createExecutor(3, builder.threadPriority, QueueProcessingType.LIFO);
        } else {
            builder.customExecutors = true;
        }
        if (builder.taskExecutorForCachedImages == null) {
            builder.taskExecutorForCachedImages = DefaultConfigurationFactory.createExecutor(3, builder.threadPriority, builder.tasksProcessingType);
        } else {
            builder.customExecutors = true;
        }
        if (builder.diskCache == null) {
            // Names fall back to hash codes only when no generator was given; with the MD5
            // generator set above, file names come from MD5 instead.
            if (builder.fileNameGenerator == null) {
                builder.fileNameGenerator = new HashCodeFileNameGenerator();
            }
            Context context = builder.context;
            FileNameGenerator nameGenerator = builder.fileNameGenerator;
            long cacheSize = builder.diskCacheSize;
            // uil-images under the app's cache directory, or the cache directory itself if that
            // folder can't be created; it is passed to the disk cache as its reserve directory.
            File cacheDir = StorageUtils.getCacheDirectory(context, false);
            File imageCacheDir = new File(cacheDir, "uil-images");
            if (!imageCacheDir.exists() && !imageCacheDir.mkdir()) {
                imageCacheDir = cacheDir;
            }
            DiskCache diskCache;
            // fall back to an unlimited disk cache when the size-limited one can't be created
            createCache: {
                // With cacheSize at 52,428,800 this branch runs. An LruDiskCache capped at that
                // size, with no file-count limit (0), is tried first; if its constructor throws
                // IOException, the error is logged and control falls through to the
                // UnlimitedDiskCache.
                if (cacheSize > 0L) {
                    File baseDir = StorageUtils.getCacheDirectory(context, true);
                    File lruDir = new File(baseDir, "uil-images");
                    File lruCacheDir = !lruDir.exists() && !lruDir.mkdir() ? baseDir : lruDir;
                    try {
                        diskCache = new LruDiskCache(lruCacheDir, imageCacheDir, nameGenerator, cacheSize, 0);
                        // Leaves the labelled block, so the unlimited cache below is built only on
                        // failure or when cacheSize is zero or less.
                        break createCache;
                    } catch (IOException e) {
                        L.e(e);
                    }
                }
                File baseDir = StorageUtils.getCacheDirectory(context, true);
                diskCache = new UnlimitedDiskCache(baseDir, imageCacheDir, nameGenerator);
            }
            builder.diskCache = diskCache;
        }
        if (builder.bitmapCache == null) {
            Context context = builder.context;
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            int memoryClass = activityManager.getMemoryClass();
            boolean largeHeap = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0;
            // One eighth of the app's heap limit in bytes, using the large-heap limit when the
            // manifest asks for a large heap. For example, a memory class of 256 gives 256 ×
            // 1,048,576 / 8 = 33,554,432 bytes (32 MB).
            int memoryCacheSize = (largeHeap ? activityManager.getLargeMemoryClass() : memoryClass) * 1048576 / 8;
            builder.bitmapCache = new LruMemoryCache(memoryCacheSize);
        }
        if (denyCacheImageMultipleSizesInMemory) {
            // Because denyCacheImageMultipleSizesInMemory is true, the memory cache is always wrapped here.
            builder.bitmapCache = new FuzzyKeyMemoryCache(builder.bitmapCache, MemoryCacheUtils.createFuzzyKeyComparator());
        }
        if (builder.imageDownloader == null) {
            Context context = builder.context;
            builder.imageDownloader = new BaseImageDownloader(context);
        }
        if (builder.imageDecoder == null) {
            builder.imageDecoder = new BaseImageDecoder(builder.writeLogs);
        }
        if (builder.defaultOptions == null) {
            DisplayImageOptionsBuilder optionsBuilder = new DisplayImageOptionsBuilder();
            builder.defaultOptions = optionsBuilder.build();
        }
        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration(builder, (byte) 0);
        ImageLoader.getInstance().init(configuration);

        // From here on, every activity's lifecycle is reported to the callbacks below, which feed
        // the foreground check.
        registerActivityLifecycleCallbacks(this);

        getApplicationContext();

        // create default PRDownloader config
        DefaultHttpClient httpClient = new DefaultHttpClient();
        // Fills the shared downloader settings before DownloadRequestQueue.initialize, with 20,000
        // ms (20 s) read and connect timeouts.
        ComponentHolder prConfig = ComponentHolder.INSTANCE;
        prConfig.readTimeout = 20000;
        prConfig.connectTimeout = 20000;
        prConfig.userAgent = "PRDownloader";
        prConfig.httpClient = httpClient;
        prConfig.dbHelper = new NoOpsDbHelper();

        DownloadRequestQueue.initialize();

        // ProcessLifecycleOwner dispatches ON_RESUME when an activity of the process resumes after
        // all were stopped, and this drives onMoveToForeground.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        activityCount++;
        Log.d("hnv123456", "onActivityCreated: " + activityCount + "____" + activity);
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Log.d("hnv123456", "onActivityStarted: " + activity);
        currentActivity = activity;
    }

    /**
     * Resume and pause events are forwarded to ActivityStateTracker under the activity's simple
     * class name.
     */
    @Override
    public final void onActivityResumed(Activity activity) {
        String activityName = this.getActivityName(activity);
        ActivityStateTracker.INSTANCE.onActivityResumed(activityName);
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        String activityName = this.getActivityName(activity);
        ActivityStateTracker.INSTANCE.onActivityPaused(activityName);
    }

    /**
     * When the stopped activity has the same class as the last one started, no other screen of
     * this app has started since, so the next process resume may show the lock. When moving from
     * screen A to screen B, B starts before A stops, so the classes differ and the flag is left
     * alone.
     */
    @Override
    public final void onActivityStopped(Activity activity) {
        Log.d("HNV123666", "onActivityStopped: " + currentActivity + "___" + activity);
        if (currentActivity != null) {
            if (currentActivity.getComponentName().getClassName().equals(activity.getComponentName().getClassName())) {
                skipForegroundCheck = true;
            }
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    /**
     * Example: with three activities alive, the count goes 3 → 2 → 1 → 0. At 0, inForeground is
     * cleared and the count is pinned at zero, so it can't go negative.
     */
    @Override
    public final void onActivityDestroyed(Activity activity) {
        if (lastDestroyedActivity != activity) {
            lastDestroyedActivity = activity;
            --activityCount;
            if (activityCount <= 0) {
                inForeground = false;
                activityCount = 0;
            }
        }
        Log.d("hnv123456", "onActivityDestroyed: " + activity + "___" + activityCount);
    }

    /**
     * Anonymous classes have an empty simple name, so in that case the fully qualified name is
     * used.
     */
    public final String getActivityName(Activity activity) {
        String activityName = activity.getClass().getSimpleName();
        if (activityName.isEmpty()) {
            activityName = activity.getClass().getName();
        }
        return activityName;
    }

    // Shows the unlock screen when the app comes back to the foreground, unless the current screen is exempt
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onMoveToForeground() {
        Log.d("HNV123666", "onMoveToForeground: " + currentActivity);
        // Nothing happens when no activity has been started yet.
        if (currentActivity != null) {
            AppPreferences preferences;
            // The lock is shown only when all of these are false: the current screen is none of
            // the exempt types, skipForegroundCheck is true and the skipLockOnResume preference is
            // false. The preference is read last, so it is fetched only when every earlier test
            // fails.
            boolean shouldSkipActivity = currentActivity instanceof SplashActivity ||
                    currentActivity instanceof AdActivity ||
                    currentActivity instanceof PermissionSettingActivity ||
                    currentActivity instanceof PermissionOverlayActivity ||
                    currentActivity instanceof TedPermissionActivity ||
                    currentActivity instanceof UnlockPassCodeActivity ||
                    !skipForegroundCheck ||
                    (Boolean) (preferences = new AppPreferences(this)).skipLockOnResume.getValue(preferences, AppPreferences.delegatedProperties[6]);
            // Any skipped return also clears skipLockOnResume, so setting it to true skips the
            // lock for just one return to the foreground.
            if (shouldSkipActivity) {
                Log.d("HNV123666", "onMoveToForeground: shouldSkipActivity");
                AppPreferences appPreferences = new AppPreferences(this);
                appPreferences.skipLockOnResume.setValue(appPreferences, AppPreferences.delegatedProperties[6], Boolean.FALSE);
            } else if (getSharedPreferences("com.securesolution.app.lockscreen_preferences", Context.MODE_PRIVATE).getBoolean("service_enabled", false)) {
                // Reached only when service_enabled is true. NEW_TASK is required to start an
                // activity from the application context, and CLEAR_TOP with SINGLE_TOP reuses an
                // existing unlock screen and clears the activities above it. ONLY_FINISH is passed
                // as true.
                Intent intent = new Intent(this, UnlockSelfActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("ONLY_FINISH", true);
                startActivity(intent);
            }
        }
    }

}
