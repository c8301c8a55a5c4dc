package unnamed;

import com.nostra13.universalimageloader.core.process.BitmapProcessor;

/**
 * The image loader's bitmap processor (Universal Image Loader's BitmapProcessor) under the name the
 * loader copy uses.
 */
public interface CacheKeyGenerator extends BitmapProcessor {
}
