package unnamed;

import com.dorvetor.lockscreenpasscode.R;

/**
 * The app's styleable attribute sets, under the name the custom views use.
 */
public final class Styleables {
    private Styleables() {
    }

    /**
     * This is the same array object as the R entry, not a copy.
     */
    public static final int[] GradientBorderImageView = R.styleable.GradientBorderImageView;
}
