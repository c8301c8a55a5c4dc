/*
 * On click, stores moreapp_exit = true in MoreAppActivity's PREFS_NAME preferences and then
 * finishes the activity.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.dorvetor.lockscreenpasscode.MoreAppActivity;

public final class MoreAppExitClickListener implements View.OnClickListener {
    private MoreAppActivity activity;


    public MoreAppExitClickListener(MoreAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // setPrefs stores that file before getPrefs reads it, so the edit always targets
        // PREFS_NAME.
        MoreAppActivity.setPrefs(activity, activity.getSharedPreferences(MoreAppActivity.PREFS_NAME, Context.MODE_PRIVATE));
        SharedPreferences.Editor editor = MoreAppActivity.getPrefs(activity).edit();
        editor.putBoolean("moreapp_exit", true);
        // commit() writes synchronously, so the flag is saved before finish() runs.
        editor.commit();
        activity.finish();
    }
}
