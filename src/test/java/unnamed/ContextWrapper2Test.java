/*
 * Exercises ContextWrapper2 in two roles: as a packet reader that rejects payloads not made of
 * whole packets, and as an encoder whose output for an event message must match media3's
 * EventMessageEncoder byte for byte.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;

import androidx.media3.extractor.metadata.emsg.EventMessage;
import androidx.media3.extractor.metadata.emsg.EventMessageEncoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContextWrapper2Test {
    @Test
    public void rtpTransportStreamPayloadMustHoldWholePackets() {
        ContextWrapper2 reader = new ContextWrapper2(17);
        // A 200-byte payload and an empty payload must both throw PayloadException rather than be
        // read.
        assertThrows(PayloadException.class,
                () -> reader.consumePacket(new ParsableByteArray(new byte[200]), 0L, 0, false));
        assertThrows(PayloadException.class,
                () -> reader.consumePacket(new ParsableByteArray(new byte[0]), 0L, 0, false));
    }

    @Test
    public void eventMessagesAreEncodedInTheEmsgLayout() {
        EventMessage message = new EventMessage("urn:scte:scte35:2014:bin", "1", 3000L, 7L, new byte[] {1, 2, 3});
        // The library encoder serves as the reference, so any change in field order or width in
        // encode makes this comparison fail.
        assertArrayEquals(new EventMessageEncoder().encode(message), new ContextWrapper2(9).encode(message));
    }
}
