package com.dorvetor.lockscreenpasscode;

import android.app.Application;

import unnamed.AdManager;

/**
 * Loads an interstitial ahead, for the first screen that shows one.
 */
public final class AdsPreloader {
    private static AdsPreloader instance;

    public static AdsPreloader getInstance() {
        if (instance == null) instance = new AdsPreloader();
        return instance;
    }

    /**
     * Only starts loading; InterstitialHelper later shows the ad through AdManager.getInstance().
     */
    public void init(Application application) {
        AdManager.getInstance().preload(application);
    }
}
