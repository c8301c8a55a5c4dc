/*
 * AppOpenAdHelper's callback is adapted for the caller: loadAd passes the helper an object that
 * forwards onAdReady to onAdLoaded and onAdUnavailable to onAdFailedToLoad on the given listener.
 */
package com.dorvetor.lockscreenpasscode

import android.app.Activity
import unnamed.AppOpenAdHelper

/** The older splash's app-open ad: AppOpenAdHelper's, reported to an AdLoadListener. */
class AppOpenAdManager {

    /**
     * Both methods do nothing by default, so a caller overrides only the outcome it cares about.
     */
    open class AdLoadListener {
        open fun onAdLoaded() {}
        open fun onAdFailedToLoad() {}
    }

    fun loadAd(activity: Activity, listener: AdLoadListener) {
        AppOpenAdHelper.Holder.instance.loadAd(activity, object : AppOpenAdHelper.LoadCallback {
            override fun onAdUnavailable() = listener.onAdFailedToLoad()
            override fun onAdReady() = listener.onAdLoaded()
        })
    }

    companion object {
        val instance = AppOpenAdManager()
    }
}
