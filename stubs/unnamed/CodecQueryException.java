// Stand-in for Media3's MediaCodecUtil.DecoderQueryException, as the renamed build calls it.
package unnamed;

public final class CodecQueryException extends Exception {
    public CodecQueryException(Throwable cause) {
        super("Failed to query underlying media codecs", cause);
    }
}
