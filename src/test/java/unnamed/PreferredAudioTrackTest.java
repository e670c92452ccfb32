/*
 * Checks that applying a saved audio choice to the track state picks the entry whose signature
 * matches it and moves the selected index to that entry.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Arrays;

import org.junit.Test;

public class PreferredAudioTrackTest {
    @Test
    public void theTrackMatchingTheSavedChoiceIsSelected() {
        AudioTrackEntry english = new AudioTrackEntry(new PlaybackAudioTrackSignature("en", "English", 0, 2, "audio/mp4a-latm"), "English", 0, 0);
        AudioTrackEntry german = new AudioTrackEntry(new PlaybackAudioTrackSignature("de", "Deutsch", 0, 6, "audio/ac3"), "Deutsch", 1, 0);
        AudioTrackState state = new AudioTrackState(0, Arrays.asList(english, german));
        // The saved choice repeats German's language, label, channel count and mime type, while
        // the state starts with English selected at index 0.
        AudioTrackSelection saved = new AudioTrackSelection("src", "http://127.0.0.1/live.ts", "de", "Deutsch", 0, 6, "audio/ac3");

        ChangeResult result = state.applyChange(saved);

        // The result hands back the same entry object, not a copy, together with a new state whose
        // selected index is 1.
        assertSame(german, result.track);
        assertEquals(Integer.valueOf(1), result.state.selectedIndex);
    }
}
