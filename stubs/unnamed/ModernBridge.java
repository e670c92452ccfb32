// The platform bridge for SDK level 34 and above, and for an unknown level.
package unnamed;

public final class ModernBridge implements Bridge {
    @Override
    public boolean isModern() {
        return true;
    }
}
