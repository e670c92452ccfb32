/*
 * Consumer that seeks the host's seekable to a fixed position, but only when the given binding is
 * still the host's current one and a seekable exists; stale bindings are ignored.
 */
package unnamed;

public final class PositionSeekListener implements ItemConsumer {
    public final long positionMs;

    public PositionSeekListener(long positionMs) {
        this.positionMs = positionMs;
    }

    @Override // unnamed.ItemConsumer
    public final void accept(Object obj) {
        ControllerBinding binding = (ControllerBinding) obj;
        ControllerHost host = binding.host;
        if (binding == host.currentBinding) {
            Seekable seekable = host.seekable;
            if (seekable != null) {
                seekable.seekTo(this.positionMs);
            }
        }
    }
}
