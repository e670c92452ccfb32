// Stand-in for androidx.core's WindowInsetsCompat implementations that wrap platform insets; two
// are equal when they wrap equal platform insets.
package unnamed;

import android.view.WindowInsets;

import java.util.Objects;

public class ImplWithInsets extends ImplBase {
    public final WindowInsets insets;

    public ImplWithInsets(WindowInsetsCompat host, WindowInsets insets) {
        super(host);
        this.insets = insets;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof ImplWithInsets && Objects.equals(insets, ((ImplWithInsets) other).insets);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(insets);
    }
}
