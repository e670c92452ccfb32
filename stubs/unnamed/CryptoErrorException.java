// Stand-in for Media3's DrmSession.DrmSessionException with its format, as the renamed build calls it.
package unnamed;

public class CryptoErrorException extends Exception {
    public final boolean isRecoverable;
    public final Format2 format;

    public CryptoErrorException(Throwable cause, boolean isRecoverable, Format2 format) {
        super(cause);
        this.isRecoverable = isRecoverable;
        this.format = format;
    }
}
