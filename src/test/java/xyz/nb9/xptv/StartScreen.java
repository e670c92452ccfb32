/*
 * Renders MainActivity's first screen under Robolectric's native graphics with a 960x540 dp
 * landscape TV configuration. It reports the screen two ways: a print of the visible, non-empty
 * texts and a PNG. The activity window is drawn into an ARGB bitmap the size of the root view, and
 * a dialog that is showing is drawn over it, centred. The outside-service properties are set
 * before the activity is built, so startup already sees them.
 */
package xyz.nb9.xptv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.test.platform.app.InstrumentationRegistry;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command: Robolectric hosts the program as a TV box would. MainActivity is
 * created through the activity lifecycle, the main looper runs, then the texts on the screen (and
 * of a dialog over it) are printed and a picture of it is saved to target/start-screen.png. Not
 * part of the test run (surefire excludes it); run it with -Dtest=StartScreen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class StartScreen {
    @Before
    public void leaveTouchMode() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);   // a TV's window is not in touch mode
    }

    @Test
    public void start() throws Exception {
        // The settings that name outside services point at this machine.
        System.setProperty("xptv.update.service_url", "https://127.0.0.1:8443/");
        System.setProperty("xptv.legal.base", "http://127.0.0.1:8765");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Sets a default EPG at a local address; the looper is idled after it so the screen shows
        // the result.
        controller.get().stateHolder.setDefaultEpg(true, "http://127.0.0.1:8765/epg.xml");
        shadowOf(Looper.getMainLooper()).idle();
        View root = controller.get().getWindow().getDecorView().getRootView();
        System.out.println("Screen of " + controller.get().getClass().getName() + ":");
        print(root, "  ");
        // Uses the root's laid-out size; createBitmap throws on a zero width or height, so this
        // needs the layout that setup() ran.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        root.draw(canvas);
        // A dialog (the first run's consent question) has a window of its own, drawn over the middle.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View window = dialog.getWindow().getDecorView();
            System.out.println("Dialog:");
            print(window, "  ");
            // Centring offset: at xhdpi the root is 1920x1080 px, so a dialog window 1200 px wide
            // shifts the canvas right by (1920 - 1200) / 2 = 360 px.
            canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        // A relative path, resolved against the working directory.
        File file = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + file.getAbsolutePath());
    }

    private static void print(View view, String indent) {
        // A view that is not visible is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped; every line gets the same indent, so the output stays flat
        // rather than nested by depth.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }
}
