/*
 * An Action that carries a locale tag, with equality and hash taken from the tag alone.
 */
package unnamed;

/** Sets the app language by its tag. */
public final class SetAppLocale implements Action {
    public final String localeTag;

    public SetAppLocale(String localeTag) {
        this.localeTag = localeTag;
    }

    @Override
    public boolean equals(Object o) {
        // Objects.equals lets two null tags match. Because the class is final, instanceof is
        // enough to rule out subclasses.
        return o instanceof SetAppLocale && java.util.Objects.equals(localeTag, ((SetAppLocale) o).localeTag);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(localeTag);
    }
}
