/*
 * Checks that a string from the app's generated R class resolves to its English text through the
 * test application's context.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import xyz.nb9.xptv.R;

/** The app's resource package, as aapt builds it, is the one the program reads its texts from. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void appStringsResolve() {
        Context context = RuntimeEnvironment.getApplication();
        // The expected text is the default English string, so this holds only while the test runs
        // under the default locale.
        assertEquals("Press back again to exit", context.getString(R.string.exit_double_back_prompt));
    }
}
