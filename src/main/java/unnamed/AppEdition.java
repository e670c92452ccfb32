/*
 * Reports a fixed device type; the result never depends on any runtime check.
 */
package unnamed;

public final class AppEdition {
    private AppEdition() {
    }

    /** The edition this build is made for: the TV edition. */
    public static DeviceType installed() {
        return DeviceType.TV;
    }
}
