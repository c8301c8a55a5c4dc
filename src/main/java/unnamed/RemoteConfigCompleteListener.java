package unnamed;

import android.util.Log;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Runs when the splash's remote-config fetch and activate completes. The splash's own consent
 * and ads steps lead it on; this reports the outcome together with the consent state.
 */
public final class RemoteConfigCompleteListener implements OnCompleteListener<Boolean> {
    public final FirebaseRemoteConfig remoteConfig;
    public final ConsentManager consent;

    public RemoteConfigCompleteListener(FirebaseRemoteConfig remoteConfig, ConsentManager consent) {
        this.remoteConfig = remoteConfig;
        this.consent = consent;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        // This only logs; a failed fetch changes nothing here, and consent is read at completion,
        // not when the fetch started.
        Log.d("RemoteConfig", "fetched: " + task.isSuccessful() + ", ads allowed: " + consent.canRequestAds());
    }
}
