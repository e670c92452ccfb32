/*
 * Decodes an image from an ImageSource into a BitmapDrawable using two passes over one buffered
 * stream: a bounds-only pass that yields size, MIME type and config, then a full decode whose
 * options are built from those bounds and from the RequestContext. Between the passes, EXIF
 * orientation may be read. After decoding, any mirror or rotation is applied by redrawing into a
 * new bitmap. decode() is the entry point and holds decodingLocker for the whole decode, so
 * decodes sharing that mutex run one at a time. After each stream pass, an exception recorded by
 * StatsCollector is rethrown.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import kotlinx.coroutines.runInterruptible
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class BitmapLoader(
    val source: ImageSource,
    val request: RequestContext,
    val decodingLocker: kotlinx.coroutines.sync.Mutex,
    val scaleMode: ExifOrientationPolicy
) : ImageLoader {

    override suspend fun decode(): ImageResult {
        decodingLocker.lock()
        try {
            // runInterruptible interrupts the blocking decode's thread if the coroutine is
            // cancelled, and the finally unlocks even then. lock() sits outside the try, so a
            // cancelled wait never unlocks a mutex it did not get.
            return runInterruptible { decodeBitmap() }
        } finally {
            decodingLocker.unlock()
        }
    }

    private fun decodeBitmap(): ImageResult {
        val options = BitmapFactory.Options()
        val bufferedSource = source.open()
        val statsCollector = StatsCollector(bufferedSource)
        val bufferedStream = ResourceTypefaceWrapper(statsCollector)
        // First pass only reads the bounds and MIME type from a peeked copy of the stream.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeStream(
            SourceInputStream(ResourceTypefaceWrapper(PeekSource(bufferedStream))),
            null,
            options
        )
        // Rethrows any read error recorded during the bounds pass before the same options object
        // is reused. inJustDecodeBounds is reset next so that the later decode produces pixels.
        statsCollector.exception?.let { throw it }
        options.inJustDecodeBounds = false

        val mimeType = options.outMimeType
        // Ordinal 0 never reads EXIF. Ordinal 1 reads it only when the bounds pass found a MIME
        // type listed in SUPPORTED_MIME_TYPES. Ordinal 2 always reads it.
        val readExif = when (scaleMode.ordinal) {
            0 -> false
            1 -> mimeType != null && SUPPORTED_MIME_TYPES.contains(mimeType)
            2 -> true
            else -> throw NoWhenBranchMatchedException()
        }
        val orientation = if (readExif) {
            val exif = ExifReader(
                ExifStream(SourceInputStream(ResourceTypefaceWrapper(PeekSource(bufferedStream))))
            )
            val flipAttribute = exif.attribute("Orientation")
            // A missing or non-numeric Orientation falls back to 1, which leaves the image
            // unchanged.
            val flipValue = if (flipAttribute != null) {
                try {
                    flipAttribute.intValue(exif.byteOrder)
                } catch (e: NumberFormatException) {
                    1
                }
            } else {
                1
            }
            // EXIF orientations 2, 4, 5 and 7 are the mirrored ones.
            val isFlipped = flipValue == 2 || flipValue == 7 || flipValue == 4 || flipValue == 5
            val rotationAttribute = exif.attribute("Orientation")
            val rotationValue = if (rotationAttribute != null) {
                try {
                    rotationAttribute.intValue(exif.byteOrder)
                } catch (e: NumberFormatException) {
                    1
                }
            } else {
                1
            }
            // Maps EXIF orientation to clockwise degrees: 3 and 4 give 180, 6 and 7 give 90, and 5
            // and 8 give 270. For example, 7 yields 90 degrees plus a mirror.
            val rotation = when (rotationValue) {
                3, 4 -> 180
                5, 8 -> 270
                6, 7 -> 90
                else -> 0
            }
            Orientation(rotation, isFlipped)
        } else {
            Orientation.NONE
        }
        val degrees = orientation.degrees
        val flipped = orientation.flipped
        statsCollector.exception?.let { throw it }

        options.inMutable = false
        if (Build.VERSION.SDK_INT >= 26) {
            val colorSpace = request.colorSpace
            if (colorSpace != null) {
                options.inPreferredColorSpace = colorSpace
            }
        }
        options.inPremultiplied = request.premultiplied
        val context = request.context
        val size = request.size
        var preferredConfig = request.config
        // Rotation and mirroring are done by drawing through a Canvas into a new bitmap. For that
        // case, a missing config, or one that isHardware reports true for, is replaced by
        // ARGB_8888.
        if ((flipped || degrees > 0) && (preferredConfig == null || isHardware(preferredConfig))) {
            preferredConfig = Bitmap.Config.ARGB_8888
        }
        // RGB_565 has no alpha, so it is only chosen when the bounds pass reported image/jpeg.
        if (request.allowRgb565 && preferredConfig == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
            preferredConfig = Bitmap.Config.RGB_565
        }
        if (Build.VERSION.SDK_INT >= 26) {
            val outConfig = options.outConfig
            // On API 26+, a source reported as RGBA_F16 keeps that config unless HARDWARE was
            // requested, overriding both choices above.
            if (outConfig == Bitmap.Config.RGBA_F16 && preferredConfig != Bitmap.Config.HARDWARE) {
                preferredConfig = Bitmap.Config.RGBA_F16
            }
        }
        options.inPreferredConfig = preferredConfig

        val imageInfo = source.descriptor()
        // For a ResourceTypefaceInfo at original size, BitmapFactory scales by the ratio of the
        // resource's density to the display's densityDpi, and no sampling is applied.
        if (imageInfo is ResourceTypefaceInfo && size == TargetSize.ORIGINAL) {
            options.inSampleSize = 1
            options.inScaled = true
            options.inDensity = imageInfo.density
            options.inTargetDensity = context.resources.displayMetrics.densityDpi
        } else if (options.outWidth > 0 && options.outHeight > 0) {
            // A 90 or 270 degree rotation swaps the axes, so the source is measured in its
            // displayed orientation before it is compared with the target.
            val rotated = degrees == 90 || degrees == 270
            val srcWidth = if (rotated) options.outHeight else options.outWidth
            val srcHeight = if (rotated) options.outWidth else options.outHeight
            val scale = request.scale
            val dstWidth = if (size == TargetSize.ORIGINAL) srcWidth else toPx(size.width, scale)
            val dstHeight = if (size == TargetSize.ORIGINAL) srcHeight else toPx(size.height, scale)
            // Integer division is rounded down to a power of two. Example: 4000x3000 into
            // 1000x1000 gives ratios 4 and 2; ordinal 0 picks 2 and ordinal 1 picks 4.
            val widthRatio = Integer.highestOneBit(srcWidth / dstWidth)
            val heightRatio = Integer.highestOneBit(srcHeight / dstHeight)
            var sampleSize = when (scale.ordinal) {
                0 -> min(widthRatio, heightRatio)
                1 -> max(widthRatio, heightRatio)
                else -> throw NoWhenBranchMatchedException()
            }
            // A source smaller than the target gives a ratio of 0, which is raised to 1.
            if (sampleSize < 1) {
                sampleSize = 1
            }
            options.inSampleSize = sampleSize
            val sample = sampleSize.toDouble()
            val widthScale = dstWidth / (srcWidth / sample)
            val heightScale = dstHeight / (srcHeight / sample)
            // This is the scale that remains after sampling. In the example, sample 2 leaves
            // 2000x1500, which gives 0.5 and about 0.667. Ordinal 0 takes 0.667, so the shorter
            // side reaches its target; ordinal 1 would take the smaller value.
            var multiplier = when (scale.ordinal) {
                0 -> max(widthScale, heightScale)
                1 -> min(widthScale, heightScale)
                else -> throw NoWhenBranchMatchedException()
            }
            // With clampScale set, upscaling is dropped and the sampled size is kept.
            if (request.clampScale && multiplier > 1.0) {
                multiplier = 1.0
            }
            val unscaled = multiplier == 1.0
            options.inScaled = !unscaled
            if (!unscaled) {
                // The scale is expressed as a density ratio against Int.MAX_VALUE.
                if (multiplier > 1.0) {
                    // Upscaling pins inTargetDensity at Int.MAX_VALUE and shrinks inDensity, so
                    // neither value overflows Int.
                    options.inDensity = (Int.MAX_VALUE / multiplier).roundToInt()
                    options.inTargetDensity = Int.MAX_VALUE
                } else {
                    options.inDensity = Int.MAX_VALUE
                    // For the 0.667 example, inTargetDensity becomes about two thirds of
                    // Int.MAX_VALUE against an inDensity of Int.MAX_VALUE.
                    options.inTargetDensity = (Int.MAX_VALUE * multiplier).roundToInt()
                }
            }
        } else {
            // Unknown bounds decode at full size with no scaling.
            options.inSampleSize = 1
            options.inScaled = false
        }

        // use closes bufferedStream after the full decode. This pass reads the stream directly
        // rather than through a PeekSource.
        val decoded = bufferedStream.use {
            BitmapFactory.decodeStream(SourceInputStream(it), null, options)
        }
        statsCollector.exception?.let { throw it }
        var bitmap = checkNotNull(decoded) {
            "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format."
        }

        // Replaces whatever density the scaling options left on the bitmap with the display's
        // densityDpi.
        bitmap.density = context.resources.displayMetrics.densityDpi
        if (flipped || degrees > 0) {
            val matrix = Matrix()
            val centerX = bitmap.width / 2.0f
            val centerY = bitmap.height / 2.0f
            // The bitmap is mirrored first, then rotated, both about its center. mapRect gives the
            // transformed bounds, and the translate moves them back to the origin. For example,
            // 100x50 rotated 90 degrees has bounds at left 25, top -25, so it shifts by (-25, 25)
            // onto a new 50x100 bitmap.
            if (flipped) {
                matrix.postScale(-1.0f, 1.0f, centerX, centerY)
            }
            if (degrees > 0) {
                matrix.postRotate(degrees.toFloat(), centerX, centerY)
            }
            val rectF = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
            matrix.mapRect(rectF)
            if (rectF.left != 0.0f || rectF.top != 0.0f) {
                matrix.postTranslate(-rectF.left, -rectF.top)
            }
            // When the decoded bitmap reports no config, ARGB_8888 is used for the copy.
            val outputConfig = bitmap.config ?: Bitmap.Config.ARGB_8888
            val transformedBitmap = if (degrees != 90 && degrees != 270) {
                Bitmap.createBitmap(bitmap.width, bitmap.height, outputConfig)
            } else {
                Bitmap.createBitmap(bitmap.height, bitmap.width, outputConfig)
            }
            Canvas(transformedBitmap).drawBitmap(bitmap, matrix, bitmapPaint)
            // The decoded bitmap is recycled once drawn, so only the transformed one is returned.
            bitmap.recycle()
            bitmap = transformedBitmap
        }
        val resources = context.resources
        val bitmapDrawable = BitmapDrawable(resources, bitmap)
        // True when sampling or density scaling changed the size from the source.
        val isSampled = options.inSampleSize > 1 || options.inScaled
        return ImageResult(bitmapDrawable, isSampled)
    }

    companion object {
        /**
         * Calls decodeBitmap directly, without taking decodingLocker and without runInterruptible.
         */
        @JvmStatic
        fun decodeImage(loader: BitmapLoader): ImageResult = loader.decodeBitmap()
    }
}
