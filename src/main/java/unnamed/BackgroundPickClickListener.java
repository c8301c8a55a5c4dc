/*
 * On a preference click, either shows an ad through the activity's ad manager after storing
 * typeThree in typeZero, or opens the GalleryBackground screen directly.
 */
package unnamed;

import android.content.Intent;
import android.preference.Preference;

import com.dorvetor.lockscreenpasscode.MainPreferenceActivity;
import com.dorvetor.lockscreenpasscode.gallery.GalleryBackground;

public final class BackgroundPickClickListener implements Preference.OnPreferenceClickListener {
    private MainPreferenceActivity activity;


    public BackgroundPickClickListener(MainPreferenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        if (activity.adManager.shouldShowAd()) {
            // Set before showAd(), so typeZero already holds typeThree when the ad starts.
            activity.typeZero = activity.typeThree;
            activity.adManager.showAd();
        } else {
            Intent intent = new Intent(activity.context, GalleryBackground.class);
            activity.startActivity(intent);
        }
        // False leaves the click unconsumed for the preference framework.
        return false;
    }
}
