/*
 * Value type carrying one user-agent string as a SourceSpec, with equality, hashing and text form
 * all based on that string alone.
 */
package unnamed;

public final class UpdateSourceUserAgent implements SourceSpec {
    public final String userAgent;

    public UpdateSourceUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UpdateSourceUserAgent)) {
            return false;
        }
        UpdateSourceUserAgent other = (UpdateSourceUserAgent) o;
        if (!ObjectsUtil.equal(this.userAgent, other.userAgent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // userAgent is dereferenced directly here, so hashing needs a non-null string.
        return this.userAgent.hashCode();
    }

    @Override
    public final String toString() {
        return StringFormat.format("UpdateSourceUserAgent(userAgent=", this.userAgent, ")");
    }
}
