package unnamed;

import com.dorvetor.lockscreenpasscode.MainPreferenceActivity;
import com.google.android.gms.ads.AdListener;

/**
 * An ad listener of the settings screen; the screen creates it and keeps no reference to it.
 */
public final class AdEventListener extends AdListener {
    private final MainPreferenceActivity activity;

    /**
     * The screen passes itself in, and this listener holds it for as long as the ad keeps the
     * listener.
     */
    public AdEventListener(MainPreferenceActivity activity) {
        this.activity = activity;
    }
}
