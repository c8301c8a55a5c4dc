package unnamed;

import kotlin.text.CharsKt;

/**
 * Kotlin's radix check before a decimal digit() call (kotlin.text.checkRadix(10)).
 */
public final class RadixCheck {
    private RadixCheck() {
    }

    public static void verify() {
        // Radix 10 lies within the allowed 2 to 36, so this call always returns normally.
        CharsKt.checkRadix(10);
    }
}
