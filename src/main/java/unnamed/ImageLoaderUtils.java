package unnamed;

import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;

/**
 * Universal Image Loader's defaults the app's image loader asks for.
 */
public final class ImageLoaderUtils {
    private ImageLoaderUtils() {
    }

    public static BitmapDisplayer createBitmapDisplayer() {
        // The library's own default displayer, the one a configuration without a displayer of its
        // own gets.
        return DefaultConfigurationFactory.createBitmapDisplayer();
    }
}
