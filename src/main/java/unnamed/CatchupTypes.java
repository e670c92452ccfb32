/*
 * Static catch-up helpers, where resolve hands the raw value straight to
 * CatchupTemplateParser.detectTemplate.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class CatchupTypes {
    /** The catch-up modes CatchupUrlResolver can build a URL for. */
    public static final List DEFAULT_TYPES = Collections.unmodifiableList(Arrays.asList("default", "append"));

    private CatchupTypes() {
    }

    /**
     * Adds nothing to the parser call, so a value with no known token style gives UNSUPPORTED.
     */
    public static CatchupTemplateType resolve(String rawValue) {
        return CatchupTemplateParser.detectTemplate(rawValue);
    }
}
