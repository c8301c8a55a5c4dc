package unnamed;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.dorvetor.lockscreenpasscode.MainActivityNew;
import com.dorvetor.lockscreenpasscode.R;
import com.yalantis.ucrop.UCrop;

/**
 * The crop screen's answer: the cropped image it wrote becomes the lock background (MY_PREFS
 * "lock_wallpaper_path", which the lock screen reads). A cancelled crop changes nothing.
 */
public final class CropResultCallback implements ActivityResultCallback<ActivityResult> {
    private final MainActivityNew activity;

    public CropResultCallback(MainActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // A cancelled crop or an empty result changes nothing.
        if (result.getResultCode() != MainActivityNew.RESULT_OK || result.getData() == null) {
            return;
        }
        Uri output = UCrop.getOutput(result.getData());
        // The file path is stored, not the URI, because the lock screen reads a path. Output
        // without a path is ignored.
        if (output != null && output.getPath() != null) {
            activity.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE).edit()
                    .putString("lock_wallpaper_path", output.getPath()).apply();
            // The toast appears only after the path is saved, so a result with no output shows no
            // toast.
            Toast.makeText(activity, R.string.set_wallpaper_done, Toast.LENGTH_SHORT).show();
        }
    }
}
