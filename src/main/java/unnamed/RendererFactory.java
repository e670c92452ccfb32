/*
 * Contract for creating renderers and sample queues for a format, reporting format support,
 * attaching a listener on a looper, and resetting and releasing.
 */
package unnamed;

import android.os.Looper;

public interface RendererFactory {
    SwitchHandler FACTORY = new SwitchHandler(21);

    RendererInstance createRenderer(CreationContext context, Format2 format);

    Releasable createSampleQueue(CreationContext context, Format2 format);

    void setListener(Looper looper, ListenerHandle handle);

    int supportsFormat(Format2 format);

    void reset();

    void release();
}
