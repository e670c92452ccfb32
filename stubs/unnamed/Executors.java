// Stand-in for Kotlin's kotlin.collections helpers (listOf, buildList) and the loaders' error helpers,
// which the renamed build folded into one class.
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class Executors {
    /** Marks a value not yet set, so that even a first null counts as a change. */
    public static final Object NOT_SET = new Object();

    private Executors() {
    }

    /** The loaders' status error; see NetworkErrors.httpFailure. */
    public static HttpStatusException statusError(int statusCode, String url, String label, String statusMessage) {
        return NetworkErrors.httpFailure(statusCode, url, label, statusMessage);
    }

    /** The loaders' read failure; see NetworkErrors.wrapIo. */
    public static NetworkException networkError(String url, String label, IOException cause) {
        return NetworkErrors.wrapIo(url, label, cause);
    }

    public static List listOf(Object item) {
        return Collections.singletonList(item);
    }

    public static ListBuilder newArrayList() {
        return new ListBuilder();
    }

    public static SectionList createListBuilder() {
        return new SectionList();
    }

    public static ListBuilder toList(ListBuilder builder) {
        return builder.freeze();
    }

    public static List buildList(ListBuilder builder) {
        return builder.freeze();
    }
}
