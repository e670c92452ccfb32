// Stand-in for Media3's PlayerView (androidx.media3.ui): the served media3-ui AAR needs its own
// resources, which this build does not merge. It shows the player's video on a TextureView behind
// a shutter that hides once the first frame is rendered, and lays the video out by resize mode.
package androidx.media3.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.PlayerListener;
import unnamed.PositionSource;
import unnamed.VideoPlayer;
import unnamed.VideoSize;

public class PlayerView extends FrameLayout {
    public static final int RESIZE_MODE_FIT = 0;
    public static final int RESIZE_MODE_FIXED_WIDTH = 1;
    public static final int RESIZE_MODE_FIXED_HEIGHT = 2;
    public static final int RESIZE_MODE_FILL = 3;
    public static final int RESIZE_MODE_ZOOM = 4;

    public View surfaceView;
    public final View shutterView;
    public PositionSource player;
    public boolean useController = true;
    public boolean controllerVisible;
    public int resizeMode = RESIZE_MODE_FIT;
    /** Width over height forced on the video, or 0 to take the video's own. */
    public float forcedAspectRatio;
    public int videoWidth;
    public int videoHeight;
    public final PlayerListener componentListener = new PlayerListener() {
        @Override
        public void onFirstFrame() {
            shutterView.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onVideoSizeChanged(VideoSize videoSize) {
            videoWidth = videoSize.width;
            videoHeight = videoSize.height;
            requestLayout();
        }
    };

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        // This stub always renders to a TextureView, while Media3's PlayerView uses a SurfaceView
        // by default and picks another only through its surface type attribute.
        surfaceView = new TextureView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        shutterView = new View(context);
        shutterView.setBackgroundColor(Color.BLACK);
        addView(shutterView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public PositionSource getPlayer() {
        return player;
    }

    /** Binds the player's video output to this view's surface; null unbinds. */
    public void setPlayer(PositionSource newPlayer) {
        if (player == newPlayer) {
            return;
        }
        PositionSource old = player;
        if (old != null) {
            old.removeListener(componentListener);
            if (old instanceof VideoPlayer) {
                ((VideoPlayer) old).player.clearVideoTextureView((TextureView) surfaceView);
            }
        }
        player = newPlayer;
        shutterView.setVisibility(View.VISIBLE);
        if (newPlayer != null) {
            newPlayer.addListener(componentListener);
            if (newPlayer instanceof VideoPlayer) {
                VideoPlayer video = (VideoPlayer) newPlayer;
                video.player.setVideoTextureView((TextureView) surfaceView);
                androidx.media3.common.VideoSize size = video.player.getVideoSize();
                videoWidth = size.width;
                videoHeight = size.height;
            }
        }
        requestLayout();
    }

    public View getVideoSurfaceView() {
        return surfaceView;
    }

    public void setShutterBackgroundColor(int color) {
        shutterView.setBackgroundColor(color);
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
        if (!useController) {
            controllerVisible = false;
        }
    }

    public boolean getUseController() {
        return useController;
    }

    /**
     * Here showController and hideController only set controllerVisible, while Media3's PlayerView
     * shows or hides an actual control view.
     */
    public void showController() {
        controllerVisible = useController;
    }

    public void hideController() {
        controllerVisible = false;
    }

    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
        requestLayout();
    }

    public int getResizeMode() {
        return resizeMode;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        int height = bottom - top;
        float videoAspect = forcedAspectRatio > 0 ? forcedAspectRatio
                : videoWidth > 0 && videoHeight > 0 ? (float) videoWidth / videoHeight : 0f;
        if (videoAspect <= 0 || width <= 0 || height <= 0 || resizeMode == RESIZE_MODE_FILL) {
            surfaceView.layout(0, 0, width, height);
            return;
        }
        float viewAspect = (float) width / height;
        int w = width;
        int h = height;
        boolean zoom = resizeMode == RESIZE_MODE_ZOOM;
        // FIXED_WIDTH and FIXED_HEIGHT take the same path as FIT in this stub, unlike Media3,
        // where they keep the view's width or height and size the other side from the aspect
        // ratio.
        if ((videoAspect > viewAspect) != zoom) {
            h = Math.round(width / videoAspect);
        } else {
            w = Math.round(height * videoAspect);
        }
        int l = (width - w) / 2;
        int t = (height - h) / 2;
        surfaceView.layout(l, t, l + w, t + h);
    }
}
