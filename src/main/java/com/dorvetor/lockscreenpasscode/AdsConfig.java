package com.dorvetor.lockscreenpasscode;

import android.app.Application;

import unnamed.AdsManager;

/**
 * Sets up the app's ads manager, which counts ads as enabled once the SDK has answered.
 */
public final class AdsConfig {
    private static AdsConfig instance;

    /**
     * Created on first call and then reused, so every caller gets the same instance.
     */
    public static AdsConfig getInstance() {
        if (instance == null) instance = new AdsConfig();
        return instance;
    }

    public void init(Application application) {
        AdsManager.Holder.INSTANCE.init(application);
    }
}
