/*
 * Atom that holds a format and reports the same fixed type constant for every instance.
 */
package unnamed;

public final class TypedAtom implements Atom {
    public final Format2 content;

    public TypedAtom(final Format2 content) {
        this.content = content;
    }

    @Override
    public final int getType() {
        return 1718776947;
    }
}
