/*
 * ViewPager adapter with one page per entry in the fragment's imageUrls. Each page is inflated
 * from item_pager_image, its ImageView is filled through the shared ImageLoader with the
 * fragment's options, and its button gets a WallpaperClickListener for that position. The inflated
 * page view is also the key object returned to the pager, which is why isViewFromObject compares
 * by equality and destroyItem removes the object as a View.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class ImagePagerAdapter extends PagerAdapterBase {

	ImagePagerFragment pagerFragment;
	ImagePagerAdapter(ImagePagerFragment pagerFragment) {
		super();
		this.pagerFragment = pagerFragment;
		// The fragment's host activity must be available when the adapter is constructed, since
		// the inflater comes from it.
		this.inflater = LayoutInflater.from(pagerFragment.getHostActivity());
	}

	private LayoutInflater inflater;

	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public final int getCount() {
		// Page count follows the array length; with no assets it is 0, and no page is ever
		// instantiated.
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
		// Each new page overwrites the fragment's progressBar, so it points at the most recently
		// instantiated page, which need not be the visible one.
		pagerFragment.progressBar = (ProgressBar) imageLayout
				.findViewById(com.dorvetor.lockscreenpasscode.R.id.loading);

		// Display the image through the shared image loader, inlined
		ImageLoader imageLoader = ImageLoader.getInstance();
		String uri = pagerFragment.imageUrls[position];
		DisplayImageOptions options = pagerFragment.imageOptions;
		SimpleImageLoadingListener listener = new ImagePagerLoadListener(this);
		imageLoader.displayImage(uri, imageView, options, listener);
		setwallpaper.setOnClickListener(new WallpaperClickListener(this, position));
		view.addView(imageLayout, 0);
		return imageLayout;
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		return view.equals(object);
	}
}
