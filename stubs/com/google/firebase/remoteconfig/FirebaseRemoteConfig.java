// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry here
// serves and whose server cannot be reached. Fetching takes the defaults the app set (there is no
// server to add to them), activating makes the fetched values the active ones; both complete at once.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    private final Map<String, Object> defaults = new HashMap<>();
    private final Map<String, Object> active = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings(new FirebaseRemoteConfigSettings.Builder());

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        this.defaults.clear();
        this.defaults.putAll(defaults);
        return Tasks.forResult(null);
    }

    /** Completes with true when activating changed the active values. */
    public synchronized Task<Boolean> fetchAndActivate() {
        final boolean changed = !active.equals(defaults);
        active.clear();
        active.putAll(defaults);
        return Tasks.forResult(changed);
    }

    public synchronized boolean getBoolean(String key) {
        final Object value = active.containsKey(key) ? active.get(key) : defaults.get(key);
        // Only "true", in any case, counts here; Remote Config also accepts 1, yes and on.
        return value == null ? false : Boolean.parseBoolean(String.valueOf(value));
    }
}
