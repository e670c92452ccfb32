/*
 * Serializable pair of two final references with value equality. Both slots are compared with
 * Equality.areEqual, and toString prints them as (first, second).
 */
package unnamed;

import java.io.Serializable;

public final class Pair2 implements Serializable
{
    public final Object first;
    public final Object second;
    
    public Pair2(final Object first, final Object second) {
        this.first = first;
        this.second = second;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Pair2)) {
            return false;
        }
        final Pair2 other = (Pair2)o;
        return Equality.areEqual(this.first, other.first) && Equality.areEqual(this.second, other.second);
    }
    
    @Override
    public final int hashCode() {
        Object first = this.first;
        int hashCode = 0;
        int hashCode2;
        if (first == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = first.hashCode();
        }
        first = this.second;
        if (first != null) {
            hashCode = first.hashCode();
        }
        // A null slot counts as 0. Example: a first hash of 2 and a null second give 2 * 31 + 0 =
        // 62. Large hashes wrap on int overflow, which still gives a stable value.
        return hashCode2 * 31 + hashCode;
    }
    
    @Override
    public final String toString() {
        return "(" + this.first + ", " + this.second + ')';
    }
}
