/*
 * Starts a view intent for the fixed policy page when the preference is clicked. A failure to
 * start, such as no app able to handle it, is only logged, and the click is reported as handled
 * either way.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

import com.dorvetor.lockscreenpasscode.MainPreferenceActivity;

/**
 * Opens the privacy policy page in a browser.
 */
public final class PrivacyPolicyClickListener implements Preference.OnPreferenceClickListener {
    private MainPreferenceActivity activity;


    public PrivacyPolicyClickListener(MainPreferenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://policy.example/policy")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }
}
