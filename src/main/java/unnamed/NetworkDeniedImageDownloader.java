package unnamed;

import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.io.IOException;
import java.io.InputStream;

/**
 * The downloader used when network downloads are denied: web images fail, other sources (assets,
 * files, content) go through the wrapped downloader (as in Universal Image Loader, where this
 * class is private to its configuration).
 */
public final class NetworkDeniedImageDownloader implements ImageDownloader {
    private final ImageDownloader wrapped;

    public NetworkDeniedImageDownloader(ImageDownloader wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public InputStream getStream(String imageUri, Object extra) throws IOException {
        // Only HTTP and HTTPS are refused here; every other scheme that Scheme.ofUri reports goes
        // to the wrapped downloader unchanged.
        switch (Scheme.ofUri(imageUri)) {
            case HTTP:
            case HTTPS:
                // This is unchecked, not an IOException, so a caller that catches only IOException
                // will not catch it.
                throw new IllegalStateException();
            default:
                return wrapped.getStream(imageUri, extra);
        }
    }
}
