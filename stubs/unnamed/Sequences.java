// Stand-in for Kotlin's kotlin.sequences helpers (SequencesKt), as the renamed build calls them.
package unnamed;

import java.util.List;

public final class Sequences {
    private Sequences() {
    }

    public static List toList(ElementSequence sequence) {
        return SequenceUtils.toList(sequence);
    }
}
