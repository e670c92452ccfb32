/*
 * Three named DRM scheme constants with no fields or behaviour.
 */
package unnamed;

public enum DrmScheme {
    WIDEVINE,
    PLAYREADY,
    CLEARKEY
}
