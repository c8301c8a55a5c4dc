/*
 * Mutable holder of display settings whose public fields callers set directly before build()
 * snapshots them into a DisplayImageOptions. Defaults are power-of-two sampling, no memory or disk
 * caching, no placeholders, a displayer from ImageLoaderUtils, and decoding options marked
 * purgeable.
 */
package unnamed;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.process.BitmapProcessor;

import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;

public final class DisplayImageOptionsBuilder {
	int imageResOnLoading = 0;
	public int imageResForEmptyUri = 0;
	public int imageResOnFail = 0;
	Drawable imageOnLoading = null;
	Drawable imageForEmptyUri = null;
	Drawable imageOnFail = null;
	public boolean resetViewBeforeLoading = false;
	boolean cacheInMemory = false;
	public boolean cacheOnDisk = false;
	public ImageScaleType imageScaleType = ImageScaleType.IN_SAMPLE_POWER_OF_2;
	/**
	 * One Options object per builder; every DisplayImageOptions built from this builder shares it.
	 */
	public BitmapFactory.Options decodingOptions = new BitmapFactory.Options();
	int delayBeforeLoading = 0;
	public boolean considerExifParams = false;
	Object extraForDownloader = null;
	BitmapProcessor preProcessor = null;
	BitmapProcessor postProcessor = null;
	public BitmapDisplayer displayer = ImageLoaderUtils
			.createBitmapDisplayer();
	Handler handler = null;
	boolean syncLoading = false;

	public DisplayImageOptionsBuilder(){
		// Both flags let the platform reclaim decoded bitmap memory; they are deprecated and
		// ignored on newer Android releases.
		decodingOptions.inPurgeable = true;
		decodingOptions.inInputShareable = true;
	}
	public final DisplayImageOptions build() {
		// The byte 0 only picks the package-visible constructor overload.
		return new DisplayImageOptions(this, (byte) 0);
	}

}
