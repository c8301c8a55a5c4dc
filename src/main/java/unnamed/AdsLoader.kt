package unnamed

import android.app.Application
import com.dorvetor.lockscreenpasscode.R

/** Loads a native ad ahead, kept by AdsManager for the next screen that shows one. */
class AdsLoader {

    fun init(application: Application) {
        // Nothing is loaded when AdsManager already keeps a native ad.
        AdsManager.Holder.INSTANCE.preloadNative(application, application.getString(R.string.admob_native))
    }

    companion object {
        private val instance = AdsLoader()
        fun getInstance() = instance
    }
}
