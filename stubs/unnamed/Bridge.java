// The platform bridge PlatformBridge picks once for the running SDK level.
package unnamed;

public interface Bridge {
    /** The SDK level the bridge was made for: 34 and above for the modern one. */
    boolean isModern();
}
