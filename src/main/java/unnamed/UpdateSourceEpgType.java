/*
 * Source spec carrying a new EPG type; it compares by identity of the type, hashes by it and
 * prints it.
 */
package unnamed;

public final class UpdateSourceEpgType implements SourceSpec {
    public final EpgType epgType;

    public UpdateSourceEpgType(EpgType epgType) {
        this.epgType = epgType;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof UpdateSourceEpgType) && this.epgType == ((UpdateSourceEpgType) obj).epgType;
    }

    public final int hashCode() {
        // Throws NullPointerException for a null epgType, which the constructor accepts.
        return this.epgType.hashCode();
    }

    public final String toString() {
        return "UpdateSourceEpgType(epgType=" + this.epgType + ")";
    }
}
