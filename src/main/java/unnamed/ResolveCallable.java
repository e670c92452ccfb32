/*
 * Defers a FontRequestWorker.getFontSync call, with the captured path, context, request and flags,
 * until call runs. Mode 0 lets any failure escape from call. Every other mode returns a
 * TypefaceResult built with -3 instead.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

public final class ResolveCallable implements Callable {
    public final int mode;
    public final String path;
    public final Context context;
    public final FontRequest options;
    public final int flags;

    public ResolveCallable(final String path, final Context context, final FontRequest options, final int flags, final int mode) {
        this.mode = mode;
        this.path = path;
        this.context = context;
        this.options = options;
        this.flags = flags;
    }

    @Override
    public final Object call() {
        final int mode = this.mode;
        final int flags = this.flags;
        final FontRequest options = this.options;
        final Context context = this.context;
        final String path = this.path;
        switch (mode) {
            default: {
                TypefaceResult result;
                try {
                    return FontRequestWorker.getFontSync(path, context, options, flags);
                }
                catch (Throwable t) {
                    // Catching Throwable turns errors as well as exceptions into the -3 result, so
                    // in these modes call always returns a value.
                    result = new TypefaceResult(-3);
                }
                return result;
            }
            case 0: {
                return FontRequestWorker.getFontSync(path, context, options, flags);
            }
        }
    }
}
