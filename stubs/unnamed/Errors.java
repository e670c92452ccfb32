// Stand-in for Kotlin's precondition helpers (error, require, check) and an insets listener that the
// renamed build folded into one class.
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import java.io.IOException;
import java.util.NoSuchElementException;

public final class Errors implements View.OnApplyWindowInsetsListener {
    public final int kind;

    public Errors(int kind) {
        this.kind = kind;
    }

    /** Pads the view by the system bars, so its content stays clear of them. */
    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        int left;
        int top;
        int right;
        int bottom;
        if (Build.VERSION.SDK_INT >= 30) {
            android.graphics.Insets bars = insets.getInsets(WindowInsets.Type.systemBars());
            left = bars.left;
            top = bars.top;
            right = bars.right;
            bottom = bars.bottom;
        } else {
            left = insets.getSystemWindowInsetLeft();
            top = insets.getSystemWindowInsetTop();
            right = insets.getSystemWindowInsetRight();
            bottom = insets.getSystemWindowInsetBottom();
        }
        view.setPadding(left, top, right, bottom);
        return insets;
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void fail() {
        throw new NoSuchElementException();
    }

    public static void requireFailed(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void checkFailed(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    /** Rejects a malformed zip: throws IOException, undeclared, as Kotlin does. */
    public static void warn(String message) {
        Errors.<RuntimeException>sneakyThrow(new IOException(message));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
