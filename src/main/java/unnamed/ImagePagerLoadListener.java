package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * A gallery page's load: its spinner shows while the image loads and hides when it is shown or
 * failed; a failure is also told in a toast.
 */
final class ImagePagerLoadListener extends SimpleImageLoadingListener {
    private final ImagePagerAdapter adapter;
    // the page being built is the last one the adapter gave the fragment
    private final ProgressBar spinner;

    ImagePagerLoadListener(ImagePagerAdapter adapter) {
        this.adapter = adapter;
        // The spinner is taken once here; a listener made after the next page is built would point
        // at that page's spinner.
        this.spinner = adapter.pagerFragment.progressBar;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        spinner.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        Toast.makeText(adapter.pagerFragment.getHostActivity(), com.dorvetor.lockscreenpasscode.R.string.gallery_load_failed,
                Toast.LENGTH_SHORT).show();
        // Hidden on failure too, so a failed page never keeps its spinner.
        spinner.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        spinner.setVisibility(View.GONE);
    }
}
