/*
 * Handles a tap on the settings screen's more-apps preference by starting MoreAppActivity with the
 * activity's context field.
 */
package unnamed;

import android.content.Intent;
import android.preference.Preference;

import com.dorvetor.lockscreenpasscode.MainPreferenceActivity;
import com.dorvetor.lockscreenpasscode.MoreAppActivity;

/**
 * Opens the more-apps screen.
 */
public final class MoreAppClickListener implements Preference.OnPreferenceClickListener {
    private MainPreferenceActivity activity;


    public MoreAppClickListener(MainPreferenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        Intent intent = new Intent(activity.context, MoreAppActivity.class);
        activity.startActivity(intent);
        // Returning true marks the click as handled, so the preference takes no default action of
        // its own.
        return true;
    }
}
