/*
 * Holds scan state: a position from 0, a count, an entries list, and the ':' and '*' splitters.
 */
package unnamed;

import java.util.ArrayList;

public final class TokenScanner {
    public static final PaintSpec colonSplitter = PaintSpec.of(':');
    public static final PaintSpec starSplitter = PaintSpec.of('*');
    public int count;
    public final ArrayList entries = new ArrayList();
    public int position = 0;
}
