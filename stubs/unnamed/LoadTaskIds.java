// Stand-in for Media3's LoadEventInfo id source: every load gets the next id.
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class LoadTaskIds {
    public static final AtomicLong nextId = new AtomicLong();

    private LoadTaskIds() {
    }
}
