/*
 * The failure side of a catch-up URL result, holding a reason; equality, hash and text use only
 * the reason.
 */
package unnamed;

public final class CatchupFailure implements CatchupResult {
    public final String reason;

    public CatchupFailure(String reason) {
        this.reason = reason;
    }

    @Override
    public boolean equals(Object obj) {
        // Assumes a non-null reason, because equals and hashCode dereference it.
        return obj instanceof CatchupFailure && reason.equals(((CatchupFailure) obj).reason);
    }

    @Override
    public int hashCode() {
        return reason.hashCode();
    }

    @Override
    public String toString() {
        return "CatchupFailure(reason=" + reason + ")";
    }
}
