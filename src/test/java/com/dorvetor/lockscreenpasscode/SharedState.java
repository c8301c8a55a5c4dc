package com.dorvetor.lockscreenpasscode;

import java.lang.reflect.Field;
import org.greenrobot.eventbus.EventBus;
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

    public static void reset() throws ReflectiveOperationException {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field clicks = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
        Field adsReady = AdsManager.class.getDeclaredField("sdkReady");
        adsReady.setAccessible(true);
        adsReady.setBoolean(AdsManager.instance, false);
    }
}
