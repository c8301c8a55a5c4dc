/*
 * On a preference click, either shows an ad after storing typeTwo in typeZero, or opens a passcode
 * screen. A non-empty "password" in the main prefs file leads to the change screen. Otherwise the
 * new-passcode screen opens and the settings activity finishes.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.preference.Preference;

import com.dorvetor.lockscreenpasscode.MainPreferenceActivity;
import com.dorvetor.lockscreenpasscode.passcode.ActivityPassCodeChange;
import com.dorvetor.lockscreenpasscode.passcode.ActivityPassCodeNew;

public final class PasswordChangeClickListener implements Preference.OnPreferenceClickListener {
    private MainPreferenceActivity activity;


    public PasswordChangeClickListener(MainPreferenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        if (activity.adManager.shouldShowAd()) {
            activity.typeZero = activity.typeTwo;
            activity.adManager.showAd();
        } else {
            // The main prefs are reloaded from prefsFileName right before the read, so
            // getMainPrefs returns that file.
            MainPreferenceActivity.setMainPrefs(activity, activity.getSharedPreferences(MainPreferenceActivity.prefsFileName, Context.MODE_PRIVATE));
            if (MainPreferenceActivity.getMainPrefs(activity).getString("password", "").length() > 0) {
                Intent intent = new Intent(activity.context, ActivityPassCodeChange.class);
                activity.startActivity(intent);
            } else {
                Intent intent = new Intent(activity.context, ActivityPassCodeNew.class);
                activity.startActivity(intent);
                activity.finish();
            }
        }
        // Unlike the other preference listeners, this returns true, so the framework treats the
        // click as handled in both branches.
        return true;
    }
}
