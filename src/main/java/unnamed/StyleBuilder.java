package unnamed;

/**
 * The saved language code as the rate dialog applies it: "" (the system language) when none was
 * saved. The int argument is the compiler's default-argument mask.
 */
public final class StyleBuilder extends LanguageStore {
    public StyleBuilder(int defaultMask) {
        super(defaultMask);
    }

    public String build() {
        final String code = getLanguageCode();
        // Never returns null: a missing code comes back as an empty string.
        return code == null ? "" : code;
    }
}
