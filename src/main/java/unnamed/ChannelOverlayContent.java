/*
 * Value object for a channel overlay that holds the display name, an optional logo URL, the
 * current and next programme titles, and the current and next GuideProgramme. Equality and hashing
 * cover all six fields, so two instances built from the same data compare equal and hash alike.
 */
package unnamed;

public final class ChannelOverlayContent {
    public final String name;
    public final String logoUrl;
    public final String currentProgramTitle;
    public final String nextProgramTitle;
    public final GuideProgramme currentProgramme;
    public final GuideProgramme nextProgramme;

    public ChannelOverlayContent(
            String name, String logoUrl, String currentProgramTitle, String nextProgramTitle,
            GuideProgramme currentProgramme, GuideProgramme nextProgramme) {
        // Throws NullPointerException for a null name; name is the only required field, and
        // hashCode relies on it being non-null.
        name.getClass();
        this.name = name;
        this.logoUrl = logoUrl;
        this.currentProgramTitle = currentProgramTitle;
        this.nextProgramTitle = nextProgramTitle;
        this.currentProgramme = currentProgramme;
        this.nextProgramme = nextProgramme;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ChannelOverlayContent)) return false;
        ChannelOverlayContent that = (ChannelOverlayContent) other;
        // Fields are compared in declaration order, and the first field that differs ends the
        // check.
        if (!ObjectsUtil.equal(this.name, that.name)) return false;
        if (!ObjectsUtil.equal(this.logoUrl, that.logoUrl)) return false;
        if (!ObjectsUtil.equal(this.currentProgramTitle, that.currentProgramTitle)) return false;
        if (!ObjectsUtil.equal(this.nextProgramTitle, that.nextProgramTitle)) return false;
        if (!ObjectsUtil.equal(this.currentProgramme, that.currentProgramme)) return false;
        if (!ObjectsUtil.equal(this.nextProgramme, that.nextProgramme)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard hash with multiplier 31 over all six fields in order; each nullable field adds
        // 0 when null, and name is hashed directly because the constructor rejects null.
        int result = name.hashCode();
        int result2 = logoUrl == null ? 0 : logoUrl.hashCode();
        result = (result * 31) + result2;
        result2 = currentProgramTitle == null ? 0 : currentProgramTitle.hashCode();
        result = (result * 31) + result2;
        result2 = nextProgramTitle == null ? 0 : nextProgramTitle.hashCode();
        result = (result * 31) + result2;
        result2 = currentProgramme == null ? 0 : currentProgramme.hashCode();
        result = (result * 31) + result2;
        result2 = nextProgramme == null ? 0 : nextProgramme.hashCode();
        return (result * 31) + result2;
    }

    @Override
    public final String toString() {
        // The printed label is ChannelInfoOverlayContent rather than the class name, so anything
        // matching on this text must use that label.
        StringBuilder sb = new StringBuilder("ChannelInfoOverlayContent(name=");
        sb.append(this.name);
        sb.append(", logoUrl=");
        sb.append(this.logoUrl);
        sb.append(", currentProgramTitle=");
        sb.append(this.currentProgramTitle);
        sb.append(", nextProgramTitle=");
        sb.append(this.nextProgramTitle);
        sb.append(", currentProgramme=");
        sb.append(this.currentProgramme);
        sb.append(", nextProgramme=");
        sb.append(this.nextProgramme);
        sb.append(")");
        return sb.toString();
    }
}
