// Stand-in for libVLC's VLCVideoLayout: libVLC's native engine cannot load on the JVM; the layout
// is a plain FrameLayout that MediaPlayer.attachViews fills with its video view.
package org.videolan.libvlc.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class VLCVideoLayout extends FrameLayout {
    public VLCVideoLayout(Context context) {
        super(context);
    }

    public VLCVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
