/*
 * Immutable set of image display settings copied from a DisplayImageOptionsBuilder, created only
 * through the builder's build() call, which uses the package-visible two-argument constructor.
 * ImageLoader.createHandler reads handler and syncLoading from it. toLibraryOptions turns it into
 * Universal Image Loader's own options object, which is what ImageLoader.displayImage actually
 * passes to the library.
 */
package unnamed;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.process.BitmapProcessor;

import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;

public final class DisplayImageOptions {
	public final int imageResOnLoading;
	public final int imageResForEmptyUri;
	final int imageResOnFail;
	public final Drawable imageOnLoading;
	public final Drawable imageForEmptyUri;
	final Drawable  imageOnFail;
	public final boolean resetViewBeforeLoading;
	final boolean cacheInMemory;
	final boolean cacheOnDisk;
	public final ImageScaleType imageScaleType;
	public final BitmapFactory.Options decodingOptions;
	final int delayBeforeLoading;
	public final boolean considerExifParams;
	public final Object extraForDownloader;
	final BitmapProcessor preProcessor;
	final BitmapProcessor postProcessor;
	public final BitmapDisplayer displayer;
	/**
	 * When null, ImageLoader.createHandler makes a new Handler, but only if it is called on the
	 * main thread.
	 */
	final Handler handler;
	/**
	 * When true, ImageLoader.createHandler returns no handler at all, even if one is set above.
	 */
	public final boolean syncLoading;

	/**
	 * Copies each builder field once, so later field changes on the builder don't reach this
	 * object; decodingOptions is a reference, though, so edits to that same Options object still
	 * show through.
	 */
	private DisplayImageOptions(DisplayImageOptionsBuilder builder) {
		imageResOnLoading = builder.imageResOnLoading;
		imageResForEmptyUri = builder.imageResForEmptyUri;
		imageResOnFail = builder.imageResOnFail;
		imageOnLoading = builder.imageOnLoading;
		imageForEmptyUri = builder.imageForEmptyUri;
		imageOnFail = builder.imageOnFail;
		resetViewBeforeLoading = builder.resetViewBeforeLoading;
		cacheInMemory = builder.cacheInMemory;
		cacheOnDisk = builder.cacheOnDisk;
		imageScaleType = builder.imageScaleType;
		decodingOptions = builder.decodingOptions;
		delayBeforeLoading = builder.delayBeforeLoading;
		considerExifParams = builder.considerExifParams;
		extraForDownloader = builder.extraForDownloader;
		preProcessor = builder.preProcessor;
		postProcessor = builder.postProcessor;
		displayer = builder.displayer;
		handler = builder.handler;
		syncLoading = builder.syncLoading;
	}

	/**
	 * The byte argument is ignored; it only selects this package-visible overload, leaving the
	 * one-argument constructor private.
	 */
	DisplayImageOptions(DisplayImageOptionsBuilder builder, byte marker) {
		this(builder);
	}

	/**
	 * The builder leaves postProcessor null by default, so this is false unless a processor was
	 * set before build().
	 */
	public final boolean hasPostProcessor() {
		return postProcessor != null;
	}

	/**
	 * The same settings as Universal Image Loader's own options, for its public display call.
	 */
	public final com.nostra13.universalimageloader.core.DisplayImageOptions toLibraryOptions() {
		// A new library options object is built on every call, so each ImageLoader.displayImage
		// call creates one.
		return new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
				.showImageOnLoading(imageResOnLoading).showImageOnLoading(imageOnLoading)
				.showImageForEmptyUri(imageResForEmptyUri).showImageForEmptyUri(imageForEmptyUri)
				.showImageOnFail(imageResOnFail).showImageOnFail(imageOnFail)
				.resetViewBeforeLoading(resetViewBeforeLoading).cacheInMemory(cacheInMemory).cacheOnDisk(cacheOnDisk)
				.imageScaleType(imageScaleType).decodingOptions(decodingOptions).delayBeforeLoading(delayBeforeLoading)
				.considerExifParams(considerExifParams).extraForDownloader(extraForDownloader)
				.preProcessor(preProcessor).postProcessor(postProcessor).displayer(displayer).handler(handler).build();
	}
}
