/*
 * Stand-in for PRDownloader's DownloadRequestQueue (R8 name "bh"): a() makes the queue downloads
 * run on, one at a time in request order.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class bh {
    public static ExecutorService queue;

    public static synchronized void a() {
        if (queue == null) {
            queue = Executors.newSingleThreadExecutor();
        }
    }
}
