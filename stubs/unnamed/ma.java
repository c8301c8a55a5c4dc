/*
 * Stand-in for PRDownloader's configuration holder (com.downloader.internal.ComponentHolder, R8
 * name "ma"); PRDownloader is served by no registry. Fields: a = read timeout ms, b = connect
 * timeout ms, c = user agent, d = HTTP client, e = database helper.
 */
package unnamed;

public final class ma {
    public static final ma f = new ma();

    public int a;
    public int b;
    public String c;
    public se d;
    public fe0 e;
}
