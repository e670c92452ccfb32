/*
 * Two-way split of a media: with video, or audio only.
 */
package unnamed;

public enum MediaKind {
    VIDEO,
    AUDIO_ONLY
}
