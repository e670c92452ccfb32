/*
 * Callback that receives a timestamp and a parsable byte payload for each event.
 */
package unnamed;

public interface EventListener {
    void onEvent(long timeUs, androidx.media3.common.util.ParsableByteArray payload);
}
