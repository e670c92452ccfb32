/*
 * Plain constants with no fields. Since they are stored by name, renaming one changes its stored
 * form.
 */
package unnamed;

/** Why a playlist stream's settings cannot be used; stored by name with the stream. */
public enum ErrorCode {
    UNSUPPORTED_MANIFEST_TYPE,
    UNSUPPORTED_DRM_SCHEME,
    UNSUPPORTED_LICENSE_EXPRESSION,
    MALFORMED_CLEARKEY,
    INCOMPLETE_DRM_CONFIGURATION
}
