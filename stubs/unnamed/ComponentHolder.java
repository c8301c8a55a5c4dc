/*
 * Stand-in for PRDownloader's configuration holder (com.downloader.internal.ComponentHolder);
 * PRDownloader is served by no registry. It holds the read and connect timeouts in ms, the user
 * agent, the HTTP client and the database helper that MyApplication sets.
 */
package unnamed;

public final class ComponentHolder {
    public static final ComponentHolder INSTANCE = new ComponentHolder();

    /**
     * Zero stays zero here, which HttpURLConnection takes as no timeout; PRDownloader falls back
     * to its default timeouts.
     */
    public int readTimeout;
    public int connectTimeout;
    public String userAgent;
    public DefaultHttpClient httpClient;
    public NoOpsDbHelper dbHelper;
}
