// Stand-in for libVLC's LibVLC instance: libVLC's native engine cannot load on the JVM, so the
// instance only keeps its options and its released state.
package org.videolan.libvlc;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class LibVLC {
    public final Context appContext;
    public final List<String> options;
    public boolean released;

    public LibVLC(Context context, List<String> options) {
        this.appContext = context;
        this.options = options == null ? new ArrayList<String>() : new ArrayList<String>(options);
    }

    public LibVLC(Context context) {
        this(context, null);
    }

    /**
     * Marks the instance released at once, while libVLC's release drops one reference instead.
     */
    public void release() {
        released = true;
    }

    public boolean isReleased() {
        return released;
    }
}
