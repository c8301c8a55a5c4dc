package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;

/**
 * Receives the "databaseCount/count" document that the home screens read and keeps its "count"
 * field in the screen's MY_PREFS preferences under "count". A missing document or field leaves the
 * stored value as it is.
 */
public final class FirestoreResultListener implements OnSuccessListener<DocumentSnapshot>
{
    private final Activity activity;

    public FirestoreResultListener(Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(DocumentSnapshot snapshot) {
        // getLong gives null for a missing document or field, and throws when the field holds
        // something other than a number.
        final Long count = snapshot.getLong("count");
        if (count != null) {
            // The file name alone picks the preferences, so every screen reading MY_PREFS sees
            // this same count.
            activity.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE).edit().putLong("count", count).apply();
        }
    }
}
