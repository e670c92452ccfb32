/*
 * Mirrors ContainerType's constants by name and converts between the two enums.
 */
package unnamed;

/** The stream kinds under the name the probing code uses; the same constants as ContainerType. */
public enum StreamType {
    PROGRESSIVE,
    HLS,
    DASH,
    RTSP,
    RTMP,
    RTP,
    UDP,
    MMS;

    public ContainerType toContainerType() {
        // Converts by constant name, so both enums must keep the same names or valueOf throws
        // IllegalArgumentException; a null type maps to null.
        return ContainerType.valueOf(name());
    }

    public static StreamType of(ContainerType type) {
        return type == null ? null : valueOf(type.name());
    }
}
