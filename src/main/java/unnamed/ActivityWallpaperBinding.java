/*
 * Inflates activity_wallpaper and finds, once, its back and show-all texts, the pager, the
 * wallpaper list and the ad container; build it only through inflate, then put getRoot() on
 * screen.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dorvetor.lockscreenpasscode.R;

/** View binding of layout activity_wallpaper. */
public final class ActivityWallpaperBinding implements ViewBindingBase {
    public final LinearLayout root;
    public final TextView ivBack;
    public final TextView ivShowAllCategory;
    public final ViewPager2 viewPager;
    public final RecyclerView rvWallpaper;
    public final FrameLayout adContainerView;

    /**
     * Each findViewById gives null for an id missing from the layout, and the fields are never
     * refreshed, so a rebuilt layout needs a new binding.
     */
    private ActivityWallpaperBinding(LinearLayout root) {
        this.root = root;
        this.ivBack = root.findViewById(R.id.ivBack);
        this.ivShowAllCategory = root.findViewById(R.id.ivShowAllCategory);
        this.viewPager = root.findViewById(R.id.viewPager);
        this.rvWallpaper = root.findViewById(R.id.rvWallpaper);
        this.adContainerView = root.findViewById(R.id.adContainerView);
    }

    /**
     * With no parent, the inflater returns the layout's root itself, which must be a LinearLayout
     * or the cast throws.
     */
    public static ActivityWallpaperBinding inflate(LayoutInflater inflater) {
        return new ActivityWallpaperBinding((LinearLayout) inflater.inflate(R.layout.activity_wallpaper, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
