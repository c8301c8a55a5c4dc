package com.dorvetor.lockscreenpasscode;

/**
 * After the interstitial shown when fingerprint unlock is turned on: the switch and the stored
 * flag are already set, so nothing follows.
 */
public final class FingerprintCallback implements InterstitialHelper.Callback {
    /**
     * Nothing runs after this ad; the switch and flag were saved before it showed.
     */
    @Override
    public void onAdFinished() {
    }
}
