/*
 * Keep the constant order, since the layout code switches on the ordinals.
 */
package unnamed;

/** Where a slot's video is drawn: nowhere, a TextureView, a SurfaceView, or not at all because the channel is blocked (PlaybackLayout switches on the ordinal). */
public enum VideoOutputKind {
    NONE, TEXTURE, SURFACE, BLOCKED
}
