/*
 * Checks how PlaylistLoader picks a stream type: first from a Content-Type value, then by
 * inspecting the leading bytes of the content.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContainerTypeTest {
    @Test
    public void containerComesFromContentTypeThenFromTheBytes() {
        // Mixed case and a charset parameter must still map to HLS; an unrelated type gives null
        // rather than a default.
        assertEquals(StreamType.HLS, PlaylistLoader.inferFromMimeType("Application/X-MpegURL; charset=utf-8").kind);
        assertEquals(StreamType.DASH, PlaylistLoader.inferFromMimeType("application/dash+xml").kind);
        assertNull(PlaylistLoader.inferFromMimeType("text/html"));

        // A 0x47 byte repeats every 188 bytes starting at offset 5, so the pattern must be found
        // even though the buffer does not start with it.
        byte[] ts = new byte[188 * 3];
        ts[5] = 0x47;
        ts[5 + 188] = 0x47;
        ts[5 + 376] = 0x47;
        assertEquals(StreamType.PROGRESSIVE, PlaylistLoader.sniffContainerType(ts).kind);
        // A byte-order mark, a space and a newline come before the #EXTM3U tag, and the sniffer
        // must skip them.
        byte[] playlist = "\uFEFF \n#EXTM3U\n#EXT-X-VERSION:3\n".getBytes(StandardCharsets.UTF_8);
        assertEquals(StreamType.HLS, PlaylistLoader.sniffContainerType(playlist).kind);
    }
}
