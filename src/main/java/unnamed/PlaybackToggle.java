/*
 * Holds two playback flags and applies changes to them on handler threads. The first constructor
 * makes one handler holder on the given looper and one on the main looper. apply and setEnabled
 * cast the fields to these holders, so they need an instance built by that constructor. The second
 * constructor stores a context, an id and a config in the same fields instead.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PlaybackToggle {
    public final Object context;
    public final Object primary;
    public final Object secondary;
    public boolean active;
    public boolean enabled;

    public PlaybackToggle(final Context c, final Looper looper, final HandlerFactory handlerFactory) {
        this.context = new TaggedStateHolder(22, c.getApplicationContext());
        this.primary = handlerFactory.create(looper, null);
        this.secondary = handlerFactory.create(Looper.getMainLooper(), null);
    }

    public PlaybackToggle(Context applicationContext, String id, final ConfigHolder configHolder, boolean b, boolean b2) {
        applicationContext.getClass();
        configHolder.getClass();
        this.context = applicationContext;
        this.primary = id;
        this.secondary = configHolder;
        this.active = b;
        this.enabled = b2;
    }

    /**
     * Passing true for both posts ApplyStateTask at once. Any other pair posts GuardedApplyTask
     * and, 1000 ms later on the main looper, UpdateTask, and both share one flag that starts true.
     */
    public void apply(final boolean d, final boolean e) {
        final HandlerThreadHolder handlerThreadHolder = (HandlerThreadHolder)this.primary;
        if (d && e) {
            handlerThreadHolder.post(new ApplyStateTask(this, d, e));
            return;
        }
        final AtomicBoolean mBoolean = new AtomicBoolean(true);
        final HandlerThreadHolder handlerThreadHolder2 = (HandlerThreadHolder)this.secondary;
        final UpdateTask updateTask = new UpdateTask(this, 20, mBoolean);
        handlerThreadHolder2.handler.postDelayed(updateTask, 1000L);
        handlerThreadHolder.post(new GuardedApplyTask(this, mBoolean, d, e));
    }

    public void setEnabled(final boolean e) {
        // An unchanged value does nothing, and the state is re-applied only while active.
        if (this.enabled != e) {
            this.enabled = e;
            if (this.active) {
                this.apply(true, e);
            }
        }
    }
}
