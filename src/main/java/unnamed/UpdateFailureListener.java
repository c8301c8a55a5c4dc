package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * The update check failed (no Play Store, no network): it is logged and the screen goes on.
 */
public final class UpdateFailureListener implements OnFailureListener {
    public static final UpdateFailureListener INSTANCE = new UpdateFailureListener();

    private UpdateFailureListener() {
    }

    @Override
    public void onFailure(Exception e) {
        // The failure is logged as a warning only. Nothing is retried or shown.
        Log.w("MainActivityNew", "update check failed", e);
    }
}
