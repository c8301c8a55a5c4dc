/*
 * Reacts only to changes of the "service_enabled" preference. On Android M and later it first
 * checks READ_PHONE_STATE and PROCESS_OUTGOING_CALLS. If either is missing, it requests them
 * together with the storage permissions and unchecks the box instead of acting. With the
 * permissions granted, switching on enables the service when a password is stored or opens the
 * new-passcode screen otherwise, and switching off disables the service.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.preference.CheckBoxPreference;
import android.util.Log;

import androidx.core.content.PermissionChecker;

import com.dorvetor.lockscreenpasscode.MainPreferenceActivity;
import com.dorvetor.lockscreenpasscode.passcode.ActivityPassCodeNew;

public final class ServiceToggleListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    private MainPreferenceActivity activity;

    public ServiceToggleListener(MainPreferenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // The main prefs are reloaded and the password is read on every change, before the key is
        // even checked.
        MainPreferenceActivity.setMainPrefs(activity, activity.getSharedPreferences(MainPreferenceActivity.prefsFileName, Context.MODE_PRIVATE));
        String password = MainPreferenceActivity.getMainPrefs(activity).getString("password", "");
        if (key.equals("service_enabled")) {
            boolean canEnable = true;
            // Runtime permissions exist only from M on; earlier versions grant them at install, so
            // canEnable stays true there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if ((PermissionChecker.checkSelfPermission(activity.context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) || PermissionChecker.checkSelfPermission(activity.context, Manifest.permission.PROCESS_OUTGOING_CALLS) != PackageManager.PERMISSION_GRANTED) {
                    Log.d("dev1029384", "not granded");
                    // Request code 3 lets the activity's permission result callback tell this
                    // request apart.
                    PermissionRequester.requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.PROCESS_OUTGOING_CALLS}, 3);
                    canEnable = false;
                }
            }
            if (canEnable) {
                if (sharedPreferences.getBoolean(key, false)) {
                    MainPreferenceActivity.setSettingsPrefs(activity, activity.getSharedPreferences(MainPreferenceActivity.settingsPrefsName, Context.MODE_PRIVATE));
                    // With no password stored, the box stays checked while the user is sent to
                    // create one; the service is not enabled in that branch.
                    if (!password.isEmpty()) {
                        MainPreferenceActivity.enableServiceFor(activity);
                    } else {
                        Intent intent;
                        intent = new Intent(activity.context, ActivityPassCodeNew.class);
                        activity.startActivity(intent);
                    }

                } else {
                    MainPreferenceActivity.disableServiceFor(activity);
                }
            } else {
                // Setting the checkbox to false also persists false, so neither the screen nor the
                // stored value shows the service as on while permissions are missing.
                MainPreferenceActivity.serviceCheckBox = (CheckBoxPreference) activity.findPreference("service_enabled");
                MainPreferenceActivity.serviceCheckBox.setChecked(false);
            }
        }
    }
}
