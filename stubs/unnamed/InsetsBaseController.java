// Stand-in for WindowInsetsControllerCompat.Impl20: system bars through the window flags and
// the decor view's system UI visibility.
package unnamed;

import android.view.View;
import android.view.Window;

public class InsetsBaseController extends InsetsController {
    public final Window window;
    public final DecorViewHelper keyboard;

    public InsetsBaseController(Window window, DecorViewHelper keyboard) {
        this.window = window;
        this.keyboard = keyboard;
    }

    public final void setSystemUiFlag(int flag) {
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | flag);
    }

    public final void unsetSystemUiFlag(int flag) {
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~flag);
    }

    @Override
    public void setBehavior(int behavior) {
        // 2048 is SYSTEM_UI_FLAG_IMMERSIVE, 4096 SYSTEM_UI_FLAG_IMMERSIVE_STICKY.
        if (behavior == 0) {
            unsetSystemUiFlag(6144);
        } else if (behavior == 1) {
            unsetSystemUiFlag(4096);
            setSystemUiFlag(2048);
        } else if (behavior == 2) {
            unsetSystemUiFlag(2048);
            setSystemUiFlag(4096);
        }
    }

    /**
     * Hiding adds window flag 1024, whereas androidx's Impl20 sets the system UI fullscreen flag
     * for the status bar and clears the window flag only on show.
     */
    @Override
    public void hideSystemBars() {
        // 1024 is FLAG_FULLSCREEN for the status bar, 2 SYSTEM_UI_FLAG_HIDE_NAVIGATION.
        window.addFlags(1024);
        setSystemUiFlag(2);
    }

    @Override
    public void showSystemBars() {
        unsetSystemUiFlag(4);
        window.clearFlags(1024);
        unsetSystemUiFlag(2);
    }
}
