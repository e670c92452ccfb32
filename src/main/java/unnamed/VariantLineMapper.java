/*
 * A stateless singleton callback that strips leading and trailing whitespace from one line with
 * Kotlin's trim.
 */
package unnamed;

import kotlin.text.StringsKt;

/** Trims each line of a master playlist. */
public final class VariantLineMapper implements ActionCallback {
    public static final VariantLineMapper INSTANCE = new VariantLineMapper();

    @Override
    public Object invoke(Object line) {
        // A non-String argument throws ClassCastException.
        return StringsKt.trim((String) line).toString();
    }
}
