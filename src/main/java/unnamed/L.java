package unnamed;

/**
 * The image loader's log (Universal Image Loader's L).
 */
public final class L {
    private L() {
    }

    public static void log(String message, Object... args) {
        com.nostra13.universalimageloader.utils.L.d(message, args);
    }

    public static void warn(String message) {
        com.nostra13.universalimageloader.utils.L.w(message);
    }

    public static void error(Throwable error) {
        com.nostra13.universalimageloader.utils.L.e(error);
    }

    public static void setWriteLogs(boolean writeLogs) {
        com.nostra13.universalimageloader.utils.L.writeDebugLogs(writeLogs);
    }
}
