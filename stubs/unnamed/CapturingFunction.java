// Stand-in for a Kotlin lambda that captures one value, which the renamed build made a class; kind
// picks the body.
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

public final class CapturingFunction implements ActionCallback {
    public final int kind;
    public final Object captured;

    public CapturingFunction(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 7) {
            // Keeps the networks the connectivity manager still knows (it has capabilities for).
            return Boolean.valueOf(((ConnectivityManager) captured).getNetworkCapabilities((Network) value) != null);
        }
        throw new IllegalStateException("CapturingFunction kind " + kind);
    }
}
