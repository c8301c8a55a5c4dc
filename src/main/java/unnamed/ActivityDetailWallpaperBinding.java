/*
 * Wraps the inflated activity_detail_wallpaper tree and looks up its back text, pager and
 * set-wallpaper text once, so a screen can reach them as fields; call inflate, then put getRoot()
 * on screen.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.dorvetor.lockscreenpasscode.R;

/** View binding of layout activity_detail_wallpaper. */
public final class ActivityDetailWallpaperBinding implements ViewBindingBase {
    public final FrameLayout root;
    public final TextView ivBack;
    public final ViewPager2 viewPager;
    public final TextView tvSetWallpaper;

    private ActivityDetailWallpaperBinding(FrameLayout root) {
        this.root = root;
        this.ivBack = root.findViewById(R.id.ivBack);
        this.viewPager = root.findViewById(R.id.viewPager);
        this.tvSetWallpaper = root.findViewById(R.id.tvSetWallpaper);
    }

    /**
     * Inflated with no parent, so the inflater returns the layout's own root, and the cast throws
     * if that root is not a FrameLayout.
     */
    public static ActivityDetailWallpaperBinding inflate(LayoutInflater inflater) {
        return new ActivityDetailWallpaperBinding((FrameLayout) inflater.inflate(R.layout.activity_detail_wallpaper, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
