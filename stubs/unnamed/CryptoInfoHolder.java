// Stand-in for Media3's decoder CryptoInfo, as the renamed build calls it: the encryption details of
// one sample, held as the platform MediaCodec.CryptoInfo that queueSecureInputBuffer takes.
package unnamed;

import android.media.MediaCodec;

/**
 * Holds only the platform object; Media3's CryptoInfo also keeps its own iv, key, mode and
 * subsample fields.
 */
public final class CryptoInfoHolder {
    public final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
}
