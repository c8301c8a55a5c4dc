/*
 * Stand-in for PRDownloader's DefaultHttpClient: downloads a URL to a file on the queue made by
 * DownloadRequestQueue.initialize(), with the timeouts and user agent set in ComponentHolder,
 * reporting progress, completion or the error.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Unlike PRDownloader, whose DefaultHttpClient only opens the connection and serves the response
 * code, length and stream to its download task, this stub does the whole download itself, from
 * request to writing the file and calling the listener.
 */
public final class DefaultHttpClient {

    public interface Listener {
        void onProgress(long downloadedBytes, long totalBytes);

        void onDownloadComplete(File file);

        void onError(Exception error);
    }

    public void download(final String url, final File destination, final Listener listener) {
        DownloadRequestQueue.initialize();
        DownloadRequestQueue.queue.execute(new Runnable() {
            @Override
            public void run() {
                ComponentHolder config = ComponentHolder.INSTANCE;
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setReadTimeout(config.readTimeout);
                    connection.setConnectTimeout(config.connectTimeout);
                    if (config.userAgent != null) {
                        connection.setRequestProperty("User-Agent", config.userAgent);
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
