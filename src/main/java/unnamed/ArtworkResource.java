/*
 * A value holding the words shown in place of a logo. Equality and hashing use the text alone, so
 * text must not be null, because equals and hashCode call its methods directly.
 */
package unnamed;

/** Text artwork: the words shown where no logo image is loaded. */
public final class ArtworkResource implements ArtworkSource {
    public final String text;

    public ArtworkResource(String text) {
        this.text = text;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ArtworkResource && text.equals(((ArtworkResource) other).text);
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }

    @Override
    public String toString() {
        return "ArtworkResource(text=" + text + ")";
    }
}
