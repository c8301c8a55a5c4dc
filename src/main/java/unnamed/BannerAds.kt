package unnamed

import android.app.Activity
import android.view.View
import android.widget.FrameLayout

/** The wallpaper screen's banner: AdsManager's banner. */
fun loadBannerAd(activity: Activity, container: FrameLayout, type: Int) {
    // Only the container and type change between calls. The other arguments are always the same
    // values.
    AdsManager.loadBanner(activity, container, type, false, null, null, 0)
}

/** With the banner switched off, the container is emptied and hidden. */
fun setupAdContainer(activity: Activity, container: FrameLayout?) {
    // With a null container, both lines do nothing.
    container?.removeAllViews()
    container?.visibility = View.GONE
}
