// Stand-in for Guava's UnmodifiableIterator: an iterator that refuses removal (UnmodifiableListIterator is one).
package unnamed;

import java.util.Iterator;

public interface UnmodifiableIterator extends Iterator {
}
