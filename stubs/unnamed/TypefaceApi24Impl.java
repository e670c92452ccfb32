// Stand-in for androidx.core's TypefaceCompatApi24Impl. It needs the hidden
// FontFamily.addFontWeightStyle method; addFontMethod is null where that is missing, and then the
// legacy implementation is chosen instead. Fonts are made through the base implementation here.
package unnamed;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.List;

public final class TypefaceApi24Impl extends TypefaceLegacyImpl {
    public static final Method addFontMethod;

    static {
        Method method;
        try {
            Class<?> fontFamily = Class.forName("android.graphics.FontFamily");
            // Unlike TypefaceCompatApi24Impl, this stub skips the lookups of FontFamily's
            // constructor and Typeface.createFromFamiliesWithDefault.
            method = fontFamily.getMethod("addFontWeightStyle", ByteBuffer.class, Integer.TYPE, List.class, Integer.TYPE, Boolean.TYPE);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            android.util.Log.e("TypefaceCompatApi24Impl", e.getClass().getName(), e);
            method = null;
        }
        addFontMethod = method;
    }
}
