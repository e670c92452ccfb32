package unnamed;

/**
 * What a channel or programme shows as its artwork: an Image (a logo URL to load) or an
 * ArtworkResource (text shown in place of a logo).
 */
public interface ArtworkSource {
}
