// The platform bridge for SDK levels below 34.
package unnamed;

public final class LegacyBridge implements Bridge {
    @Override
    public boolean isModern() {
        return false;
    }
}
