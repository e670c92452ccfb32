/*
 * Called with a PlaylistChannel, it resolves the channel's sources, takes the render target's
 * output kind and bundles both with a PreloadKey into a PreloadTarget.
 */
package unnamed;

/**
 * The layout's toPreloadPlannerTarget as a function: a channel becomes a preload target with its
 * resolved lines and the key a slot holding it would have.
 */
public final class PreloadTargetReference extends FunctionReference implements ActionCallback {
    public PreloadTargetReference(int arity, Object receiver, Class owner, String name, String signature, int flags,
            int extraFlags, int kind) {
        super(arity, receiver, owner, name, signature, flags, extraFlags, kind);
    }

    @Override
    public Object invoke(Object value) {
        // The receiver must be the PlaybackLayout, and its decoder mode, transport and
        // hardwareDecode are read at call time.
        PlaybackLayout layout = (PlaybackLayout) this.receiver;
        PlaylistChannel channel = (PlaylistChannel) value;
        ResolvedSource source = SourceResolver.resolve(channel);
        VideoOutputKind outputKind = ExoPlayerFactory.resolveRenderTarget(channel, layout.hardwareDecode).outputKind;
        // The key takes the layout's current settings, so after any of them changes, the same
        // channel yields a key unequal to one a slot already holds.
        PreloadKey key = new PreloadKey(channel.id, channel.sourceId, layout.decoderMode, layout.transport, source.sources, outputKind);
        return new PreloadTarget(channel, source, key);
    }
}
