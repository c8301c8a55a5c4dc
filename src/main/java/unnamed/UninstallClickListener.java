/*
 * Handles the survey's uninstall button. It maps the checked radio button to a reason string,
 * stores that reason in English in the shared preferences file, and then asks the system to
 * uninstall this app. Nothing happens until a reason is checked.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RadioButton;

import com.dorvetor.lockscreenpasscode.R;
import com.dorvetor.lockscreenpasscode.activity.ActivityUninstallEnd;

import java.util.Locale;

/**
 * Uninstall in the survey: the picked reason is kept (in English, "uninstall_reason" in MY_PREFS)
 * and the system's uninstall of this app starts.
 */
public final class UninstallClickListener implements View.OnClickListener {
    private final ActivityUninstallEnd activity;
    private final ActivityUninstallEndBinding binding;

    public UninstallClickListener(ActivityUninstallEnd activity, ActivityUninstallEndBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public void onClick(View v) {
        // With nothing checked, getCheckedRadioButtonId gives -1 and findViewById returns null, so
        // the click is ignored.
        final RadioButton checked = binding.radioGroup.findViewById(binding.radioGroup.getCheckedRadioButtonId());
        if (checked == null) {
            return;
        }
        // Any checked button not matched by the earlier tests falls through to the wallpaper
        // reason.
        final int reason = checked == binding.radioBugs ? R.string.tv_reason_bugs
                : checked == binding.radioDifficultToUse ? R.string.tv_reason_difficult
                : checked == binding.radioFin ? R.string.tv_reason_fine
                : checked == binding.radioScreenNotLock ? R.string.tv_reason_not_lock
                : checked == binding.radioTooManyAds ? R.string.tv_reason_ads
                : R.string.tv_reason_wallpaper;
        // The reason is looked up in English whatever the device language is. apply queues the
        // write before the uninstall intent starts.
        activity.getSharedPreferences(LanguageStore.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString("uninstall_reason", activity.getLocalizedString(reason, Locale.ENGLISH)).apply();
        activity.startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + activity.getPackageName())));
    }
}
