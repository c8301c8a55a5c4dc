package unnamed;

import com.nostra13.universalimageloader.core.assist.FlushedInputStream;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.io.IOException;
import java.io.InputStream;

/**
 * The downloader used on a slow network: web image streams are read through FlushedInputStream
 * (as in Universal Image Loader, where this class is private to its configuration).
 */
public final class SlowNetworkImageDownloader implements ImageDownloader {
    private final ImageDownloader wrapped;

    public SlowNetworkImageDownloader(ImageDownloader wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public InputStream getStream(String imageUri, Object extra) throws IOException {
        // The wrapped downloader opens the stream first, so its IOException passes through
        // unchanged.
        InputStream stream = wrapped.getStream(imageUri, extra);
        switch (Scheme.ofUri(imageUri)) {
            case HTTP:
            case HTTPS:
                // FlushedInputStream makes skip() move forward fully, which bitmap decoding on
                // slow streams needs.
                return new FlushedInputStream(stream);
            default:
                // Other schemes are local and pass through as they are.
                return stream;
        }
    }
}
