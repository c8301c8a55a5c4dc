package unnamed;

/**
 * The locale codes the language screen offers after "System default".
 */
public final class Languages {
    public static final Languages INSTANCE = new Languages();
    public static final String[] codes = {"en", "vi", "es", "fr", "de", "pt", "ru", "hi", "in", "ja", "ko", "zh", "tr", "ar"};

    private Languages() {
    }
}
