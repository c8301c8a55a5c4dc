/*
 * Click handler for one gallery page. It copies that page's image from the app assets into a fixed
 * file in the app's files directory. It then stores the file's absolute path under
 * lock_wallpaper_path in the fragment's preferences and shows a toast. Each click overwrites the
 * same file.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A gallery page's "set wallpaper" button: that page's bundled image is copied to the app's files
 * and becomes the lock background (MY_PREFS "lock_wallpaper_path", which the lock screen reads).
 */
final class WallpaperClickListener implements View.OnClickListener {
    private final ImagePagerAdapter adapter;
    private final int position;

    WallpaperClickListener(ImagePagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ImagePagerFragment fragment = adapter.pagerFragment;
        Activity activity = fragment.getHostActivity();
        // Every page writes to the same file name, so only the last chosen image is kept and the
        // saved path never changes.
        File file = new File(activity.getFilesDir(), "wallpaper_background");
        try (InputStream in = activity.getAssets().open("imagebackground/" + fragment.assetImages[position]);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at end of stream. A 0 would also end the loop, but a blocking read
            // into a non-empty buffer does not return 0.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // If the copy fails, no path is saved and only the failure toast shows.
            Toast.makeText(activity, com.dorvetor.lockscreenpasscode.R.string.gallery_load_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        // The preferences are fetched again here and stored on the fragment before the path is
        // written.
        fragment.prefs = activity.getSharedPreferences(ImagePagerFragment.PREFS_NAME, Context.MODE_PRIVATE);
        fragment.prefs.edit().putString("lock_wallpaper_path", file.getAbsolutePath()).apply();
        Toast.makeText(activity, com.dorvetor.lockscreenpasscode.R.string.set_wallpaper_done, Toast.LENGTH_SHORT).show();
    }
}
