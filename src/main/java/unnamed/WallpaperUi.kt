package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorvetor.lockscreenpasscode.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.URL

/** Draws the screen behind the system bars (the screen pads itself by their insets). */
fun setupSystemBars(activity: Activity, lightBars: Boolean) {
    // false lets the content draw under the system bars.
    WindowCompat.setDecorFitsSystemWindows(activity.window, false)
    // true gives dark status-bar icons for a light background.
    WindowInsetsControllerCompat(activity.window, activity.window.decorView).isAppearanceLightStatusBars = lightBars
}

/** Click listener that ignores a second tap within half a second. */
fun View.setOnClickAction(action: (View) -> Unit) {
    // The time is kept per listener, so each call to setOnClickAction starts afresh.
    var last: Long? = null
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        // Example: taps at 1000 and 1300 ms run the action once; a tap at 1500 runs it again.
        if (last == null || now - last!! >= 500) {
            last = now
            action(view)
        }
    }
}

fun View.hide() {
    visibility = View.GONE
}

fun RecyclerView.setupRecycler() {
    // Fixed size skips relayout when items change, and no animator means no change animations.
    setHasFixedSize(true)
    itemAnimator = null
}

/** True when the active network is Wi-Fi, cellular or Ethernet (as NetworkManager counts it). */
fun isNetworkAvailable(context: Context): Boolean {
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // No active network, or no capabilities for it, counts as offline.
    val capabilities = manager.getNetworkCapabilities(manager.activeNetwork ?: return false) ?: return false
    // Any other transport on its own counts as unavailable.
    return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
}

fun showNoNetwork(context: Context) {
    Toast.makeText(context, R.string.wallpaper_no_network, Toast.LENGTH_SHORT).show()
}

/** Shows the image at [url] once it has been fetched; a failed fetch leaves the placeholder. */
fun ImageView.loadImage(url: String?) {
    // The tag marks the latest request, so an older fetch finishing later is not shown.
    tag = url
    // The placeholder is set first, so a previous image never lingers while loading.
    setImageResource(R.drawable.wallpaper_placeholder)
    // A null or empty URL leaves just the placeholder, with no fetch.
    if (url.isNullOrEmpty()) return
    CoroutineScope(Dispatchers.IO).launch {
        // Any failure, a bad URL included, gives null. decodeStream also gives null for
        // undecodable data.
        val bitmap = runCatching { URL(url).openStream().use { BitmapFactory.decodeStream(it) } }.getOrNull()
        withContext(Dispatchers.Main) {
            // The image is set on the main thread, and only if the view still wants this URL.
            if (bitmap != null && tag == url) setImageBitmap(bitmap)
        }
    }
}
