/*
 * Holds a free-form metadata frame with id "----", identified by a domain and description and
 * carrying a text value; equality and hashing use all three strings, while toString prints only
 * the id, domain and description.
 */
package unnamed;

public final class FreeformMetadataEntry extends MetadataFrame {

    public final String domain;
    public final String description;
    public final String value;

    public FreeformMetadataEntry(String domain, String description, String value) {
        super("----");
        this.domain = domain;
        this.description = description;
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other != null) {
                Class otherClass = other.getClass();
                // Exact class comparison, so an instance of any subclass never equals this one.
                if (FreeformMetadataEntry.class == otherClass) {
                    FreeformMetadataEntry entry = (FreeformMetadataEntry) other;
                    if (this.description.equals(entry.description) && domain.equals(entry.domain)
                            && value.equals(entry.value)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds domain and then description into seed 527 with multiplier 31 through
        // Outline.mixHash, then adds the value's hash; value must be non-null here.
        int mixed = Outline.mixHash(Outline.mixHash(527, 31, domain), 31, description);
        return value.hashCode() + mixed;
    }

    @Override
    public final String toString() {
        return id + ": domain=" + domain + ", description=" + description;
    }
}
