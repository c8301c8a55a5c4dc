package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes background images no larger than the screen needs: the bounds are read first and the
 * image is then sampled down by powers of two.
 */
public final class BitmapLoader {

    /** Root of the shared storage, where the old settings screen keeps its wallpaper folder. */
    public static String storagePath = Environment.getExternalStorageDirectory().getAbsolutePath();

    private BitmapLoader() {
    }

    public static Bitmap loadAsset(Context context, String assetPath, int reqWidth, int reqHeight) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image size and allocates no pixels.
        options.inJustDecodeBounds = true;
        // The bounds pass uses up the stream, so the asset is opened again for the real decode.
        try (InputStream in = context.getAssets().open(assetPath)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        // Example: a 4000x3000 image asked at 1080x720 gives 2 (2000x1500). A sample of 4 would
        // give 1000 wide, below 1080.
        options.inSampleSize = sampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        try (InputStream in = context.getAssets().open(assetPath)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    public static Bitmap loadFile(Context context, Uri uri, int reqWidth, int reqHeight) throws IOException {
        return decodeSampledBitmap(context, uri, reqWidth, reqHeight);
    }

    public static Bitmap decodeSampledBitmap(Context context, Uri uri, int reqWidth, int reqHeight) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Same two passes as loadAsset, and for the same reason the URI is opened twice.
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        options.inSampleSize = sampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    /** The largest power of two that keeps both sides at or above the requested size. */
    private static int sampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int sample = 1;
        // Doubles only while both halved sides still meet the request. An image already at or
        // below the request keeps 1.
        while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        return sample;
    }
}
