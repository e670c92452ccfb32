/*
 * Acts as an action that carries a remote key, with value equality based on that key.
 */
package unnamed;

public final class OpenPlaybackKeymapKey implements Action
{
    public final RemoteKey key;
    
    public OpenPlaybackKeymapKey(final RemoteKey key) {
        this.key = key;
    }
    
    @Override
    public final boolean equals(final Object o) {
        // Keys are compared by reference with ==, not through equals.
        return this == o || (o instanceof OpenPlaybackKeymapKey && this.key == ((OpenPlaybackKeymapKey)o).key);
    }
    
    @Override
    public final int hashCode() {
        // A null key makes hashCode throw NullPointerException.
        return this.key.hashCode();
    }
    
    @Override
    public final String toString() {
        return "OpenPlaybackKeymapKey(key=" + this.key + ")";
    }
}
