/*
 * Holds one fixed integer index on top of the base element type.
 */
package unnamed;

public final class IndexedElement extends BaseElement {
    public final int index;

    public IndexedElement(int index) {
        this.index = index;
    }
}
