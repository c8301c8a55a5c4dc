package unnamed;

/**
 * One row of the language list: the locale code ("" for the system default) and its name.
 */
public final class LanguageItem {
    /**
     * Compared with equals against the selection, so it must not be null.
     */
    public final String code;
    public final String name;

    public LanguageItem(String code, String name) {
        this.code = code;
        this.name = name;
    }
}
