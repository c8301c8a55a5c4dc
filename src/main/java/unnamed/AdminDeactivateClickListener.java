/*
 * Handles a preference click by removing the activity's device-admin component through
 * DevicePolicyManager, then writing uninstall = true to the settings preferences with a
 * synchronous commit.
 */
package unnamed;

import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.Preference;

import com.dorvetor.lockscreenpasscode.MainPreferenceActivity;

public final class AdminDeactivateClickListener implements Preference.OnPreferenceClickListener {
    private MainPreferenceActivity activity;


    public AdminDeactivateClickListener(MainPreferenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        DevicePolicyManager manager = (DevicePolicyManager) activity
                .getSystemService(Context.DEVICE_POLICY_SERVICE);
        manager.removeActiveAdmin(activity.adminComponent);
        SharedPreferences.Editor editorSet = MainPreferenceActivity.getSettingsPrefs(activity).edit();
        editorSet.putBoolean("uninstall", true);
        editorSet.commit();
        // Returning false leaves the click unconsumed, so the preference framework still runs its
        // default handling for it.
        return false;
    }
}
