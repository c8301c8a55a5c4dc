package unnamed;

/**
 * The locale codes the language screen offers after "System default": the languages the app
 * ships texts for (res/values, values-vi, values-es, values-fr).
 */
public final class Languages {
    public static final Languages INSTANCE = new Languages();
    /**
     * Each code needs a matching values folder, or that language shows the default texts.
     */
    public static final String[] codes = {"en", "vi", "es", "fr"};

    private Languages() {
    }
}
