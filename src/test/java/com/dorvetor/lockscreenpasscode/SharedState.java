package com.dorvetor.lockscreenpasscode;

import android.app.Application;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;

import java.lang.reflect.Field;
import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import unnamed.AdsManager;

/**
 * Library state kept in statics from one Robolectric test to the next: EventBus's default bus
 * (with the screens an earlier test left registered and its sticky events) and ButterKnife's
 * one-click-per-frame flag, whose re-enabling post an ended test never runs; and the app's own
 * ads singleton, which remembers that an earlier test's ads SDK answered.
 */
public final class SharedState {
    private SharedState() {
    }

    /**
     * Called before each test so every screen starts from what a new process would hold. Each
     * field is written directly because none of these libraries offers a reset of its own.
     */
    public static void reset() throws ReflectiveOperationException {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // With the default instance nulled, the next EventBus.getDefault() builds a new bus. That
        // drops the subscribers and sticky events left by earlier tests.
        bus.set(null, null);
        Field clicks = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        clicks.setAccessible(true);
        // Set back to true so the first click of this test goes through.
        clicks.setBoolean(null, true);
        Field adsReady = AdsManager.class.getDeclaredField("sdkReady");
        adsReady.setAccessible(true);
        // This is an instance field, so the target is the shared AdsManager.instance rather than
        // null.
        adsReady.setBoolean(AdsManager.instance, false);
    }

    /**
     * The process lifecycle as a process start makes it for this test's application: the start-up
     * provider runs again (its initializer remembers an earlier test's application) and the
     * process owner's counts, flags and observers start afresh, with the application observing
     * it as MyApplication.onCreate did.
     */
    public static void startProcessLifecycle(Application app) throws ReflectiveOperationException {
        set(AppInitializer.class, null, "sInstance", null);
        // The owner object is kept and only its fields are replaced. Anything already holding
        // ProcessLifecycleOwner.get() therefore sees the fresh state.
        Object owner = ProcessLifecycleOwner.get();
        set(ProcessLifecycleOwner.class, owner, "mStartedCounter", 0);
        set(ProcessLifecycleOwner.class, owner, "mResumedCounter", 0);
        set(ProcessLifecycleOwner.class, owner, "mPauseSent", true);
        set(ProcessLifecycleOwner.class, owner, "mStopSent", true);
        set(ProcessLifecycleOwner.class, owner, "mRegistry", new LifecycleRegistry(ProcessLifecycleOwner.get()));
        // Must come after the registry swap; an observer added earlier would stay on the discarded
        // registry.
        ProcessLifecycleOwner.get().getLifecycle().addObserver((LifecycleObserver) app);
        // With sInstance cleared, the provider builds its initializer again for this application,
        // under the package name plus .androidx-startup authority.
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
    }

    /**
     * Writes a declared field, private or not. The target is null for a static field.
     */
    private static void set(Class<?> type, Object target, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
