// Stand-in for one of the renamed build's merged lambda classes (Kotlin's distinct() identity key and
// filterNotNull() test, and the Xtream query's name=value formatter); kind picks the lambda.
package unnamed;

import android.net.Uri;

public final class SizeLimit implements ActionCallback {
    public final int kind;

    public SizeLimit(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 2:
                return value;
            case 3:
                return value == null;
            case 8:
                Pair2 pair = (Pair2) value;
                return pair.first + "=" + Uri.encode(String.valueOf(pair.second));
            default:
                throw new IllegalStateException("Unknown lambda kind " + kind);
        }
    }
}
