/*
 * Reader that reports a media format, seeks by microseconds and reads from input.
 */
package unnamed;

import java.io.EOFException;

public interface SeekableReader {

    public MediaInfo getFormat();

    public void seek(long timeUs);

    public long read(ExtractorInput input) throws EOFException, MalformedMediaException;
}
