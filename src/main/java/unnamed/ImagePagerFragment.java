package unnamed;

import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import java.io.IOException;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

public class ImagePagerFragment extends BaseFragment {
    int position = 0;
    String[] assetImages = null;
    String[] imageUrls;
    DisplayImageOptions imageOptions;
    ProgressBar progressBar;
    public static String PREFS_NAME = "MY_PREFS";
    SharedPreferences prefs;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AssetManager assetsmanager = getHostActivity().getAssets();
        try {
            // list() returns bare file names, not paths, hence the folder prefix added below.
            assetImages = assetsmanager.list("imagebackground");
            Log.d("bbbbbbbbb", "" + assetImages);
        } catch (IOException e) {
            e.printStackTrace();
        }

        imageUrls = new String[assetImages.length];

        for (int i = 0; i < assetImages.length; i++) {
            imageUrls[i] = "assets://imagebackground/" + assetImages[i];
        }
        Log.e("SIZE", "size" + imageUrls.length);

        DisplayImageOptionsBuilder builder;
        builder = new DisplayImageOptionsBuilder();
		builder.imageResForEmptyUri = com.dorvetor.lockscreenpasscode.R.drawable.ic_empty;
		builder.imageResOnFail = com.dorvetor.lockscreenpasscode.R.drawable.ic_error;
		builder.resetViewBeforeLoading = true;
		builder.cacheOnDisk = true;
		// EXACTLY scales decoding to the target view's size instead of the builder's power-of-two
		// default.
		builder.imageScaleType = ImageScaleType.EXACTLY;
		// RGB_565 uses 2 bytes per pixel instead of ARGB_8888's 4, so a 1080×1920 image takes
		// about 4.1 MB rather than 8.3 MB.
		Bitmap.Config config = Bitmap.Config.RGB_565;
		if (config == null) {
			throw new IllegalArgumentException("bitmapConfig can't be null");
		}
		builder.decodingOptions.inPreferredConfig = config;
		builder.considerExifParams = true;
		// Each image fades in over 300 ms when shown.
		builder.displayer = new FadeInBitmapDisplayer(300);
		imageOptions = builder.build();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(com.dorvetor.lockscreenpasscode.R.layout.fr_image_pager, container, false);
        ViewPager pager = (ViewPager) view.findViewById(com.dorvetor.lockscreenpasscode.R.id.pager);
        view.findViewById(com.dorvetor.lockscreenpasscode.R.id.gallery1);
        pager.setAdapter(new ImagePagerAdapter(this));

        return view;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

}
