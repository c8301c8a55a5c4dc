/*
 * Stand-in for PRDownloader's DownloadRequestQueue: initialize() makes the queue downloads run on,
 * one at a time in request order.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DownloadRequestQueue {
    public static ExecutorService queue;

    public static synchronized void initialize() {
        if (queue == null) {
            // One thread here; PRDownloader runs several downloads in parallel.
            queue = Executors.newSingleThreadExecutor();
        }
    }
}
