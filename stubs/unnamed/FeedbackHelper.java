/*
 * Stand-in for the rating library's online feedback form (a web form no machine here can reach):
 * it opens the rating library's screen (the com.rate.lib.RateDialogActivity stand-in) with the
 * form's address as the intent data. That screen records the rating as done in its preferences.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.rate.lib.RateDialogActivity;

public final class FeedbackHelper {

    private FeedbackHelper() {
    }

    /** True when the form screen was opened. */
    public static boolean showFeedbackForm(Context context, String formUrl) {
        Intent intent = new Intent(context, RateDialogActivity.class);
        intent.setData(Uri.parse(formUrl));
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
