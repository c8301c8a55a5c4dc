package unnamed;

import androidx.viewpager.widget.PagerAdapter;

/**
 * AndroidX's ViewPager adapter, the base of the gallery's pager adapter.
 */
public abstract class PagerAdapterBase extends PagerAdapter {
}
