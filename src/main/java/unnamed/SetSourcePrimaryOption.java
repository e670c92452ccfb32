/*
 * An action value holding one on/off flag; two instances are equal exactly when their flags match,
 * and the hash is Boolean's, so there are only two hashes.
 */
package unnamed;

/** The source form's first switch (the playlist's own EPG) set on or off. */
public final class SetSourcePrimaryOption implements Action {
    public final boolean enabled;

    public SetSourcePrimaryOption(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SetSourcePrimaryOption && enabled == ((SetSourcePrimaryOption) o).enabled;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(enabled);
    }
}
