// Stand-in for androidx.core's TypefaceCompatBaseImpl: makes a typeface from the best-matching
// font of a family, copying the font to a temporary file that Typeface reads.
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class TypefaceLegacyImpl extends AppUtils {
    public TypefaceLegacyImpl() {
        super(0);
    }

    /** Bit 1 of style asks for bold (700, else 400), bit 2 for italic; the closest weight wins, then the slant. */
    public static FontFileEntry findBestEntry(FontFamilyEntries family, int style) {
        int weight = (style & 1) == 0 ? 400 : 700;
        boolean italic = (style & 2) != 0;
        FontFileEntry best = null;
        int bestScore = Integer.MAX_VALUE;
        for (FontFileEntry entry : family.entries) {
            int score = Math.abs(entry.weight - weight) * 2 + (entry.italic == italic ? 0 : 1);
            if (best == null || bestScore > score) {
                best = entry;
                bestScore = score;
            }
        }
        return best;
    }

    @Override
    public Typeface createFromFontInfo(Context context, FontFamilyEntries family, Resources resources, int style) {
        FontFileEntry entry = findBestEntry(family, style);
        if (entry == null) {
            return null;
        }
        // TypefaceCompatBaseImpl also records the family against the new typeface; this stub keeps
        // no such record.
        return createTypefaceFromFile(context, resources, entry.resourceId, entry.fileName, style);
    }

    @Override
    public Typeface createFromFontFiles(Context context, ProviderFontEntry[] fonts, int style) {
        if (fonts.length < 1) {
            return null;
        }
        ProviderFontEntry font = findBestInfo(fonts, style);
        try (InputStream in = context.getContentResolver().openInputStream(font.uri)) {
            return createFromStream(context, in);
        } catch (IOException e) {
            return null;
        }
    }

    /** Copies the stream to a temporary file, deleted again once Typeface has read it. */
    public static Typeface createFromStream(Context context, InputStream in) {
        File file = ObjectsUtil.getTempFile(context);
        if (file == null || in == null) {
            return null;
        }
        try {
            try (FileOutputStream out = new FileOutputStream(file, false)) {
                byte[] buffer = new byte[1024];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            return Typeface.createFromFile(file.getPath());
        } catch (IOException | RuntimeException e) {
            return null;
        } finally {
            file.delete();
        }
    }
}
