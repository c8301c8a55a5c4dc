/*
 * Handles a preference click by opening a store search for the developer's apps. It tries the
 * market: scheme first, and if no activity can take that intent, it opens the same search as a web
 * page.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

import com.dorvetor.lockscreenpasscode.MainPreferenceActivity;

/**
 * Opens the developer's page in the store app, or on the web when no store app is there.
 */
public final class SecondMoreAppClickListener implements Preference.OnPreferenceClickListener {
    private MainPreferenceActivity activity;


    public SecondMoreAppClickListener(MainPreferenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:\"Sample Developer\"")));
        } catch (android.content.ActivityNotFoundException anfe) {
            // The market: URI needs a store app to handle it. Without one, startActivity throws
            // ActivityNotFoundException and this https form goes to a browser instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://market.android.com/search?q=pub:\"Sample+Developer\"")));
        }
        // Returning true consumes the click in either case.
        return true;
    }
}
