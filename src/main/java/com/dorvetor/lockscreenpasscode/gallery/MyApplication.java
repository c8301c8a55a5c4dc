package com.dorvetor.lockscreenpasscode.gallery;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdActivity;
import com.gun0912.tedpermission.TedPermissionActivity;
import com.dorvetor.lockscreenpasscode.activity.SplashActivity;
import com.dorvetor.lockscreenpasscode.activity.UnlockSelfActivity;
import com.dorvetor.lockscreenpasscode.passcode.UnlockPassCodeActivity;
import com.dorvetor.lockscreenpasscode.permission.PermissionOverlayActivity;
import com.dorvetor.lockscreenpasscode.permission.PermissionSettingActivity;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ThreadPoolExecutor;

import unnamed.ActivityStateTracker;
import unnamed.AppPreferences;
import unnamed.Bk;
import unnamed.Cp;
import unnamed.Cq;
import unnamed.Dq;
import unnamed.Fq;
import unnamed.HU;
import unnamed.Hh;
import unnamed.Mk;
import unnamed.Nf;
import unnamed.Vu;
import unnamed.Vw;
import unnamed.Wy;
import unnamed.ZB;
import unnamed.ax;
import unnamed.bh;
import unnamed.cs;
import unnamed.eg;
import unnamed.fe;
import unnamed.fe0;
import unnamed.ma;
import unnamed.md0;
import unnamed.se;
import unnamed.y5;
import unnamed.z5;

/**
 * Tracks activity lifecycle and process foreground events to decide when to show the unlock
 * screen.
 */
public class MyApplication extends Cp implements Application.ActivityLifecycleCallbacks, Vu {
    public static MyApplication instance = null;
    public static Boolean inForeground = false;
    public static boolean flag = false;
    public Activity currentActivity = null;
    public boolean skipForegroundCheck = false;
    public int activityCount = 0;

    public Activity lastDestroyedActivity = null;


