package unnamed

import com.dorvetor.lockscreenpasscode.activity.SplashActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * The splash's app-open ad on screen: once it is closed or cannot be shown, the splash goes on.
 */
class SplashAdShowCallback(val activity: SplashActivity) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        activity.goToNextScreen()
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        activity.goToNextScreen()
    }
}

/** The same callback, as the splash's other ad listener names it. */
typealias SplashAdFallbackCallback = SplashAdShowCallback
