/*
 * One int carrier used in three roles, chosen by kind. As a listener event, kind 3 calls
 * onModeChanged and kind 2 calls onDiscontinuity on an AnalyticsObserver; every other kind calls
 * onStateCodeChanged. As a function it ignores its input and returns value. As a supplier, kind 0
 * yields a new HandlerThread named for the async adapter and any other kind one named for the
 * queueing thread, each numbered by value.
 */
package unnamed;

import android.os.HandlerThread;

public final class IntTaskHolder implements ValueSupplier, ListenerEvent, ValueFunction {
    public final int value;
    public final int kind;

    /**
     * Fixes kind at 2 and stores only value; the event time and both positions are dropped.
     */
    public IntTaskHolder(final AnalyticsTime eventTime, final int value, final PositionSnapshot oldPosition, final PositionSnapshot newPosition) {
        this.kind = 2;
        this.value = value;
    }

    public IntTaskHolder(final int value, final int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void accept(final Object o) {
        final int kind = this.kind;
        final int value = this.value;
        switch (kind) {
            default: {
                ((PlayerListener)o).onStateCodeChanged(value);
                break;
            }
            case 3: {
                ((PlayerListener)o).onModeChanged(value);
                break;
            }
            case 2: {
                final AnalyticsObserver observer = (AnalyticsObserver)o;
                observer.getClass();
                observer.onDiscontinuity(value);
                break;
            }
        }
    }

    @Override
    public final Object apply(final Object o) {
        // The input is cast to Integer, so a non-Integer argument throws ClassCastException even
        // though only this.value is returned.
        final Integer input = (Integer)o;
        return this.value;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            default: {
                return new HandlerThread(TaskRunner.numbered(this.value, "ExoPlayer:MediaCodecQueueingThread:"));
            }
            case 0: {
                return new HandlerThread(TaskRunner.numbered(this.value, "ExoPlayer:MediaCodecAsyncAdapter:"));
            }
        }
    }
}
