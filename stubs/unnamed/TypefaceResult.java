// Stand-in for androidx.core's FontRequestWorker.TypefaceResult: a loaded typeface, or the reason
// none was loaded (result 0 is success; the others are FontRequestCallback's failure reasons).
package unnamed;

import android.graphics.Typeface;

public final class TypefaceResult {
    public final Typeface typeface;
    public final int result;

    public TypefaceResult(int result) {
        this.typeface = null;
        this.result = result;
    }

    public TypefaceResult(Typeface typeface) {
        this.typeface = typeface;
        this.result = 0;
    }
}
