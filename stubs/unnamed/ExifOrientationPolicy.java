// Stand-in for Coil's ExifOrientationPolicy: when a decoder reads an image's EXIF orientation
// (never, for the formats in SUPPORTED_MIME_TYPES only, or always).
package unnamed;

public enum ExifOrientationPolicy {
    IGNORE,
    RESPECT_PERFORMANCE,
    RESPECT_ALL
}
