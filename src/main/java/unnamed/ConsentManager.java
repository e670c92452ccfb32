/*
 * A singleton whose currentState reads consent straight from DiagnosticsManager on every call and
 * keeps no copy.
 */
package unnamed;

public final class ConsentManager {
    public static final ConsentManager INSTANCE = new ConsentManager();

    private ConsentManager() {
    }

    public static ConsentState currentState() {
        return DiagnosticsManager.getConsentState();
    }
}
