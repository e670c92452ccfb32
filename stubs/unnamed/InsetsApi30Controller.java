// Stand-in for WindowInsetsControllerCompat.Impl30: system bars through the platform
// WindowInsetsController.
package unnamed;

import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

public class InsetsApi30Controller extends InsetsController {
    public final Window window;
    public final DecorViewHelper keyboard;
    public final WindowInsetsController controller;

    public InsetsApi30Controller(Window window, DecorViewHelper keyboard) {
        this.window = window;
        this.keyboard = keyboard;
        this.controller = window.getInsetsController();
    }

    @Override
    public void setBehavior(int behavior) {
        if (controller != null) {
            controller.setSystemBarsBehavior(behavior);
        }
    }

    @Override
    public void hideSystemBars() {
        if (controller != null) {
            controller.hide(WindowInsets.Type.systemBars());
        }
    }

    @Override
    public void showSystemBars() {
        if (controller != null) {
            controller.show(WindowInsets.Type.systemBars());
        }
    }
}
