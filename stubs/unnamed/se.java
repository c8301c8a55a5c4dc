/*
 * Stand-in for PRDownloader's DefaultHttpClient (R8 name "se"): downloads a URL to a file on the
 * queue made by bh.a(), with the timeouts and user agent set in ma.f, reporting progress,
 * completion or the error.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class se {

    public interface Listener {
        void onProgress(long downloadedBytes, long totalBytes);

        void onDownloadComplete(File file);

        void onError(Exception error);
    }

    public void download(final String url, final File destination, final Listener listener) {
        bh.a();
        bh.queue.execute(new Runnable() {
            @Override
            public void run() {
                ma config = ma.f;
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setReadTimeout(config.a);
                    connection.setConnectTimeout(config.b);
                    if (config.c != null) {
                        connection.setRequestProperty("User-Agent", config.c);
                    }
                    int status = connection.getResponseCode();
                    if (status / 100 != 2) {
                        throw new IOException("HTTP " + status + " for " + url);
                    }
                    long total = connection.getContentLengthLong();
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = connection.getInputStream();
                         OutputStream out = new FileOutputStream(destination)) {
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            listener.onProgress(done, total);
                        }
                    }
                    listener.onDownloadComplete(destination);
                } catch (Exception e) {
                    destination.delete();
                    listener.onError(e);
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        });
    }
}
