// Stand-in for Guava's UnmodifiableIterator under the renamed build's short name: an iterator that
// refuses removal (UnmodifiableListIterator is one).
package unnamed;

import java.util.Iterator;

public interface sl0 extends Iterator {
}
