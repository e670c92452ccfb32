/*
 * Builds a Lifecycle whose map starts as a copy of another's entries.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class LinkedMapCopy extends Lifecycle {
   public LinkedMapCopy(Lifecycle source) {
      super(0);
      ((LinkedHashMap) this.map).putAll((LinkedHashMap) source.map);
   }
}
