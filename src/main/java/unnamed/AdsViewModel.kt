package unnamed

import androidx.lifecycle.ViewModel

/**
 * Screen state shared with the ad code: whether an app-open ad is on screen.
 */
class AdsViewModel : ViewModel() {
    /**
     * Written only through setShowingAd. It starts false, so no ad counts as on screen until the
     * ad code says so.
     */
    var showingAd = false
        private set

    fun setShowingAd(showing: Boolean) {
        showingAd = showing
    }
}
