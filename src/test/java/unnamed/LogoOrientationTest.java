/*
 * Writes a small JPEG to the app cache, then marks it through EXIF as needing a quarter turn. It
 * loads the file the way the app loads logos, through ImageRequestBuilder and the loader from
 * NullPlaceholder.getImageLoader, into a plain ImageView. It polls until a BitmapDrawable appears
 * and checks that width and height are swapped. Native graphics mode makes JPEG encoding and
 * decoding real rather than simulated.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * A channel logo is loaded the way the search results and info panels load it (a request from
 * ImageRequestBuilder, handed to the app's image loader) and is shown upright: a JPEG whose EXIF
 * orientation says "turn 90°" arrives with its width and height swapped.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LogoOrientationTest {
    @Test
    public void exifRotatedLogoIsShownUpright() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File logo = new File(context.getCacheDir(), "logo.jpg");
        // 40 wide and 20 high: an upright result must be 20 by 40, and a non-square image makes a
        // missing rotation visible.
        Bitmap source = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(logo)) {
            source.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The orientation tag is added after compress, which writes none; saveAttributes rewrites
        // the file in place.
        ExifInterface exif = new ExifInterface(logo.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();

        ImageView view = new ImageView(context);
        ImageRequestBuilder builder = new ImageRequestBuilder(context);
        // The builder gets the file path through tag and the target view, and build() produces the
        // request the loader enqueues.
        builder.tag = logo.getPath();
        builder.setImageView(view);
        NullPlaceholder.getImageLoader(context).enqueue(builder.build());

        // The load finishes off the main thread. Each round sleeps 10 ms and then runs the main
        // looper so the result can reach the view, for about 2 s in all. The assertion after the
        // loop fails if it timed out.
        for (int i = 0; i < 200 && !(view.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(view.getDrawable() instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        assertEquals(20, shown.getWidth());
        assertEquals(40, shown.getHeight());
    }
}
