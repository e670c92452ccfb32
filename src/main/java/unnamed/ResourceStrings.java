/*
 * Formats a string resource with its arguments by passing them to Context.getString.
 */
package unnamed;

import android.content.Context;

/** A string resource filled with its format arguments. */
public final class ResourceStrings {
    private ResourceStrings() {
    }

    public static String format(int resId, Context context, Object... args) {
        return context.getString(resId, args);
    }
}
