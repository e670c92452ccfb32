/*
 * What to do with playback: nothing, release it, or resume it.
 */
package unnamed;

public enum ResumeAction {
    NONE, RELEASE_FOR_BACKGROUND, RESUME_AFTER_BACKGROUND
}
