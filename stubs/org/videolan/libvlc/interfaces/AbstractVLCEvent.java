// Stand-in for libVLC's AbstractVLCEvent: libVLC's native engine cannot load on the JVM.
package org.videolan.libvlc.interfaces;

public abstract class AbstractVLCEvent {
    public final int type;
    public final long arg1;
    public final long arg2;
    public final float argf1;

    protected AbstractVLCEvent(int type) {
        this(type, 0L, 0L, 0f);
    }

    protected AbstractVLCEvent(int type, long arg1, long arg2, float argf1) {
        this.type = type;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.argf1 = argf1;
    }

    public interface Listener {
        void onEvent(AbstractVLCEvent event);
    }
}
