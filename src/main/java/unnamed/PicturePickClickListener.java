/*
 * On a preference click, either shows an ad after storing typeFour in typeZero, or opens a system
 * chooser for any image through ACTION_GET_CONTENT.
 */
package unnamed;

import android.content.Intent;
import android.preference.Preference;

import com.dorvetor.lockscreenpasscode.MainPreferenceActivity;

public final class PicturePickClickListener implements Preference.OnPreferenceClickListener {
    private MainPreferenceActivity activity;


    public PicturePickClickListener(MainPreferenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        if (activity.adManager.shouldShowAd()) {
            activity.typeZero = activity.typeFour;
            activity.adManager.showAd();
        } else {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            // The activity's result callback receives request code 1 for the picked image.
            activity.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);
        }
        return false;
    }
}
