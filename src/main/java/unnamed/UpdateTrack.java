/*
 * Two fixed tracks; id is the lowercase name sent to the service and also part of the
 * ignored-version preference key.
 */
package unnamed;

/** The release track an update check asks for; id is the service's name for it. */
public enum UpdateTrack {
    STABLE("stable"),
    BETA("beta");

    public final String id;

    UpdateTrack(String id) {
        this.id = id;
    }
}
