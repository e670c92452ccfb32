/*
 * An immutable holder whose three fields are set once in the constructor. It does no validation or
 * conversion and has no equals, so instances compare by identity.
 */
package unnamed;

/** What a stream variant declares about its content before any probe: address, manifest and container kind. */
public final class ContentInfo {
    public final String url;
    public final ManifestType manifestType;
    public final ContainerType containerType;

    public ContentInfo(String url, ManifestType manifestType, ContainerType containerType) {
        this.url = url;
        this.manifestType = manifestType;
        this.containerType = containerType;
    }
}
