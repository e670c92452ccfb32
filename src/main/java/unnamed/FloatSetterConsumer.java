/*
 * Event that passes its captured float to a PlayerListener's onVolumeChanged. accept casts its
 * argument, so the argument must be a PlayerListener.
 */
package unnamed;

public final class FloatSetterConsumer implements ListenerEvent {
    public final float value;

    public FloatSetterConsumer(float value) {
        this.value = value;
    }

    @Override
    public final void accept(final Object o) {
        final float value = this.value;
        ((PlayerListener)o).onVolumeChanged(value);
    }
}
