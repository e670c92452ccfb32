// Stand-in for the Coil helpers that BitmapLoader calls by their renamed names: Okio's buffer()
// (a RealBufferedSource over a source), the EXIF MIME types, Bitmap.Config.isHardware,
// Dimension.toPx and the bitmap paint used to redraw a turned bitmap.
package unnamed

import android.graphics.Bitmap
import android.graphics.Paint

typealias ResourceTypefaceWrapper = RealBufferedSource

/** The formats whose EXIF orientation is read when only the common ones are to be read. */
@JvmField
val SUPPORTED_MIME_TYPES: Set<String> = setOf("image/jpeg", "image/webp", "image/heic", "image/heif")

@JvmField
val bitmapPaint: Paint = Paint(Paint.DITHER_FLAG or Paint.FILTER_BITMAP_FLAG)

fun isHardware(config: Bitmap.Config): Boolean = BitmapConfigs.isHardware(config)

/** A pixel dimension as is; an undefined one fills (smallest) or fits (largest) by the scale. */
fun toPx(dimension: Any?, scale: Scale): Int =
    if (dimension is PixelSize) {
        dimension.px
    } else {
        when (scale) {
            Scale.FILL -> Int.MIN_VALUE
            Scale.FIT -> Int.MAX_VALUE
        }
    }
