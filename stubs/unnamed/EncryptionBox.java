// Stand-in for Media3's TrackEncryptionBox: the encryption of a track's samples (scheme, key id,
// per-sample IV size, or the constant IV when that size is 0).
package unnamed;

/**
 * Media3's TrackEncryptionBox also builds a TrackOutput.CryptoData whose cipher mode it takes from
 * schemeType; here schemeType is only kept as a string.
 */
public final class EncryptionBox {
    public final boolean encrypted;
    public final String schemeType;
    public final int ivSize;
    public final byte[] keyId;
    public final byte[] defaultIv;
    public final int cryptByteBlock;
    public final int skipByteBlock;

    public EncryptionBox(boolean encrypted, String schemeType, int ivSize, byte[] keyId, int cryptByteBlock, int skipByteBlock, byte[] defaultIv) {
        if ((ivSize == 0) == (defaultIv == null)) {
            throw new IllegalArgumentException("either a per-sample IV size or a constant IV");
        }
        this.encrypted = encrypted;
        this.schemeType = schemeType;
        this.ivSize = ivSize;
        this.keyId = keyId;
        this.cryptByteBlock = cryptByteBlock;
        this.skipByteBlock = skipByteBlock;
        this.defaultIv = defaultIv;
    }
}
