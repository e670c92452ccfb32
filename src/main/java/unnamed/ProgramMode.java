/*
 * A plain three-value choice with no fields; callers read meaning from the constant alone.
 */
package unnamed;

/** How subtitles are chosen: automatically, switched off, or one chosen track. */
public enum ProgramMode {
    AUTO, OFF, TRACK
}
