/*
 * Checks that withManifestTypeFromMimeType trims spaces, tabs and newlines before matching, so
 * padded strings still map to HLS and DASH.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** A stream's MIME type option is trimmed before it is matched, so padding around it is ignored. */
public class TrimmedMimeTypeTest {
    @Test
    public void paddedMimeTypeStillMatches() {
        assertEquals(ManifestType.HLS, new PendingStreamOptions().withManifestTypeFromMimeType(" \tapplication/x-mpegURL \n").manifestType);
        // A bare dash token also maps to DASH once trimmed.
        assertEquals(ManifestType.DASH, new PendingStreamOptions().withManifestTypeFromMimeType("  dash  ").manifestType);
    }
}
