/*
 * Bundles everything one line switch changed into a single immutable carrier, so it can be passed
 * on as a unit.
 */
package unnamed;

import java.util.List;

/**
 * A line switch as applied in memory: the source and channel, the variant picked and its index,
 * the stored selection, the source's channels as stored rows, and the playback state with it.
 */
public final class SwitchSnapshot {
    public final String sourceId;
    public final PlaylistChannel channel;
    public final PlaylistVariant variant;
    public final int variantIndex;
    public final VariantSelection selection;
    /**
     * channels is a raw List, and its elements are not checked here.
     */
    public final List channels;
    public final PlaybackState state;
    public final Object extra;

    public SwitchSnapshot(String sourceId, PlaylistChannel channel, PlaylistVariant variant, int variantIndex, VariantSelection selection, List channels, PlaybackState state, Object extra) {
        this.sourceId = sourceId;
        this.channel = channel;
        this.variant = variant;
        this.variantIndex = variantIndex;
        this.selection = selection;
        // The list reference is stored as given, without a copy.
        this.channels = channels;
        this.state = state;
        this.extra = extra;
    }
}
