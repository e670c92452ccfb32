/*
 * Supplies a colour on demand as an untyped Object, which callers unbox as an Integer on each
 * read.
 */
package unnamed;

/** Gives a colour (an Integer) when asked, so a view picks up the current theme each time. */
public interface ColorProvider {
    Object get();
}
