/*
 * Pairs a byte array with an optional resolved URL string, with equals, hashCode, and a toString
 * that prints the bytes as a list.
 */
package unnamed;

import java.util.Arrays;

public final class WarmupReadResult {
    public final byte[] bytes;
    public final String resolvedUrl;

    public WarmupReadResult(String str, byte[] bArr) {
        this.bytes = bArr;
        this.resolvedUrl = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WarmupReadResult)) {
            return false;
        }
        WarmupReadResult warmupReadResult = (WarmupReadResult) obj;
        if (!this.bytes.equals(warmupReadResult.bytes) || !ObjectsUtil.equal(this.resolvedUrl, warmupReadResult.resolvedUrl)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The array is hashed by content through Arrays.hashCode, and a null URL adds 0.
        return (Arrays.hashCode(this.bytes) * 31) + (this.resolvedUrl == null ? 0 : this.resolvedUrl.hashCode());
    }

    public final String toString() {
        return "WarmupReadResult(bytes=" + Arrays.toString(this.bytes) + ", resolvedUrl=" + this.resolvedUrl + ")";
    }
}
