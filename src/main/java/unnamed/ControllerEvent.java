/*
 * Both fields are required: the constructor throws NullPointerException on a null key or press
 * type before storing either. Equality compares both fields by reference, and the hash is the
 * key's hash times 31 plus the press type's hash.
 */
package unnamed;

/** A finished press of a remote key in playback: the key and whether it was a single, double or long press. */
public final class ControllerEvent {
    public final RemoteKey key;
    public final PressType pressType;

    public ControllerEvent(RemoteKey key, PressType pressType) {
        key.getClass();
        pressType.getClass();
        this.key = key;
        this.pressType = pressType;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ControllerEvent && ((ControllerEvent) o).key == key && ((ControllerEvent) o).pressType == pressType;
    }

    @Override
    public int hashCode() {
        return key.hashCode() * 31 + pressType.hashCode();
    }

    @Override
    public String toString() {
        return "ControllerEvent(key=" + key + ", pressType=" + pressType + ")";
    }
}
