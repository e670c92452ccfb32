/*
 * Picks one shared bridge when the class loads. The legacy bridge is used when the SDK level is
 * known and below 34; otherwise, including when the level is unknown, the modern bridge is used.
 */
package unnamed;

public abstract class PlatformBridge {
    public static final Bridge bridge;

    static {
        Bridge modernBridge;
        Integer sdkInt = SdkInfo.SDK_INT;
        if (sdkInt != null && sdkInt.intValue() < 34) {
            modernBridge = new LegacyBridge();
        } else {
            modernBridge = new ModernBridge();
        }
        bridge = modernBridge;
    }

    public PlatformBridge() {}

    public PlatformBridge(int i) {}
}
