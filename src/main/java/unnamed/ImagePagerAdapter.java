package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

/**
 * One page per entry in the fragment's imageUrls; each page holds the image, a set-wallpaper
 * button and a loading spinner.
 */
final class ImagePagerAdapter extends PagerAdapterBase {

	ImagePagerFragment pagerFragment;
	ImagePagerAdapter(ImagePagerFragment pagerFragment) {
		super();
		this.pagerFragment = pagerFragment;
		this.inflater = LayoutInflater.from(pagerFragment.getHostActivity());
	}

	private LayoutInflater inflater;

	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public final int getCount() {
		// The page count is fixed by the asset listing made in the fragment's onCreate.
		return pagerFragment.imageUrls.length;
	}

	@Override
	public final Object instantiateItem(ViewGroup view, final int position) {
		View imageLayout = inflater.inflate(
				com.dorvetor.lockscreenpasscode.R.layout.item_pager_image,
				view, false);
		assert imageLayout != null;
		ImageView imageView = (ImageView) imageLayout
				.findViewById(com.dorvetor.lockscreenpasscode.R.id.image);
		Button setwallpaper = (Button) imageLayout.findViewById(com.dorvetor.lockscreenpasscode.R.id.setwallpaper);
		// Every page built overwrites this field, so it holds the spinner of the most recently
		// instantiated page.
		pagerFragment.progressBar = (ProgressBar) imageLayout
				.findViewById(com.dorvetor.lockscreenpasscode.R.id.loading);

		// Display the image through the shared image loader, inlined
		ImageLoader imageLoader = ImageLoader.getInstance();
		String uri = pagerFragment.imageUrls[position];
		DisplayImageOptions options = pagerFragment.imageOptions;
		SimpleImageLoadingListener listener = new ImagePagerLoadListener(this);
		ImageAware imageAware = new ImageViewAware(imageView);
		// The singleton must have been given a configuration through init before any display.
		if (imageLoader.configuration == null) {
			throw new IllegalStateException("ImageLoader must be init with configuration before using");
		}
		if (listener == null) {
			listener = imageLoader.defaultListener;
		}
		if (options == null) {
			options = imageLoader.configuration.defaultOptions;
		}
		// A null or empty URI cancels any pending task for this view and shows the empty-URI
		// image; a nonzero resource id wins over the drawable.
		if (TextUtils.isEmpty(uri)) {
			imageLoader.engine.cancelDisplayTaskFor(imageAware);
			imageAware.getWrappedView();
			if (options.imageForEmptyUri != null || options.imageResForEmptyUri != 0) {
				Resources resources = imageLoader.configuration.resources;
				imageAware.setImageDrawable(options.imageResForEmptyUri != 0
						? resources.getDrawable(options.imageResForEmptyUri) : options.imageForEmptyUri);
			} else {
				imageAware.setImageDrawable((Drawable) null);
			}
			imageAware.getWrappedView();
			// Completion is reported even though nothing was loaded.
			listener.onLoadingComplete();
		} else {
			ImageLoaderConfiguration configuration = imageLoader.configuration;
			DisplayMetrics displayMetrics = configuration.resources.getDisplayMetrics();
			int maxWidth = configuration.maxImageWidthForMemoryCache;
			// Non-positive limits fall back to the screen size. The builder always yields 0, so on
			// a 1080x1920 screen the bound is 1080x1920.
			int width = maxWidth <= 0 ? displayMetrics.widthPixels : maxWidth;
			int maxHeight = configuration.maxImageHeightForMemoryCache;
			int height = maxHeight <= 0 ? displayMetrics.heightPixels : maxHeight;
			ImageSize targetSize = ImageSizeUtils.defineTargetSizeForView(imageAware, new ImageSize(width, height));
			// The key depends on both the URI and the target size.
			String memoryCacheKey = ImageLoaderUtils.generateKey(uri, targetSize);
			// Records the key this view is now expected to show, under the view's id.
			imageLoader.engine.cacheKeys.put(imageAware.getId(), memoryCacheKey);
			imageAware.getWrappedView();
			Bitmap bitmap = imageLoader.configuration.bitmapCache.get(memoryCacheKey);
			// A recycled bitmap cannot be drawn, so it counts as a cache miss.
			if (bitmap != null && !bitmap.isRecycled()) {
				L.log("Load image from memory cache [%s]", memoryCacheKey);
				// With a post-processor, even a cached bitmap goes through a processing task, run
				// inline or on the cached-image executor.
				if (options.hasPostProcessor()) {
					ImageLoadingInfo info = new ImageLoadingInfo(uri, imageAware, targetSize, memoryCacheKey, options,
							listener, null, imageLoader.engine.getLockForUri(uri));
					ProcessAndDisplayImageTask task = new ProcessAndDisplayImageTask(imageLoader.engine, bitmap, info,
							ImageLoader.createHandler(options));
					if (options.syncLoading) {
						task.run();
					} else {
						ImageLoaderEngine engine = imageLoader.engine;
						// The engine's executors are created lazily, right before their first use.
						engine.initExecutorsIfNeeded();
						engine.cachedImageExecutor.execute(task);
					}
				} else {
					// Without a post-processor, the cached bitmap is displayed at once on the
					// calling thread.
					options.displayer.display(bitmap, imageAware, LoadedFrom.MEMORY_CACHE);
					imageAware.getWrappedView();
					listener.onLoadingComplete();
				}
			} else {
				// On a cache miss, the loading image is shown if set; otherwise the view is
				// cleared if resetViewBeforeLoading is on.
				if (options.imageOnLoading != null || options.imageResOnLoading != 0) {
					Resources resources = imageLoader.configuration.resources;
					imageAware.setImageDrawable(options.imageResOnLoading != 0
							? resources.getDrawable(options.imageResOnLoading) : options.imageOnLoading);
				} else if (options.resetViewBeforeLoading) {
					imageAware.setImageDrawable((Drawable) null);
				}
				ImageLoadingInfo info = new ImageLoadingInfo(uri, imageAware, targetSize, memoryCacheKey, options,
						listener, null, imageLoader.engine.getLockForUri(uri));
				LoadAndDisplayImageTask task = new LoadAndDisplayImageTask(imageLoader.engine, info,
						ImageLoader.createHandler(options));
				if (options.syncLoading) {
					task.run();
				} else {
					ImageLoaderEngine engine = imageLoader.engine;
					// Asynchronous loads are handed to taskDistributor wrapped in a submitter, so
					// the task is not run directly here.
					engine.taskDistributor.execute(new DisplayTaskSubmitter(engine, task));
				}
			}
		}
		// The button keeps this page's position, not the pager's current item.
		setwallpaper.setOnClickListener(new WallpaperClickListener(this, position));
		view.addView(imageLayout, 0);
		return imageLayout;
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself, so a page is matched to its key by
		// equality with that view.
		return view.equals(object);
	}
}
