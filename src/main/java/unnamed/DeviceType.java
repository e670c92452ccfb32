/*
 * Enumerates device categories, each with its string value, plus a shared LOOKUP placeholder built
 * once at class load.
 */
package unnamed;

public enum DeviceType {
    TV("tv"),
    TV_NO_LAUNCHER("tv-no-launcher"),
    MOBILE("mobile");
    public static final NullPlaceholder LOOKUP;

    public final String value;

    static {
        LOOKUP = new NullPlaceholder(27);
    }

    DeviceType(String value) {
        this.value = value;
    }
}
