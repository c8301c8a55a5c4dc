package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import com.dorvetor.lockscreenpasscode.activity.IntroActivity;
import com.dorvetor.lockscreenpasscode.activity.MainActivity;
import com.dorvetor.lockscreenpasscode.language.LanguageActivity;

/**
 * Click actions merged into one class; the id picks the action.
 * 5: the language screen's Save. Stores the chosen code and FIRST_OPEN_LANGUAGE in MY_PREFS
 * (where the splash screens and the base screens read them), then goes to the intro on a fresh
 * install whose intro was not shown yet, else to the home screen, started anew so that every
 * screen takes the new language.
 */
public final class IndexedClickListener implements View.OnClickListener {
    private final Object owner;
    private final int id;

    public IndexedClickListener(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public final void onClick(View view) {
        switch (id) {
            case 5: {
                LanguageActivity activity = (LanguageActivity) owner;
                // apply writes to disk later, but the new screen reads the in-memory values, so it
                // sees the new code at once.
                activity.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE).edit()
                        .putString("language_code", activity.selectedLanguage)
                        .putBoolean("FIRST_OPEN_LANGUAGE", true)
                        .apply();
                Intent intent;
                // Any failure to read the package info sends the user to the home screen, never to
                // the intro.
                try {
                    PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
                    // Any update since install counts as a returning user and skips the intro,
                    // even when isIntroShown is false. Example: firstInstallTime 1000 and
                    // lastUpdateTime 5000 give updated.
                    boolean updated = packageInfo.firstInstallTime < packageInfo.lastUpdateTime;
                    if (updated || AppPreferences.Companion.getInstance(activity).isIntroShown()) {
                        intent = new Intent(activity, MainActivity.class);
                    } else {
                        intent = new Intent(activity, IntroActivity.class);
                    }
                } catch (Exception e) {
                    intent = new Intent(activity, MainActivity.class);
                }
                // CLEAR_TASK drops every screen of the task so none keeps the old language; it
                // takes effect only together with NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                activity.finish();
                break;
            }
            // Any other id makes the click do nothing.
            default:
                break;
        }
    }
}
