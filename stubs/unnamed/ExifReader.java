// Stand-in for androidx.exifinterface's ExifInterface as Coil's decoder reads it: the EXIF tags of
// an image stream, read through the platform's ExifInterface.
package unnamed;

import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;

public final class ExifReader {
    public final ExifInterface exif;
    // The platform reader hands tag values out already decoded, so the order is the platform's own
    // and intValue does not need it.
    public final ByteOrder byteOrder = ByteOrder.BIG_ENDIAN;

    public ExifReader(InputStream stream) throws IOException {
        this.exif = new ExifInterface(stream);
    }

    /** The tag's value, or null when the image does not carry it. */
    public Attribute attribute(String tag) {
        String value = exif.getAttribute(tag);
        return value != null ? new Attribute(value) : null;
    }

    public static final class Attribute {
        public final String value;

        public Attribute(String value) {
            this.value = value;
        }

        /** Throws NumberFormatException when the tag does not hold a whole number. */
        public int intValue(ByteOrder order) {
            return Integer.parseInt(value.trim());
        }
    }
}