    @Override
    public final void onCreate() {
        // Assigned before super.onCreate so static access to instance works during the rest of
        // initialization.
        instance = this;
        super.onCreate();
        Mk.f(this);

        Context applicationContext = getApplicationContext();
        Dq.a builder = new Dq.a(applicationContext);
        if (builder.b != null || builder.c != null) {
            md0.G(5, null, "threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
        }
        // Sets the value later passed as builder.f when the task executors are built.
        builder.f = 3;
        builder.g = true;
        Hh fileNameGenerator = new Hh();
        if (builder.k != null) {
            md0.G(5, null, "diskCache() and diskCacheFileNameGenerator() calls overlap each other");
        }
        builder.l = fileNameGenerator;
        if (builder.k != null) {
            md0.G(5, null, "diskCache(), diskCacheSize() and diskCacheFileCount calls overlap each other");
        }
        // 52428800 bytes is 50 MiB, the limit for the size-limited disk cache.
        builder.i = 52428800;
        if (builder.b != null || builder.c != null) {
            md0.G(5, null, "threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
        }
        builder.h = 2;
        builder.p = true;
        if (builder.b == null) {
            // Executors are created only when none was supplied; a supplied one is flagged through
            // d or e instead.
            builder.b = (ThreadPoolExecutor) fe.a(3, builder.f, 2);
        } else {
            builder.d = true;
        }
        if (builder.c == null) {
            builder.c = (ThreadPoolExecutor) fe.a(3, builder.f, builder.h);
        } else {
            builder.e = true;
        }
        if (builder.k == null) {
            if (builder.l == null) {
                builder.l = new cs();
            }
            Context context = builder.a;
            Bk nameGenerator = builder.l;
            long cacheSize = builder.i;
            File cacheDir = md0.v(context, false);
            File imageCacheDir = new File(cacheDir, "uil-images");
            // When the cache subdirectory can't be made, the cache directory itself is used.
            if (!imageCacheDir.exists() && !imageCacheDir.mkdir()) {
                imageCacheDir = cacheDir;
            }
            Nf diskCache;
            // fall back to an unlimited disk cache when the size-limited one can't be created
            createCache: {
                // A size of zero or less skips the size-limited cache and goes straight to the
                // unlimited one.
                if (cacheSize > 0L) {
                    File baseDir = md0.v(context, true);
                    File lruDir = new File(baseDir, "uil-images");
                    File lruCacheDir = !lruDir.exists() && !lruDir.mkdir() ? baseDir : lruDir;
                    try {
                        diskCache = new Vw(lruCacheDir, imageCacheDir, nameGenerator, cacheSize);
                        break createCache;
                    } catch (IOException e) {
                        // A failure here is logged and falls through to the unlimited cache, so
                        // initialization always gets a disk cache.
                        md0.r(e);
                    }
                }
                File baseDir = md0.v(context, true);
                diskCache = new HU(baseDir, imageCacheDir, nameGenerator);
            }
            builder.k = diskCache;
        }
        if (builder.j == null) {
            Context context = builder.a;
            ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
            int memoryClass = activityManager.getMemoryClass();
            boolean largeHeap = (context.getApplicationInfo().flags & 0x100000) != 0;
            // One eighth of the heap class in bytes, e.g. a 256 MB class gives 256 * 1048576 / 8 =
            // 33554432 bytes (32 MiB); with android:largeHeap set (flag 0x100000) the large class
            // is used.
            int memoryCacheSize = (largeHeap ? activityManager.getLargeMemoryClass() : memoryClass) * 1048576 / 8;
            builder.j = new ax(memoryCacheSize);
        }
        if (builder.g) {
            // Because g was set true above, the memory cache is always wrapped here.
            builder.j = new ZB(builder.j, new Wy());
        }
        if (builder.m == null) {
            Context context = builder.a;
            builder.m = new z5(context);
        }
        if (builder.n == null) {
            boolean p = builder.p;
            builder.n = new y5(p);
        }
        if (builder.o == null) {
            eg.a optionsBuilder = new eg.a();
            builder.o = new eg(optionsBuilder);
        }
        Dq d = new Dq(builder);
        Cq c = Cq.b();
        // Initialization happens at most once; a second call keeps the first configuration and
        // only logs a warning.
        synchronized (c) {
            if (c.a == null) {
                md0.p("Initialize ImageLoader with configuration");
                c.b = new Fq(d);
                c.a = d;
            } else {
                md0.G(5, null, "Try to initialize ImageLoader which had already been initialized before. To re-init ImageLoader with new configuration call ImageLoader.destroy() at first.");
            }
        }

        registerActivityLifecycleCallbacks(this);

        getApplicationContext();

        // create default PRDownloader config
        se builder1 = new se();
        ma prConfig = ma.f;
        // Both timeouts are 20000 ms.
        prConfig.a = 20000;
        prConfig.b = 20000;
        prConfig.c = "PRDownloader";
        prConfig.d = builder1;
        prConfig.e = new fe0();

        bh.a();

        // Registers for process-wide lifecycle events, which drive onMoveToForeground.
        ProcessLifecycleOwner.y.u.a(this);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        // Counts live activities; onActivityDestroyed decrements it and clamps it at zero.
        activityCount++;
        Log.d("hnv123456", "onActivityCreated: " + activityCount + "____" + activity);
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Log.d("hnv123456", "onActivityStarted: " + activity);
        currentActivity = activity;
    }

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

    @Override
    public final void onActivityStopped(Activity activity) {
        Log.d("HNV123666", "onActivityStopped: " + currentActivity + "___" + activity);
        if (currentActivity != null) {
            // Compared by class name, so a different instance of the same activity class also sets
            // the flag.
            if (currentActivity.getComponentName().getClassName().equals(activity.getComponentName().getClassName())) {
                skipForegroundCheck = true;
            }
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // A repeated destroy callback for the same activity is ignored so the count is not
        // decremented twice.
        if (lastDestroyedActivity != activity) {
            lastDestroyedActivity = activity;
            --activityCount;
            // Clamped at zero so early or extra destroys can't push the count negative.
            if (activityCount <= 0) {
                inForeground = false;
                activityCount = 0;
            }
        }
        Log.d("hnv123456", "onActivityDestroyed: " + activity + "___" + activityCount);
    }

    public final String getActivityName(Activity activity) {
        String activityName = activity.getClass().getSimpleName();
        // getSimpleName returns an empty string for anonymous classes, so the full class name is
        // used instead.
        if (activityName.isEmpty()) {
            activityName = activity.getClass().getName();
        }
        return activityName;
    }

    // Shows the unlock screen when the app comes back to the foreground, unless the current screen is exempt
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onMoveToForeground() {
        Log.d("HNV123666", "onMoveToForeground: " + currentActivity);
        if (currentActivity != null) {
            AppPreferences preferences;
            boolean shouldSkipActivity = currentActivity instanceof SplashActivity ||
                    currentActivity instanceof AdActivity ||
                    currentActivity instanceof PermissionSettingActivity ||
                    currentActivity instanceof PermissionOverlayActivity ||
                    currentActivity instanceof TedPermissionActivity ||
                    currentActivity instanceof UnlockPassCodeActivity ||
                    !skipForegroundCheck ||
                    (Boolean) (preferences = new AppPreferences(this)).skipLockOnResume.getValue(preferences, AppPreferences.delegatedProperties[6]);
            if (shouldSkipActivity) {
                Log.d("HNV123666", "onMoveToForeground: shouldSkipActivity");
                AppPreferences appPreferences = new AppPreferences(this);
                // Reset every time a skip happens, so the preference suppresses at most one
                // foreground lock.
                appPreferences.skipLockOnResume.setValue(appPreferences, AppPreferences.delegatedProperties[6], Boolean.FALSE);
            } else if (getSharedPreferences("com.securesolution.app.lockscreen_preferences", 0).getBoolean("service_enabled", false)) {
                Intent intent = new Intent(this, UnlockSelfActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses an existing unlock screen instead of stacking
                // another; NEW_TASK is required to start an activity from the Application context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("ONLY_FINISH", true);
                startActivity(intent);
            }
        }
    }

}
