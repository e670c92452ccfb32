/*
 * Carries either a stream's format fields for an error report or a sample rate and sample count.
 * Each constructor fills one group and leaves the other at null, -1 or 0.
 */
package unnamed;

/** The parts of a stream's format that an error report shows. */
public final class StreamInfo {
    public final String sampleMimeType;
    public final String containerMimeType;
    public final String codecs;
    public final int width;
    public final int height;
    public final int averageBitrate;
    /** A FLAC stream's sample rate and sample count, for mapping a time to a sample index. */
    public final int sampleRate;
    public final long totalSamples;

    /**
     * Builds the sample-count form: the format strings stay null and the size and bitrate fields
     * are -1.
     */
    public StreamInfo(int sampleRate, long totalSamples) {
        this.sampleMimeType = null;
        this.containerMimeType = null;
        this.codecs = null;
        this.width = -1;
        this.height = -1;
        this.averageBitrate = -1;
        this.sampleRate = sampleRate;
        this.totalSamples = totalSamples;
    }

    /**
     * Copies the report fields and the sample rate from a Format2; totalSamples is always 0 in
     * this form.
     */
    public StreamInfo(Format2 format) {
        this.sampleMimeType = format.sampleMimeType;
        this.containerMimeType = format.containerMimeType;
        this.codecs = format.codecs;
        this.width = format.width;
        this.height = format.height;
        this.averageBitrate = format.averageBitrate;
        this.sampleRate = format.sampleRate;
        this.totalSamples = 0L;
    }

    @Override
    public String toString() {
        // Prints only the report fields, so an object from the sample-count constructor prints as
        // "null null -1x-1 -1".
        return sampleMimeType + " " + codecs + " " + width + "x" + height + " " + averageBitrate;
    }
}
