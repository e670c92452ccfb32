package unnamed;

/** The parts of a stream's format that an error report shows. */
public final class StreamInfo {
    public final String sampleMimeType;
    public final String containerMimeType;
    public final String codecs;
    public final int width;
    public final int height;
    public final int averageBitrate;

    public StreamInfo(Format2 format) {
        this.sampleMimeType = format.sampleMimeType;
        this.containerMimeType = format.containerMimeType;
        this.codecs = format.codecs;
        this.width = format.width;
        this.height = format.height;
        this.averageBitrate = format.averageBitrate;
    }

    @Override
    public String toString() {
        return sampleMimeType + " " + codecs + " " + width + "x" + height + " " + averageBitrate;
    }
}
