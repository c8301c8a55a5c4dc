package com.dorvetor.lockscreenpasscode;

import android.app.Activity;

import unnamed.AdManager;

/**
 * The main screen's interstitial: shown before an action, which runs when the ad closes, or at
 * once when no interstitial is ready.
 */
public final class InterstitialHelper {
    private static InterstitialHelper instance;

    public static InterstitialHelper getInstance() {
        if (instance == null) instance = new InterstitialHelper();
        return instance;
    }

    /**
     * Both a closed ad and a failed one run the callback, so the action follows either way.
     */
    public void showAd(Activity activity, Callback callback) {
        AdManager.getInstance().showInterstitial(activity, null, new AdManager.AdCallback() {
            @Override
            public void onAdClosed() {
                callback.onAdFinished();
            }

            @Override
            public void onAdFailed() {
                callback.onAdFinished();
            }
        });
    }

    /** The action that follows the interstitial. */
    public interface Callback {
        void onAdFinished();
    }
}
