// Stand-in for two small helpers the renamed build merged: a formatted string resource
// (Context.getString with one argument) and Kotlin's string template "prefix" + value.
package unnamed;

import android.content.Context;

public final class StringResources {
    private StringResources() {
    }

    public static String formatString(int resId, Context context, Object arg) {
        return context.getString(resId, arg);
    }

    public static String concat(int value, String prefix) {
        return prefix + value;
    }
}
