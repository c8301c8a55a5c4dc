/*
 * Process-wide entry point that holds one configuration and engine and forwards display requests
 * to Universal Image Loader's singleton. init must succeed with a non-null configuration before
 * displayImage is called. The first display then initialises the library from this configuration,
 * using the ImageView's context.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.utils.L;

public class ImageLoader {

	public static final String TAG = ImageLoader.class.getSimpleName();

	/**
	 * Volatile so the double-checked locking below never hands another thread a partly built
	 * instance.
	 */
	private static volatile ImageLoader instance;

	public ImageLoaderConfiguration configuration;
	public ImageLoaderEngine engine;

	public final SimpleImageLoadingListener defaultListener = new SimpleImageLoadingListener();

	protected ImageLoader() {
	}

	/**
	 * 单例
	 * 
	 * @return {@link ImageLoader} instance
	 */
	public static ImageLoader getInstance() {
		// The unlocked check skips locking once the instance exists; the locked recheck stops two
		// racing threads from both constructing one.
		if (instance == null) {
			synchronized (ImageLoader.class) {
				if (instance == null) {
					instance = new ImageLoader();
				}
			}
		}
		return instance;
	}

	public final synchronized void init(ImageLoaderConfiguration configuration) {
		if (configuration == null) {
			throw new IllegalArgumentException(
					"ImageLoader configuration can not be initialized with null");
		}
		// A second init keeps the first configuration and engine and only logs a warning.
		if (this.configuration == null) {
			L.d("Initialize ImageLoader with configuration");
			engine = new ImageLoaderEngine(configuration);
			this.configuration = configuration;
		} else {
			L.w("Try to initialize ImageLoader which had already been initialized before. "
					+ "To re-init ImageLoader with new configuration call ImageLoader.destroy() at first.");
		}
	}

	public static Handler createHandler(DisplayImageOptions options) {
		Handler handler = options.handler;
		// Sync loading gets no handler. Otherwise a handler from the options wins. A call on the
		// main thread with none set gets a new main-looper Handler. Off the main thread with none
		// set, the result is null.
		if (options.syncLoading) {
			handler = null;
		} else if (handler == null && Looper.myLooper() == Looper.getMainLooper()) {
			handler = new Handler();
		}
		return handler;
	}

	/**
	 * Shows the image at uri in imageView through Universal Image Loader, set up once from this
	 * loader's configuration.
	 */
	public final void displayImage(String uri, android.widget.ImageView imageView, DisplayImageOptions options,
			com.nostra13.universalimageloader.core.listener.ImageLoadingListener listener) {
		if (configuration == null) {
			throw new IllegalStateException("ImageLoader must be init with configuration before using");
		}
		com.nostra13.universalimageloader.core.ImageLoader loader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
		synchronized (this) {
			// Checked under this object's lock so two first displays can't both call init on the
			// library.
			if (!loader.isInited()) {
				loader.init(configuration.toLibraryConfiguration(imageView.getContext()));
			}
		}
		// Null options stay null instead of being converted.
		loader.displayImage(uri, imageView, options == null ? null : options.toLibraryOptions(), listener);
	}
}
