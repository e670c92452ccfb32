/*
 * A failed result carrying an optional cause; two instances are equal when their causes are equal,
 * both null included, and a null cause hashes to 0 so equal instances share a hash.
 */
package unnamed;

public final class ClosedWithCause extends FailedResult {
    public final Throwable cause;

    public ClosedWithCause(Throwable th) {
        this.cause = th;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ClosedWithCause) && Equality.areEqual(this.cause, ((ClosedWithCause) obj).cause);
    }

    @Override
    public final int hashCode() {
        Throwable th = this.cause;
        return th != null ? th.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return "Closed(" + this.cause + ')';
    }
}
