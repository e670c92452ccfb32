// Stand-in for two library helpers the renamed build merged: Media3's Assertions.checkState and
// androidx.core's FontResourcesParserCompat.readCerts (a font provider's certificate sets from an
// array resource: one set of Base64 strings, or an array of such arrays).
package unnamed;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.Base64;
import android.util.TypedValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AppUtils3 {
    private AppUtils3() {
    }

    public static void checkState(boolean expression) {
        androidx.media3.common.util.Assertions.checkState(expression);
    }

    public static List readCertificates(Resources resources, int certsId) {
        if (certsId == 0) {
            return Collections.emptyList();
        }
        TypedArray array = resources.obtainTypedArray(certsId);
        try {
            ArrayList sets = new ArrayList();
            if (array.length() == 0) {
                return sets;
            }
            if (array.getType(0) == TypedValue.TYPE_REFERENCE) {
                for (int i = 0; i < array.length(); i++) {
                    int setId = array.getResourceId(i, 0);
                    if (setId != 0) {
                        sets.add(decode(resources.getStringArray(setId)));
                    }
                }
            } else {
                sets.add(decode(resources.getStringArray(certsId)));
            }
            return sets;
        } finally {
            array.recycle();
        }
    }

    private static List decode(String[] certificates) {
        ArrayList bytes = new ArrayList(certificates.length);
        for (String certificate : certificates) {
            bytes.add(Base64.decode(certificate, Base64.DEFAULT));
        }
        return bytes;
    }
}
