/*
 * Collects static helpers used across the app: splitting and resolving URLs, parsing cookie dates,
 * validating headers, building certificate pin strings, CIELAB and CAM16 colour constants,
 * bit-stream field readers, WAV chunk scanning, playlist JSON mapping, channel indexing and
 * coroutine database transactions. Several helpers feed each other: resolveUrl splits both inputs
 * with parseUrlBoundaries and normalizes paths with removeDotSegments, parseHttpDate walks tokens
 * with findTokenEnd, headersOf runs validateHeaderName and validateHeaderValue on every pair, and
 * findMatchingChannel reads the maps built by buildChannelIndex. The only shared mutable state is
 * mediaCache, created once under cacheLock by createCacheDataSourceFactory. An instance carries
 * only kind, which chooses how parseActivityResult reads a result.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.util.Log
import com.google.common.math.IntMath
import xyz.nb9.xptv.R
import java.io.File
import java.io.IOException
import java.io.Serializable
import java.net.URLDecoder
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.cert.X509Certificate
import java.time.ZonedDateTime
import java.util.Arrays
import java.util.Calendar
import java.util.Collections
import java.util.GregorianCalendar
import java.util.Locale
import java.util.Objects
import java.util.SortedSet
import java.util.concurrent.RejectedExecutionException
import kotlin.coroutines.coroutineContext
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * kind picks the branch in parseActivityResult: 0 yields the result's data Uri, 1 yields a
 * permission-to-granted map, and any other value wraps the raw intent and code.
 */
class AppUtils2(@JvmField val kind: Int) {

    /**
     * Returns Any? because each kind yields a different shape; callers must know which kind they
     * built to cast the result.
     */
    fun parseActivityResult(intent: Intent?, resultCode: Int): Any? {
        return when (kind) {
            0 -> if (resultCode != Activity.RESULT_OK) null else intent?.data
            1 -> {
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    // Both extras are read under the AndroidX activity-result permission
                    // contract's keys; if either array is missing, the code falls through to the
                    // empty map.
                    val permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
                    val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
                    if (grantResults != null && permissions != null) {
                        // zip pairs names and results by position and stops at the shorter array;
                        // if a name repeats, toMap keeps the value from its last pair.
                        val granted = grantResults.map { it == PackageManager.PERMISSION_GRANTED }
                        return permissions.filterNotNull().zip(granted).toMap()
                    }
                }
                // Reached when the result is not RESULT_OK, the intent is null, or either extra is
                // absent.
                emptyMap<String, Boolean>()
            }
            2 -> ActivityResultData(intent, resultCode)
            else -> ActivityResultData(intent, resultCode)
        }
    }

    companion object {
        @Volatile
        @JvmField
        var mediaCache: MediaCache? = null

        /**
         * Row-major 3x3 matrix taking XYZ to CAM16 RGB; cat16Matrix below refers to this same
         * array object, so a write through either name shows in both.
         */
        @JvmField
        val xyzToCam16Rgb = arrayOf(
            floatArrayOf(0.401288f, 0.650173f, -0.051461f),
            floatArrayOf(-0.250268f, 1.204414f, 0.045854f),
            floatArrayOf(-0.002079f, 0.048952f, 0.953127f)
        )

        /** The CAT16 adaptation matrix, read under this name by ColorAppearanceParams. */
        @JvmField
        val cat16Matrix = xyzToCam16Rgb

        /**
         * Inverse of xyzToCam16Rgb, taking CAM16 RGB back to XYZ.
         */
        @JvmField
        val cam16RgbToXyz = arrayOf(
            floatArrayOf(1.8620678f, -1.0112547f, 0.14918678f),
            floatArrayOf(0.38752654f, 0.62144744f, -0.00897398f),
            floatArrayOf(-0.0158415f, -0.03412294f, 1.0499644f)
        )

        /**
         * XYZ of the D65 white with Y scaled to 100; labLightnessToArgb multiplies its normalized
         * x, y and z by these entries in that order.
         */
        @JvmField
        val d65WhitePoint = floatArrayOf(95.047f, 100.0f, 108.883f)

        /**
         * Rows produce X, Y and Z from linear sRGB channels; the middle row holds the
         * 0.2126/0.7152/0.0722 luminance weights.
         */
        @JvmField
        val srgbToXyz = arrayOf(
            floatArrayOf(0.41233894f, 0.35762063f, 0.18051042f),
            floatArrayOf(0.2126f, 0.7152f, 0.0722f),
            floatArrayOf(0.01932141f, 0.11916382f, 0.9503448f)
        )

        /**
         * wrapThemeOverlay reads index 0 as android:theme and index 1 as the app theme attribute,
         * so the order of this array matters.
         */
        @JvmField
        val themeAttrs = intArrayOf(android.R.attr.theme, R.attr.theme)

        /**
         * Single-attribute array; wrapThemeOverlay reads its resource id at index 0.
         */
        @JvmField
        val materialThemeOverlayAttrs = intArrayOf(R.attr.materialThemeOverlay)

        /**
         * Monitor held while mediaCache is checked again and created.
         */
        @JvmField
        val cacheLock = Any()

        @JvmField
        val waveSubformatGuidSuffix = byteArrayOf(0, 0, 0, 0, 16, 0, -128, 0, 0, -86, 0, 56, -101, 113)

        @JvmField
        val ambisonicSubformatGuidSuffix = byteArrayOf(0, 0, 33, 7, -45, 17, -122, 68, -56, -63, -54, 0, 0, 0)

        /**
         * Maps a JSSE protocol name to TlsVersion, with "TLSv1" giving TLS 1.0; any other name
         * goes to Preconditions.illegalArgument, and null is returned if that call returns.
         */
        @JvmStatic
        fun parseTlsVersion(javaName: String) = when (javaName) {
            "TLSv1.3" -> TlsVersion.TLS_1_3
            "TLSv1.2" -> TlsVersion.TLS_1_2
            "TLSv1.1" -> TlsVersion.TLS_1_1
            "TLSv1" -> TlsVersion.TLS_1_0
            "SSLv3" -> TlsVersion.SSL_3_0
            else -> { Preconditions.illegalArgument("Unexpected TLS version: $javaName"); null }
        }

        /**
         * Big-endian join with b0 as the high byte; masking each byte with 0xFF stops sign
         * extension, so (0x12, 0x34, 0x56, 0x78) gives 0x12345678 and (-1, 0, 0, 0) gives
         * 0xFF000000, which is -16777216.
         */
        @JvmStatic
        fun bytesToInt(b0: Byte, b1: Byte, b2: Byte, b3: Byte): Int {
            return ((b0.toInt() and 0xFF) shl 24) or
                    ((b1.toInt() and 0xFF) shl 16) or
                    ((b2.toInt() and 0xFF) shl 8) or
                    (b3.toInt() and 0xFF)
        }

        // Characters from U+4E00 are spread over three tables of 7000 entries each.
        @JvmStatic
        fun lookupCharCode(char: Char): Int {
            // Offset from U+4E00: U+4E00 gives index 0 in the first table, while U+5A78
            // (tableIndex 7000) goes to the second table at index 0, because 26968 is 19968 + 7000
            // and 33968 is 19968 + 14000.
            val tableIndex = char.code - 19968
            if (tableIndex >= 0 && tableIndex < 7000) {
                return readCharacterMapping(Checks.pinyinFlags, Checks.pinyinValues, tableIndex).toInt()
            }
            if (7000 <= tableIndex && tableIndex < 14000) {
                return readCharacterMapping(PinyinTables2.ENCODED_TABLE_A, PinyinTables2.ENCODED_TABLE_B, char.code - 26968).toInt()
            }
            // Every char not in the first two ranges is looked up here.
            return readCharacterMapping(PinyinTables3.FLAGS, PinyinTables3.VALUES, char.code - 33968).toInt()
        }

        @JvmStatic
        fun parseUrlBoundaries(url: String): IntArray {
            // On return, index 0 is the scheme colon or -1, and indexes 1 to 3 are where path,
            // query and fragment start, each equal to the next boundary when that part is empty.
            val parts = IntArray(4) // [schemeColon, pathStart, queryStart, fragmentStart]
            // An empty URL leaves indexes 1 to 3 at 0 and marks it as having no scheme; resolveUrl
            // relies on this so that an empty reference hits its fragment-only branch.
            if (TextUtils.isEmpty(url)) {
                parts[0] = -1
                return parts
            }
            var fragmentStart = url.length
            val hashIndex = url.indexOf('#')
            if (hashIndex != -1) {
                fragmentStart = hashIndex
            }
            var queryStart = url.indexOf('?')
            // A '?' that comes after '#' belongs to the fragment, so in that case the query is an
            // empty range at the fragment.
            if (queryStart == -1 || queryStart > fragmentStart) {
                queryStart = fragmentStart
            }
            val slashIndex = url.indexOf('/')
            // A colon counts as a scheme separator only before the first '/' and the query, so
            // "a/b:c" reports no scheme.
            val schemeLimit = if (slashIndex == -1 || slashIndex > queryStart) queryStart else slashIndex
            var schemeColon = url.indexOf(':')
            if (schemeColon > schemeLimit) {
                schemeColon = -1
            }

            // With an authority ("//"), the path starts at the next '/' after it.
            val pathStart: Int
            // schemeColon + 2 < queryStart <= length keeps both character reads in bounds; with no
            // scheme this tests whether the URL itself starts with "//".
            if (schemeColon + 2 < queryStart && url[schemeColon + 1] == '/' && url[schemeColon + 2] == '/') {
                var nextSlash = url.indexOf('/', schemeColon + 3)
                // An authority with no later '/' inside the path area has an empty path that
                // starts at the query.
                if (nextSlash == -1 || nextSlash > queryStart) {
                    nextSlash = queryStart
                }
                pathStart = nextSlash
            } else {
                // With no authority, the path starts right after the colon, or at 0 when there is
                // no scheme.
                pathStart = schemeColon + 1
            }

            parts[0] = schemeColon
            parts[1] = pathStart
            parts[2] = queryStart
            parts[3] = fragmentStart
            return parts
        }

        /**
         * Adds element hash codes with null counted as 0, the sum that the Set.hashCode contract
         * defines; Int overflow wraps silently.
         */
        @JvmStatic
        fun hashSetContents(input: Set<Any?>): Int {
            var sum = 0
            for (element in input) {
                sum += (element?.hashCode() ?: 0)
            }
            return sum
        }

        /**
         * Linear scan of the half-open range [fromIndex, toIndex); an empty range or a missing
         * value gives -1.
         */
        @JvmStatic
        fun indexOfInt(target: Int, fromIndex: Int, toIndex: Int, array: IntArray): Int {
            for (i in fromIndex until toIndex) {
                if (array[i] == target) return i
            }
            return -1
        }

        /**
         * Turns a CIELAB lightness into a neutral grey ARGB by inverting the L* curve and scaling
         * by the D65 white; L* 50 gives fy ≈ 0.5690 and cube ≈ 0.1842, so Y ≈ 18.42, X ≈ 17.51 and
         * Z ≈ 20.06.
         */
        @JvmStatic
        fun labLightnessToArgb(lightness: Float): Int {
            // Lightness below 1 or above 99 skips the colour math and clamps to pure black or
            // white.
            if (lightness < 1f) return Color.BLACK
            if (lightness > 99f) return Color.WHITE

            val fy = (lightness + 16f) / 116f
            // Y uses the cubic branch above L* 8 and the linear one below; x and z test the cube
            // against its threshold instead.
            val y = if (lightness > 8.0f) fy * fy * fy else lightness / 903.2963f
            val cube = fy * fy * fy
            val x = if (cube > 0.008856452f) cube else (fy * 116f - 16f) / 903.2963f
            val z = if (cube > 0.008856452f) cube else (fy * 116f - 16f) / 903.2963f

            return ColorUtils.argbFromXyz(x * d65WhitePoint[0], y * d65WhitePoint[1], z * d65WhitePoint[2])
        }

        /**
         * Both sets are checked for null before being handed to SetUnionView.
         */
        @JvmStatic
        fun unionView(set1: Set<Any?>, set2: SetView): SetUnionView {
            Checks.checkNotNull(set1, "set1")
            Checks.checkNotNull(set2, "set2")
            return SetUnionView(set1, set2)
        }

        /**
         * Covers both Java whitespace and Unicode space separators, so the no-break space U+00A0,
         * which isWhitespace rejects, still counts.
         */
        @JvmStatic
        fun isWhitespaceOrSpace(char: Char): Boolean {
            return Character.isWhitespace(char) || Character.isSpaceChar(char)
        }

        /**
         * Awaits the tasks one at a time in list order, so a slow task holds back the ones after
         * it; results are discarded.
         */
        @JvmStatic
        suspend fun invokeAllSuspend(tasks: ArrayList<TaskHandle>) {
            for (task in tasks) {
                task.receiveResult()
            }
        }

        // Linearizes one sRGB channel value and scales it to 0..100.
        @JvmStatic
        fun argbToLuminance(channel: Int): Float {
            // Gamma-decodes one 0..255 channel: 255 gives 100.0, while 10 is 0.0392 on the linear
            // segment, 0.0392 / 12.92 ≈ 0.00304, or about 0.30 after scaling.
            val value = channel / 255.0f
            return (if (value <= 0.04045f) value / 12.92f else ((value + 0.055f) / 1.055f).pow(2.4f)) * 100.0f
        }

        /**
         * Enum fields are written by name, and a null sourceId or epgImportMessage is written as
         * an empty string.
         */
        @JvmStatic
        fun toStatusJson(status: ImportStatus): JSONObject {
            return JSONObject()
                .put("state", status.state.name)
                .put("message", status.message)
                .put("sourceId", status.sourceId.orEmpty())
                .put("channelCount", status.channelCount)
                .put("totalChannelCount", status.channelCount)
                .put("scannedChannelCount", status.scannedChannelCount)
                .put("successfulChannelCount", status.successfulChannelCount)
                .put("failedChannelCount", status.failedChannelCount)
                .put("importStage", status.importStage.name)
                .put("epgImportState", status.epgImportState.name)
                .put("epgImportMessage", status.epgImportMessage.orEmpty())
                .put("previewTotalChannelCount", status.previewTotalChannelCount)
                .put("previewProcessedChannelCount", status.previewProcessedChannelCount)
                .put("previewSuccessfulChannelCount", status.previewSuccessfulChannelCount)
                .put("previewFailedChannelCount", status.previewFailedChannelCount)
                .put("previewProgressEpochMs", status.previewProgressEpochMs)
        }

        /**
         * optString gives "" for a missing key, so name and URLs fall back to empty strings; a
         * blank epgUrl becomes null, and an unknown epgType name makes valueOf throw.
         */
        @JvmStatic
        fun parsePlaylistConfig(obj: JSONObject): LocalSourceInput {
            return LocalSourceInput(
                obj.optString("name").trim(),
                obj.optString("m3uUrl").trim(),
                obj.optString("epgUrl").trim().takeUnless { it.isBlank() },
                EpgType.valueOf(obj.optString("epgType", "XMLTV")),
                obj.optBoolean("autoRefreshConfig", true),
                obj.optString("userAgent").trim(),
                obj.optString("logoTemplate").trim(),
                obj.optString("customHeadersRaw").trim(),
                obj.optBoolean("useEmbeddedEpg", true),
                obj.takeIf { it.has("xtreamServerUrl") }?.optString("xtreamServerUrl")?.trim(),
                obj.takeIf { it.has("xtreamUsername") }?.optString("xtreamUsername")?.trim(),
                obj.takeIf { it.has("xtreamPassword") }?.optString("xtreamPassword"),
                obj.takeIf { it.has("xtreamPasswordMasked") }?.optBoolean("xtreamPasswordMasked")
            )
        }

        /**
         * Builds a SourceHeaders from an alternating name, value list: (" Accept", "text/html ")
         * becomes ["Accept", "text/html"] after trimming and validation.
         */
        @JvmStatic
        fun headersOf(vararg namesAndValues: String): SourceHeaders? {
            // An odd count cannot pair up; the failure goes to Preconditions.illegalArgument, and
            // null is returned if that call returns.
            if (namesAndValues.size % 2 != 0) {
                Preconditions.illegalArgument("Expected alternating header names and values")
                return null
            }
            @Suppress("UNCHECKED_CAST")
            val headers = namesAndValues.clone() as Array<String>
            for (i in headers.indices) {
                val header: String? = headers[i]
                // The type says non-null, but Java callers can still pass nulls, so each entry is
                // checked before it is trimmed.
                if (header == null) {
                    Preconditions.illegalArgument("Headers cannot be null")
                    return null
                }
                headers[i] = header.trim()
            }
            // Validate the names and values.
            for (i in headers.indices step 2) {
                // The even size checked above keeps i + 1 in bounds for every step of 2.
                val name = headers[i]
                val value = headers[i + 1]
                validateHeaderName(name)
                validateHeaderValue(value, name)
            }
            return SourceHeaders(headers)
        }

        /**
         * Parses a cookie expiry date from value[0, limit), taking the first token that matches
         * each of time, day, month and year in any order; later matches of a filled field are
         * ignored.
         */
        @JvmStatic
        fun parseHttpDate(limit: Int, value: String): Long {
            // Skips leading delimiters so that pos lands on the first date token.
            var pos = findTokenEnd(0, limit, value, delimiters = false)
            val matcher = CookieDatePatterns.TIME_PATTERN.matcher(value)
            var year = -1
            var hour = -1
            var day = -1
            var month = -1
            var minute = -1
            var second = -1

            while (pos < limit) {
                val end = findTokenEnd(pos + 1, limit, value, delimiters = true)
                // Restricting the matcher's region to one token makes matches() require the whole
                // token to fit the pattern.
                matcher.region(pos, end)
                if (hour == -1 && matcher.usePattern(CookieDatePatterns.TIME_PATTERN).matches()) {
                    hour = matcher.group(1)!!.toInt()
                    minute = matcher.group(2)!!.toInt()
                    second = matcher.group(3)!!.toInt()
                } else if (day == -1 && matcher.usePattern(CookieDatePatterns.DAY_OF_MONTH_PATTERN).matches()) {
                    day = matcher.group(1)!!.toInt()
                } else if (month == -1 && matcher.usePattern(CookieDatePatterns.MONTH_PATTERN).matches()) {
                    val monthString = matcher.group(1)!!.lowercase(Locale.US)
                    // The month number comes from where the lowercase name sits in MONTH_PATTERN's
                    // source text, divided by 4, so that text's layout fixes the numbering.
                    month = CookieDatePatterns.MONTH_PATTERN.pattern().indexOf(monthString) / 4
                } else if (year == -1 && matcher.usePattern(CookieDatePatterns.YEAR_PATTERN).matches()) {
                    year = matcher.group(1)!!.toInt()
                }
                pos = findTokenEnd(end + 1, limit, value, delimiters = false)
            }

            // Two-digit years: 70..99 map to 19xx and 0..69 to 20xx, so "94" is 1994 and "05" is
            // 2005; once 1900 is added, the year is at least 1970 and the second test cannot
            // match.
            if (year in 70..99) year += 1900
            if (year in 0..69) year += 2000
            // Fields never found are still -1 and fail these range checks; after reporting, 0 is
            // returned if Preconditions.illegalArgument returns.
            if (year < 1601 || month == -1 || day !in 1..31) {
                Preconditions.illegalArgument("Failed requirement.")
                return 0L
            }
            if (hour !in 0..23 || minute !in 0..59 || second !in 0..59) {
                Preconditions.illegalArgument("Failed requirement.")
                return 0L
            }
            val calendar = GregorianCalendar(Util.UTC)
            // With leniency off, an impossible date such as day 31 in a 30-day month makes
            // timeInMillis throw instead of rolling into the next month.
            calendar.isLenient = false
            calendar[Calendar.YEAR] = year
            calendar[Calendar.MONTH] = month - 1
            calendar[Calendar.DAY_OF_MONTH] = day
            calendar[Calendar.HOUR_OF_DAY] = hour
            calendar[Calendar.MINUTE] = minute
            calendar[Calendar.SECOND] = second
            calendar[Calendar.MILLISECOND] = 0
            return calendar.timeInMillis
        }

        /**
         * Produces "sha256/" plus standard Base64 of the SHA-256 hash of the certificate's encoded
         * public key, the form used for certificate pinning.
         */
        @JvmStatic
        fun pinSha256(certificate: X509Certificate): String {
            val encoded = certificate.publicKey.encoded
            val length = encoded.size
            Checks.checkOffsetAndCount(encoded.size.toLong(), 0L, length.toLong())
            val hash = ByteString(encoded.copyOfRange(0, length)).digest("SHA-256").data
            val alphabet = Base64Alphabet.BASE64
            // Output holds ceil(n / 3) * 4 bytes: a 32-byte SHA-256 hash gives 44, made of ten
            // full groups plus a 2-byte tail.
            val out = ByteArray((hash.size + 2) / 3 * 4)
            val fullGroupsEnd = hash.size - hash.size % 3
            var index = 0
            var outIndex = 0
            // Each group of 3 bytes becomes four 6-bit alphabet indexes; masking with 0xff drops
            // the sign bits Byte.toInt adds.
            while (index < fullGroupsEnd) {
                val b0 = hash[index].toInt()
                val b1 = hash[index + 1].toInt()
                val b2 = hash[index + 2].toInt()
                index += 3
                out[outIndex] = alphabet[(b0 and 0xff) shr 2]
                out[outIndex + 1] = alphabet[((b0 and 3) shl 4) or ((b1 and 0xff) shr 4)]
                out[outIndex + 2] = alphabet[((b1 and 0xf) shl 2) or ((b2 and 0xff) shr 6)]
                out[outIndex + 3] = alphabet[b2 and 0x3f]
                outIndex += 4
            }
            // A 1-byte tail fills two symbols plus "==", and a 2-byte tail fills three plus "="; a
            // SHA-256 hash always takes the 2-byte case.
            when (hash.size - fullGroupsEnd) {
                1 -> {
                    val b0 = hash[index].toInt()
                    out[outIndex] = alphabet[(b0 and 0xff) shr 2]
                    out[outIndex + 1] = alphabet[(b0 and 3) shl 4]
                    out[outIndex + 2] = '='.code.toByte()
                    out[outIndex + 3] = '='.code.toByte()
                }
                2 -> {
                    val b0 = hash[index].toInt()
                    val b1 = hash[index + 1].toInt()
                    out[outIndex] = alphabet[(b0 and 0xff) shr 2]
                    out[outIndex + 1] = alphabet[((b0 and 3) shl 4) or ((b1 and 0xff) shr 4)]
                    out[outIndex + 2] = alphabet[(b1 and 0xf) shl 2]
                    out[outIndex + 3] = '='.code.toByte()
                }
            }
            return "sha256/" + String(out, Charsets.UTF_8)
        }

        /**
         * Tries sourceId, then tvgName, then name, returning the first trimmed value that is not
         * blank, or null if all three are null or blank.
         */
        @JvmStatic
        fun firstNonEmptyLabel(channel: PlaylistChannel): String? =
            arrayOf(channel.sourceId, channel.tvgName, channel.name)
                .asSequence()
                .mapNotNull { value -> value?.trim()?.takeIf(String::isNotBlank) }
                .firstOrNull()

        // Reads a value that grows by further bit fields while the previous field is all ones.
        @JvmStatic
        fun readVariableBits(reader: BitReader, firstBits: Int, secondBits: Int, thirdBits: Int): Int {
            // Example with widths 5, 8 and 16: reading 31 (all ones) from 5 bits pulls 8 more
            // bits, so a following 10 gives 41, and an 8-bit 255 pulls 16 more bits added on top;
            // -1 means the reader ran out of bits.
            Checks.checkArgument(max(max(firstBits, secondBits), thirdBits) <= 31)
            val firstMax = (1 shl firstBits) - 1
            val secondMax = (1 shl secondBits) - 1
            // Guava's checkedAdd throws ArithmeticException on overflow, so this guards that the
            // largest value the three fields can sum to fits in an Int; the sum itself is not
            // used.
            IntMath.checkedAdd(IntMath.checkedAdd(firstMax, secondMax), 1 shl thirdBits)
            if (reader.bitsLeft() >= firstBits) {
                var value = reader.readBits(firstBits)
                if (value == firstMax) {
                    if (reader.bitsLeft() < secondBits) {
                        return -1
                    }
                    val second = reader.readBits(secondBits)
                    value += second
                    if (second == secondMax) {
                        if (reader.bitsLeft() < thirdBits) {
                            return -1
                        }
                        return reader.readBits(thirdBits) + value
                    }
                }
                return value
            }
            return -1
        }

        /**
         * Normalizes the path in builder[offset, limit) in place, dropping "." segments and
         * letting ".." remove the segment before it, then returns the whole builder; "/a/b/../c"
         * becomes "/a/c".
         */
        @JvmStatic
        fun removeDotSegments(builder: StringBuilder, offset: Int, limit: Int): String {
            var start = offset
            var end = limit
            if (start >= end) {
                return builder.toString()
            }
            // A leading '/' is kept and stepped over, so ".." can never delete the root slash.
            if (builder[start] == '/') {
                start++
            }
            var index = start
            var segmentStart = index
            while (index <= end) {
                val nextSegmentStart: Int
                // When index reaches end, the last segment is handled as if a slash followed it.
                if (index == end) {
                    nextSegmentStart = index
                } else {
                    if (builder[index] != '/') {
                        index++
                        continue
                    }
                    nextSegmentStart = index + 1
                }
                val afterStart = segmentStart + 1
                // A lone "." segment is deleted along with its trailing slash, and end shrinks by
                // the removed length so later bounds stay right.
                if (index == afterStart && builder[segmentStart] == '.') {
                    builder.delete(segmentStart, nextSegmentStart)
                    end -= nextSegmentStart - segmentStart
                } else {
                    if (index == segmentStart + 2 && builder[segmentStart] == '.' && builder[afterStart] == '.') {
                        // For "..", stepping segmentStart back two and searching for the slash
                        // before it finds the start of the previous segment; removeFrom never goes
                        // below start, so ".." at the top only removes itself.
                        segmentStart -= 2
                        index = builder.lastIndexOf("/", segmentStart) + 1
                        val removeFrom = if (index > start) index else start
                        builder.delete(removeFrom, nextSegmentStart)
                        end -= nextSegmentStart - removeFrom
                    } else {
                        index++
                    }
                    segmentStart = index
                }
                index = segmentStart
            }
            return builder.toString()
        }

        /**
         * Clears all font sizes from a cue: size and type are set to the -Float.MAX_VALUE and
         * Int.MIN_VALUE markers, which resolveTextSize treats as unset, and size spans are
         * stripped from styled text.
         */
        @JvmStatic
        fun removeEmbeddedFontSizes(cue: CueBuilder) {
            cue.textSize = -Float.MAX_VALUE
            cue.textSizeType = Int.MIN_VALUE
            val text = cue.text
            if (text is Spanned) {
                // Spans can only be removed from a Spannable, so read-only styled text is replaced
                // by a SpannableString copy; this branch also sets textAlignment to null.
                if (text !is Spannable) {
                    cue.text = SpannableString.valueOf(text)
                    cue.textAlignment = null
                }
                val spannable = cue.text as Spannable
                val length = spannable.length
                // Only AbsoluteSizeSpan and RelativeSizeSpan are removed; other styling spans
                // stay.
                for (span in spannable.getSpans(0, length, Any::class.java)) {
                    if (span is AbsoluteSizeSpan || span is RelativeSizeSpan) {
                        spannable.removeSpan(span)
                    }
                }
            }
        }

        @JvmStatic
        fun resolveUrl(baseUri: String?, referenceUri: String?): String {
            val builder = StringBuilder()
            val base = baseUri ?: ""
            val reference = referenceUri ?: ""
            val referenceIndices = parseUrlBoundaries(reference)
            // A reference with its own scheme is already absolute: it is copied whole and only its
            // path is normalized.
            if (referenceIndices[0] != -1) {
                builder.append(reference)
                removeDotSegments(builder, referenceIndices[1], referenceIndices[2])
                return builder.toString()
            }
            val baseIndices = parseUrlBoundaries(base)
            // A reference that starts with '#' (or is empty) keeps the base up to its fragment and
            // then appends the reference.
            if (referenceIndices[3] == 0) {
                return builder.append(base, 0, baseIndices[3]).append(reference).toString()
            }
            // A reference that starts with '?' keeps the base up to its query, so the base's query
            // and fragment are replaced.
            if (referenceIndices[2] == 0) {
                return builder.append(base, 0, baseIndices[2]).append(reference).toString()
            }
            val referencePath = referenceIndices[1]
            if (referencePath != 0) {
                val baseLimit = baseIndices[0] + 1
                return removeDotSegments(
                    builder.append(base, 0, baseLimit).append(reference),
                    referenceIndices[1] + baseLimit,
                    baseLimit + referenceIndices[2]
                )
            }
            // An absolute-path reference keeps the base's scheme and authority and replaces its
            // whole path.
            if (reference[referencePath] == '/') {
                val joined = builder.append(base, 0, baseIndices[1]).append(reference)
                val pathStart = baseIndices[1]
                return removeDotSegments(joined, pathStart, referenceIndices[2] + pathStart)
            }
            val authorityStart = baseIndices[0] + 2
            val basePathStart = baseIndices[1]
            if (authorityStart < basePathStart && basePathStart == baseIndices[2]) {
                val joined = builder.append(base, 0, basePathStart).append('/').append(reference)
                val pathStart = baseIndices[1]
                return removeDotSegments(joined, pathStart, referenceIndices[2] + pathStart + 1)
            }
            // Otherwise the base is cut after the last '/' before its query; with no slash it is
            // cut at its path start.
            val lastSlash = base.lastIndexOf('/', baseIndices[2] - 1)
            val prefixEnd = if (lastSlash == -1) baseIndices[1] else lastSlash + 1
            return removeDotSegments(builder.append(base, 0, prefixEnd).append(reference), baseIndices[1], prefixEnd + referenceIndices[2])
        }

        /**
         * Searches the search results when either the list source or the browse mode says search,
         * otherwise the full channel list; null when no channel has the selected id.
         */
        @JvmStatic
        fun findSelectedChannel(state: ChannelListState): PlaylistChannel? {
            val candidates = if (state.listSource != ChannelListSource.SEARCH_RESULTS && state.browseMode != ChannelBrowseMode.SEARCH) {
                state.channels
            } else {
                state.searchResults
            }
            return candidates.firstOrNull { it.id == state.selectedChannelId }
        }

        /**
         * Steps through the list [FAVORITE, HIDE] and clamps at both ends: FAVORITE + 1 gives
         * HIDE, HIDE + 5 stays HIDE, and an action not in the list counts as index 0.
         */
        @JvmStatic
        fun moveChannelAction(current: ChannelAction, channel: PlaylistChannel?, delta: Int): ChannelAction {
            val favorite = ChannelAction.FAVORITE
            // With no channel the list is empty, and FAVORITE is returned whatever the delta.
            val actions = if (channel == null) emptyList() else listOf(favorite, ChannelAction.HIDE)
            if (actions.isEmpty()) {
                return favorite
            }
            val index = actions.indexOf(current).takeIf { it >= 0 }
            return actions[((index ?: 0) + delta).coerceIn(0, actions.size - 1)]
        }

        /**
         * Looks up by sourceId, then stream URL, then name, and returns the first channel in that
         * bucket; lists built by buildChannelIndex are never empty, so the first key found decides
         * the result.
         */
        @JvmStatic
        fun findMatchingChannel(channel: PlaylistChannel, index: ChannelIndex): PlaylistChannel? {
            val sourceId = channel.sourceId
            if (sourceId != null) {
                val matches = index.bySourceId[sourceId]
                if (matches != null) {
                    return matches.firstOrNull()
                }
            }
            val byStreamUrl = index.byStreamUrl[channel.streamUrl]
            if (byStreamUrl != null) {
                return byStreamUrl.firstOrNull()
            }
            val byName = index.byName[channel.name]
            if (byName != null) {
                return byName.firstOrNull()
            }
            return null
        }

        /**
         * Type 0 scales textSize by the view height minus padding and type 1 by the raw height, so
         * 0.05 with heights 1000/900 gives 45 under type 0; type 2 is already absolute, and the
         * -Float.MAX_VALUE marker or an unknown type gives the marker back.
         */
        @JvmStatic
        fun resolveTextSize(textSizeType: Int, textSize: Float, rawViewHeight: Int, viewHeightMinusPadding: Int): Float {
            if (textSize == -Float.MAX_VALUE) {
                return -Float.MAX_VALUE
            }
            val multiplier: Float = when (textSizeType) {
                0 -> viewHeightMinusPadding.toFloat()
                1 -> rawViewHeight.toFloat()
                2 -> return textSize
                else -> return -Float.MAX_VALUE
            }
            return textSize * multiplier
        }

        /**
         * A null or empty epgId means no image request; otherwise the key's label is "programme:"
         * plus the programme's start in epoch milliseconds, or "channel" when there is no
         * programme.
         */
        @JvmStatic
        fun imageRequestFor(channel: PlaylistChannel, programme: Programme?): ChannelImageRequest? {
            val epgId = channel.epgId?.takeIf { it.isNotEmpty() } ?: return null
            val label = if (programme != null) "programme:" + programme.start.toInstant().toEpochMilli() else "channel"
            return ChannelImageRequest(ChannelImageKey(epgId, channel.id, label))
        }

        @JvmStatic
        fun resolveToUri(baseUri: String?, referenceUri: String?): Uri {
            return Uri.parse(resolveUrl(baseUri, referenceUri))
        }

        /**
         * Header names match case-insensitively, and only the first match of each is used; any
         * non-blank Transfer-Encoding is rejected, and Content-Length must parse as a Long of at
         * least 0.
         */
        @JvmStatic
        fun requireContentLength(request: IncomingRequest): Long {
            val headers = request.headers
            val transferEncoding = headers.entries
                .firstOrNull { it.key.equals("transfer-encoding", ignoreCase = true) }
                ?.value
                ?.trim()
                ?.takeIf { it.isNotEmpty() }
            if (transferEncoding == null) {
                val contentLength = headers.entries
                    .firstOrNull { it.key.equals("content-length", ignoreCase = true) }
                    ?.value
                    ?.toLongOrNull()
                    ?.takeIf { it >= 0L }
                if (contentLength != null) {
                    return contentLength
                }
                // After Preconditions.illegalArgument reports the failure, 0 is returned if that
                // call returns.
                Preconditions.illegalArgument("Request body must include a valid Content-Length.")
                return 0L
            }
            Preconditions.illegalArgument("Transfer-Encoding request bodies are not supported.")
            return 0L
        }

        /**
         * Saturating narrowing: 3_000_000_000 gives Int.MAX_VALUE instead of the wrapped value a
         * plain toInt would give.
         */
        @JvmStatic
        fun clampToInt(value: Long): Int {
            if (value > 2147483647L) {
                return Int.MAX_VALUE
            }
            if (value < -2147483648L) {
                return Int.MIN_VALUE
            }
            return value.toInt()
        }

        /**
         * The key combines epgId, id and streamUrl, so channels that differ in any one of them get
         * different keys.
         */
        @JvmStatic
        fun mediaKeyFor(channel: PlaylistChannel): ChannelMediaKey {
            return ChannelMediaKey(channel.epgId, channel.id, channel.streamUrl)
        }

        /**
         * Skips a fixed 3 + 8 bits, then two presence flags that are both read before either
         * optional field; 13 to 24 bits are consumed in all.
         */
        @JvmStatic
        fun skipOptionalFields(reader: BitReader) {
            reader.skipBits(3)
            reader.skipBits(8)
            val firstPresent = reader.readBit()
            val secondPresent = reader.readBit()
            if (firstPresent) {
                reader.skipBits(5)
            }
            if (secondPresent) {
                reader.skipBits(6)
            }
        }

        /**
         * The view spans the whole array from 0 to size; toIntArray recognizes IntArrayAsList and
         * copies its range directly.
         */
        @JvmStatic
        fun asList(vararg values: Int): List<Int> {
            if (values.isEmpty()) {
                return Collections.emptyList()
            }
            return IntArrayAsList(0, values.size, values)
        }

        /**
         * A 2-bit mode decides the layout: mode 0 skips 6 bits, mode 1 skips 7 bits per channel,
         * mode 2 walks entries of varying size, and mode 3 stops after reading the count.
         */
        @JvmStatic
        fun skipChannelPositions(reader: BitReader) {
            val mode = reader.readBits(2)
            var angleBits = 6
            if (mode == 0) {
                reader.skipBits(6)
                return
            }
            var elevationBits = 5
            // When bits run out, readVariableBits returns -1, so count is 0 and neither the mode 1
            // skip nor the mode 2 loop does anything.
            val count = readVariableBits(reader, 5, 8, 16) + 1
            if (mode == 1) {
                reader.skipBits(count * 7)
                return
            }
            if (mode == 2) {
                val fineResolution = reader.readBit()
                // Fine resolution reads 7-bit elevations and 8-bit angles in steps of 1; coarse
                // reads 5 and 6 bits in steps of 5.
                val multiplier = if (fineResolution) 1 else 5
                if (fineResolution) {
                    elevationBits = 7
                }
                if (fineResolution) {
                    angleBits = 8
                }
                var i = 0
                while (i < count) {
                    var azimuth: Int
                    // A set flag means a 7-bit entry with azimuth taken as 0.
                    if (reader.readBit()) {
                        reader.skipBits(7)
                        azimuth = 0
                    } else {
                        // Short-circuiting matters: elevation bits are read only when the 2-bit
                        // field is 3, and the extra bit only when that elevation is nonzero.
                        if (reader.readBits(2) == 3 && reader.readBits(elevationBits) * multiplier != 0) {
                            reader.skipBit()
                        }
                        azimuth = reader.readBits(angleBits) * multiplier
                        if (azimuth != 0 && azimuth != 180) {
                            reader.skipBit()
                        }
                        reader.skipBit()
                    }
                    // For azimuths other than 0 and 180, a set bit makes the entry count twice by
                    // advancing i an extra step.
                    if (azimuth != 0 && azimuth != 180 && reader.readBit()) {
                        i++
                    }
                    i++
                }
            }
        }

        /**
         * An empty list returns an empty list without suspending; otherwise each value is started
         * and given a completion node that shares one AwaitAllState and the continuation.
         */
        @JvmStatic
        suspend fun awaitAll(deferreds: ArrayList<AsyncValue>): Any {
            if (deferreds.isEmpty()) {
                return emptyList<Any?>()
            }
            val values = deferreds.toTypedArray()
            val state = AwaitAllState(values)
            return suspendCancellableCoroutine<Any> { continuation ->
                val nodes = Array(values.size) { i ->
                    val value = values[i]
                    (value as StartableJob).start()
                    val node = AwaitNode(state, continuation)
                    node.handle = JobCompletion.install(value, true, node)
                    node
                }
                val disposer = DisposeHandlersOnCancel(nodes)
                for (node in nodes) {
                    // The disposer needs the full node array, so it can only be given to the nodes
                    // after all of them exist.
                    node.setDisposer(disposer)
                }
                // If installing the handlers already resumed the continuation, they are disposed
                // now; otherwise they are disposed when the wait is cancelled.
                if (continuation.isCompleted) {
                    disposer.disposeAll()
                } else {
                    continuation.invokeOnCancellation(disposer)
                }
            }
        }

        /**
         * Steps over chunks until one with chunkId appears; each skipped chunk costs its 8-byte
         * header plus its data, so a size-5 chunk skips 14 bytes.
         */
        @JvmStatic
        @Throws(ParserException::class)
        fun skipToChunk(chunkId: Int, input: DataInputSource, scratch: ParsableBuffer): ChunkHeader {
            var header = ChunkHeader.peek(input, scratch)
            var id: Int
            while (true) {
                id = header.id
                if (id == chunkId) {
                    return header
                }
                LogUtils.warnWithValue(id, "Ignoring unknown WAV chunk: ", "WavHeaderReader")
                val size = header.size
                var bytesToSkip = 8L + size
                // Chunks are padded to an even size.
                if (size % 2L != 0L) {
                    bytesToSkip = 9L + size
                }
                // skipFully takes an Int, so a larger skip ends the loop and leads to the
                // ParserException below.
                if (bytesToSkip > 2147483647L) {
                    break
                }
                input.skipFully(bytesToSkip.toInt())
                header = ChunkHeader.peek(input, scratch)
            }
            throw ParserException.malformed("Chunk is too large (~2GB+) to skip; id: $id")
        }

        /**
         * Groups channels into three insertion-ordered maps: by sourceId (only when it is
         * non-null), by stream URL and by name; duplicates stay in input order, and every list has
         * at least one entry.
         */
        @JvmStatic
        fun buildChannelIndex(channels: List<PlaylistChannel>): ChannelIndex {
            val bySourceId = LinkedHashMap<String, MutableList<PlaylistChannel>>()
            val byStreamUrl = LinkedHashMap<String, MutableList<PlaylistChannel>>()
            val byName = LinkedHashMap<String, MutableList<PlaylistChannel>>()
            for (channel in channels) {
                val sourceId = channel.sourceId
                if (sourceId != null) {
                    bySourceId.getOrPut(sourceId) { ArrayList() }.add(channel)
                }
                byStreamUrl.getOrPut(channel.streamUrl) { ArrayList() }.add(channel)
                byName.getOrPut(channel.name) { ArrayList() }.add(channel)
            }
            return ChannelIndex(
                bySourceId.mapValues { it.value.toList() },
                byStreamUrl.mapValues { it.value.toList() },
                byName.mapValues { it.value.toList() }
            )
        }

        /**
         * IntArrayAsList takes a fast path that copies its backing range; any other collection is
         * unboxed element by element through Number.toInt, which cuts Long and Double values down,
         * while a null or non-Number element fails the cast.
         */
        @JvmStatic
        fun toIntArray(collection: Collection<*>): IntArray {
            if (collection is IntArrayAsList) {
                return Arrays.copyOfRange(collection.array, collection.start, collection.end)
            }
            val boxed = collection.toTypedArray()
            val length = boxed.size
            val result = IntArray(length)
            for (i in 0 until length) {
                result[i] = (boxed[i] as Number).toInt()
            }
            return result
        }

        // Keeps programmes from six days back to the end of today and locates the current and next one.
        @JvmStatic
        fun buildProgrammeTimeline(programmes: List<Programme>, now: ZonedDateTime): ProgrammeTimeline {
            // Today is the date of now in its own zone, so the window runs from midnight six days
            // earlier to the next midnight, both in that zone.
            val date = now.toLocalDate()
            val range = InstantRange(
                date.minusDays(6L).atStartOfDay(now.zone).toInstant(),
                date.plusDays(1L).atStartOfDay(now.zone).toInstant()
            )
            val visible = programmes.asSequence()
                .filter { it.end.toInstant() > range.start && it.start.toInstant() < range.end }
                .sortedWith(compareBy { it.start.toInstant() })
                .toList()
            val instant = now.toInstant()
            // Current is the first programme whose half-open [start, end) contains now, or null.
            val currentIndex = visible
                .indexOfFirst { instant >= it.start.toInstant() && instant < it.end.toInstant() }
                .takeIf { it >= 0 }
            // Next is the one after current when it exists; otherwise it is the first programme
            // starting at or after now, or null.
            val nextIndex = currentIndex?.let { it + 1 }?.takeIf { visible.getOrNull(it) != null }
                ?: visible.indexOfFirst { it.start.toInstant() >= instant }.takeIf { it >= 0 }
            return ProgrammeTimeline(visible, currentIndex, nextIndex)
        }

        /**
         * Accepts an optional '-' followed by ASCII digits only, with no '+' or spaces, and
         * returns null for "", "-", any other char, or a value outside Int: "2147483648" gives
         * null and "-2147483648" gives Int.MIN_VALUE.
         */
        @JvmStatic
        fun tryParseInt(value: String): Int? {
            val parsed: Long? = run parse@{
                if (value.isEmpty()) {
                    return@parse null
                }
                val negative = if (value[0] == '-') 1 else 0
                if (negative == value.length) {
                    return@parse null
                }
                var index = negative + 1
                val firstChar = value[negative]
                // Chars at or above U+0080 are rejected without a table lookup, and a looked-up
                // value must be 0..9 to count as a digit.
                val firstDigit = if (firstChar < '\u0080') AsciiDigits.DIGIT_VALUES[firstChar.code].toInt() else -1
                if (firstDigit < 0 || firstDigit >= 10) {
                    return@parse null
                }
                // Accumulates negatively so that Long.MIN_VALUE can be represented.
                var accumulator = -firstDigit.toLong()
                while (index < value.length) {
                    val c = value[index++]
                    val digit = if (c < '\u0080') AsciiDigits.DIGIT_VALUES[c.code].toInt() else -1
                    // -922337203685477580 is Long.MIN_VALUE / 10; any accumulator below it would
                    // overflow when multiplied by 10.
                    if (digit < 0 || digit >= 10 || accumulator < -922337203685477580L) {
                        return@parse null
                    }
                    val shifted = accumulator * 10L
                    // Rejects a final digit that would push the value past Long.MIN_VALUE.
                    if (shifted < Long.MIN_VALUE + digit) {
                        return@parse null
                    }
                    accumulator = shifted - digit
                }
                if (negative != 0) {
                    accumulator
                } else if (accumulator == Long.MIN_VALUE) {
                    null
                } else {
                    -accumulator
                }
            }
            // The round trip through toInt rejects every Long outside Int's range.
            if (parsed != null && parsed == parsed.toInt().toLong()) {
                return parsed.toInt()
            }
            return null
        }

        /**
         * Builds a caching source factory over the HTTP factory from MediaHelpers, sharing one
         * process-wide MediaCache in the "playback-media-cache" directory and prefixing cache keys
         * with a hash of the headers.
         */
        @JvmStatic
        @Throws(IOException::class, NoSuchAlgorithmException::class)
        fun createCacheDataSourceFactory(
            context: Context,
            headers: Map<String, String>,
            options: NetworkOptions?,
            connectTimeoutMs: Int?,
            readTimeoutMs: Int?
        ): CachingSourceFactory {
            val upstreamFactory = MediaHelpers.createHttpDataSourceFactory(headers, options, connectTimeoutMs, readTimeoutMs)
            val factory = CachingSourceFactory()
            factory.cacheWriteSinkFactory = CacheSinkProvider(29)
            factory.cacheKeyFactory = CacheKeyFactories.DEFAULT
            val applicationContext = context.applicationContext
            var cache = mediaCache
            if (cache == null) {
                // Double-checked creation: the value is read again under the lock so that two
                // racing callers cannot build two caches over the same directory.
                synchronized(cacheLock) {
                    cache = mediaCache
                    if (cache == null) {
                        cache = MediaCache(
                            File(applicationContext.cacheDir, "playback-media-cache"),
                            UnboundedCacheEvictor(),
                            CacheDatabaseHelper(applicationContext.applicationContext, "exoplayer_internal.db", null, 1)
                        )
                        mediaCache = cache
                    }
                }
            }
            factory.cache = cache
            factory.upstreamFactory = upstreamFactory
            // Cache keys are scoped by a hash of the request headers.
            val headerText = headers.entries
                .sortedWith(compareBy { it.key })
                .joinToString("\n") { "${it.key}:${it.value}" }
            val digest = MessageDigest.getInstance("SHA-256").digest(headerText.toByteArray(Charsets.UTF_8))
            // Each byte becomes two lowercase hex chars, so the prefix is 64 characters long.
            val headerHash = digest.joinToString("") { "%02x".format(it) }
            factory.cacheKeyFactory = PrefixedCacheKeyFactory(headerHash)
            factory.flags = 2
            return factory
        }

        /**
         * Reuses the transaction dispatcher already in the coroutine context; otherwise it posts a
         * TransactionTask to the database's transaction executor and suspends until that task
         * resumes the continuation.
         */
        @JvmStatic
        suspend fun runTransaction(database: AppDatabase, block: suspend () -> Any?): Any? {
            val transactionBlock: suspend CoroutineScope.() -> Any? = { block() }
            val transactionElement = coroutineContext[TransactionElement.Key]
            val dispatcher = transactionElement?.transactionDispatcher
            if (dispatcher != null) {
                return withContext(dispatcher, transactionBlock)
            }
            return suspendCancellableCoroutine<Any?> { continuation ->
                try {
                    val executor = database.internalTransactionExecutor
                    executor.execute(TransactionTask(continuation, database, transactionBlock, 2))
                } catch (e: RejectedExecutionException) {
                    continuation.cancel(
                        IllegalStateException("Unable to acquire a thread to perform the database transaction.", e)
                    )
                }
            }
        }

        /**
         * Accepts only one of the two container ids followed by the expected 4-byte form type;
         * both reads are peeks into the same 8-byte scratch buffer.
         */
        @JvmStatic
        fun isWavFile(input: DataInputSource): Boolean {
            val scratch = ParsableBuffer(8)
            val id = ChunkHeader.peek(input, scratch).id
            // "RIFF" or "RF64"
            if (id != 1380533830 && id != 1380333108) {
                return false
            }
            input.peekFully(scratch.data, 0, 4)
            // peekFully writes at offset 0, so the position is reset to 0 before readInt reads
            // those 4 bytes.
            scratch.setPosition(0)
            val formType = scratch.readInt()
            // "WAVE"
            if (formType != 1463899717) {
                Log.w("WavHeaderReader", "Unsupported form type: $formType")
                return false
            }
            return true
        }

        /**
         * Wraps the context with the view's materialThemeOverlay, then applies the view's
         * android:theme (or, failing that, the app theme attribute) on top with force, so an
         * explicit view theme overrides the overlay.
         */
        @JvmStatic
        fun wrapThemeOverlay(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int): Context {
            val array = context.obtainStyledAttributes(attrs, materialThemeOverlayAttrs, defStyleAttr, defStyleRes)
            val overlayId = array.getResourceId(0, 0)
            array.recycle()
            // Skips wrapping when the context is already a ThemeContextWrapper for the same
            // overlay, so repeated calls do not stack wrappers.
            val alreadyApplied = context is ThemeContextWrapper && context.themeResId == overlayId
            if (overlayId != 0 && !alreadyApplied) {
                val wrapped = ThemeContextWrapper(context, overlayId)
                val themeArray = context.obtainStyledAttributes(attrs, themeAttrs)
                var themeId = themeArray.getResourceId(0, 0)
                val appThemeId = themeArray.getResourceId(1, 0)
                themeArray.recycle()
                if (themeId == 0) {
                    themeId = appThemeId
                }
                if (themeId != 0) {
                    wrapped.theme.applyStyle(themeId, true)
                }
                return wrapped
            }
            return context
        }

        /**
         * Names must be non-empty and made only of chars 33..126, visible ASCII without space; the
         * first bad char is reported with its hex code and index.
         */
        @JvmStatic
        fun validateHeaderName(name: String) {
            if (name.isEmpty()) {
                Preconditions.illegalArgument("name is empty")
                return
            }
            for (c in name.indices) {
                val c1 = name[c]
                if (c1.code !in 33..<127) {
                    Preconditions.illegalArgumentDetail(Util.format("Unexpected char %#04x at %d in header name: %s", c1.code, c, name))
                    return
                }
            }
        }

        /**
         * Cubes the constant and scales by 100: about 0.1842 × 100, or 18.42.
         */
        @JvmStatic
        fun midGrayY(): Float {
            return Math.pow(0.5689655172413793, 3.0).toFloat() * 100.0f
        }

        /**
         * Accepts radix 2 to 36 inclusive; 1 or 37 throws IllegalArgumentException.
         */
        @JvmStatic
        fun checkRadix(radix: Int) {
            if (2 > radix || radix >= 37) {
                throw IllegalArgumentException("radix " + radix + " was not in valid range " + IntRange(2, 36))
            }
        }

        /**
         * Tab is the only control char allowed, and DEL or anything above it is rejected; the
         * value is added to the message only when Util.isSensitiveHeader says the header is not
         * sensitive.
         */
        @JvmStatic
        fun validateHeaderValue(value: String, name: String) {
            for (c in value.indices) {
                val c1 = value[c]
                if (c1 != '\t' && (c1 < ' ' || c1 >= '\u007f')) {
                    Preconditions.illegalArgumentDetail(
                        Util.format(
                            "Unexpected char %#04x at %d in %s value",
                            c1.code,
                            c,
                            name,
                        ) + if (Util.isSensitiveHeader(name)) "" else ": $value"
                    )
                    return
                }
            }
        }

        /** A sample queue's source id is the uid of the chunk it came from, an Int in a Long. */
        @JvmStatic
        fun mapSourceId(sourceId: Long): Int = checkedCast(sourceId)

        /**
         * The relative luminance Y (0–100) of L* = 50, the mid-grey of the default viewing
         * conditions: ((50 + 16) / 116)³ × 100, about 18.42.
         */
        @JvmStatic
        fun pixelScaleConstant(): Float {
            val fy = (50.0 + 16.0) / 116.0
            val cube = fy * fy * fy
            // With L* fixed at 50 the cube is about 0.1842, above the threshold, so the result
            // comes from the cubic branch.
            return (if (cube > 0.008856451679035631) cube * 100.0 else 50.0 / 903.2962962962963 * 100.0).toFloat()
        }

        /**
         * Narrows and then checks the round trip: 2^31 becomes Int.MIN_VALUE after toInt, which no
         * longer equals the input, so "Out of range" is reported.
         */
        @JvmStatic
        fun checkedCast(value: Long): Int {
            val result = value.toInt()
            Checks.checkArgumentFormat(result.toLong() == value, "Out of range: %s", value)
            return result
        }

        @JvmStatic
        fun constrainValue(value: Int, min: Int, max: Int): Int {
            if (value < min) {
                return min
            }
            if (value > max) {
                return max
            }
            return value
        }

        /**
         * A null resource is ignored and an IOException from close is swallowed; any other
         * exception still propagates.
         */
        @JvmStatic
        fun closeQuietly(resource: CloseableResource?) {
            if (resource != null) {
                try {
                    resource.close()
                } catch (e: IOException) {
                }
            }
        }

        /**
         * Runs the block directly when this connection already owns an open transaction, or when
         * the coroutine context has no ActiveTransaction element; only otherwise does it go
         * through runTransaction.
         */
        @JvmStatic
        suspend fun executeInTransaction(database: AppDatabase, block: suspend () -> Any?): Any? {
            if (database.isOpen() && database.inTransaction() && database.isTransactionOwner()) {
                return block()
            }
            if (coroutineContext[ActiveTransaction.Key] == null) {
                return block()
            }
            return runTransaction(database, block)
        }

        @JvmStatic
        fun drawableToBitmap(
            drawable: Drawable,
            config: Bitmap.Config?,
            size: TargetSize,
            scale: ScaleMode,
            allowInexactSize: Boolean
        ): Bitmap {
            // An existing bitmap is reused when its config matches the request (ARGB_8888 for a
            // null or hardware config) and either an inexact size is allowed or the scale
            // multiplier is exactly 1.
            if (drawable is BitmapDrawable) {
                val bitmap = drawable.bitmap
                if (bitmap.config == (if (config != null && !BitmapConfigs.isHardware(config)) config else Bitmap.Config.ARGB_8888)) {
                    if (allowInexactSize) {
                        return bitmap
                    }
                    val width = bitmap.width
                    val height = bitmap.height
                    val original = TargetSize.ORIGINAL
                    if (MediaHelpers.computeSizeMultiplier(
                            width,
                            height,
                            if (size == original) bitmap.width else Dimensions.toPx(size.width, scale),
                            if (size == original) bitmap.height else Dimensions.toPx(size.height, scale),
                            scale
                        ) == 1.0
                    ) {
                        return bitmap
                    }
                }
            }
            val mutated = drawable.mutate()
            // Drawables without an intrinsic size, which report -1, are rendered at 512 in that
            // dimension.
            var width = (mutated as? BitmapDrawable)?.bitmap?.width ?: mutated.intrinsicWidth
            if (width <= 0) {
                width = 512
            }
            var height = (mutated as? BitmapDrawable)?.bitmap?.height ?: mutated.intrinsicHeight
            if (height <= 0) {
                height = 512
            }
            val original = TargetSize.ORIGINAL
            val multiplier = MediaHelpers.computeSizeMultiplier(
                width,
                height,
                if (size == original) width else Dimensions.toPx(size.width, scale),
                if (size == original) height else Dimensions.toPx(size.height, scale),
                scale
            )
            // A 100x50 source with multiplier 2.0 gives a 200x100 bitmap; each side is rounded on
            // its own.
            val bitmapWidth = (width * multiplier).roundToInt()
            val bitmapHeight = (multiplier * height).roundToInt()
            val result = Bitmap.createBitmap(
                bitmapWidth,
                bitmapHeight,
                if (config == null || BitmapConfigs.isHardware(config)) Bitmap.Config.ARGB_8888 else config
            )
            val bounds = mutated.bounds
            val left = bounds.left
            val top = bounds.top
            val right = bounds.right
            val bottom = bounds.bottom
            // The drawable is stretched over the whole bitmap, then given back its old bounds so
            // its layout elsewhere is unchanged.
            mutated.setBounds(0, 0, bitmapWidth, bitmapHeight)
            mutated.draw(Canvas(result))
            mutated.setBounds(left, top, right, bottom)
            return result
        }

        /**
         * An IntArray is widened into a new LongArray, a LongArray is returned as the same
         * instance, and any other value (including null) gives null.
         */
        @JvmStatic
        fun toLongArray(value: Serializable?): LongArray? {
            if (value is IntArray) {
                val result = LongArray(value.size)
                for (i in value.indices) {
                    result[i] = value[i].toLong()
                }
                return result
            }
            if (value is LongArray) {
                return value
            }
            return null
        }

        /**
         * Date characters are letters, digits, ':' and controls other than tab or DEL and above;
         * false finds the next such char (a token start), and true finds the next delimiter (a
         * token end), so "Wed, 09" from 0 with true gives 3.
         */
        @JvmStatic
        fun findTokenEnd(pos: Int, limit: Int, input: String, delimiters: Boolean): Int {
            for (i in pos..<limit) {
                val c = input[i]
                val isDateCharacter = (c < ' ' && c != '\t') || c >= '\u007f' ||
                        c in '0'..'9' || c in 'a'..'z' || c in 'A'..'Z' || c == ':'
                if (isDateCharacter == !delimiters) return i
            }
            return limit
        }

        /**
         * Rebuilds a 9-bit value: the low 8 bits come from values[index] and the ninth from the
         * flag bit, with eight indexes per flags byte, so index 13 is bit 5 of byte 1 and a stored
         * 0x2A with its flag set gives 298.
         */
        @JvmStatic
        fun readCharacterMapping(flags: ByteArray, values: ByteArray, index: Int): Short {
            val byteIndex = index / 8
            val bitIndex = index % 8
            val value = (values[index].toInt() and 0xff).toShort()
            // A set flag bit adds 256 to the stored low byte.
            if ((flags[byteIndex].toInt() and PinyinBitMasks.BIT_MASKS[bitIndex].toInt()) != 0) {
                return (value.toInt() or 0x100).toShort()
            }
            return value
        }

        /**
         * Input that is not a JSON array makes the JSONArray constructor throw JSONException;
         * entries that are not objects are skipped, and missing strings come back as "".
         */
        @JvmStatic
        fun parseSourceList(json: String): List<PlaylistSource> {
            val array = JSONArray(json)
            return buildList {
                val length = array.length()
                for (i in 0 until length) {
                    val obj = array.optJSONObject(i) ?: continue
                    val id = obj.optString("id")
                    val name = obj.optString("name")
                    val m3uUrl = obj.optString("m3uUrl")
                    val epgUrlValue = obj.optString("epgUrl")
                    val epgUrl = if (epgUrlValue.isBlank()) null else epgUrlValue
                    // importedAt is null when the key is missing or JSON null; a non-numeric value
                    // makes getLong throw.
                    val importedAt = (if (obj.has("importedAtEpochMs") && !obj.isNull("importedAtEpochMs")) obj else null)
                        ?.getLong("importedAtEpochMs")
                    // A blank or unknown type name falls back to XMLTV, just as the backend and
                    // kind names below fall back to EXOPLAYER and REMOTE_URL.
                    val epgType = obj.optString("epgType")
                        ?.takeUnless { it.isBlank() }
                        ?.let { runCatching { EpgType.valueOf(it) }.getOrNull() }
                        ?: EpgType.XMLTV
                    val embeddedValue = obj.optString("embeddedEpgUrl")
                    val embeddedEpgUrl = if (embeddedValue.isBlank()) null else embeddedValue
                    val useEmbeddedEpg = obj.optBoolean("useEmbeddedEpg", true)
                    val autoRefreshConfig = obj.optBoolean("autoRefreshConfig", true)
                    val userAgent = obj.optString("userAgent")
                    val logoTemplate = obj.optString("logoTemplate")
                    val customHeadersRaw = obj.optString("customHeadersRaw")
                    val backendName = obj.optString("playerBackendType")
                    val backendType = runCatching {
                        PlayerBackend.valueOf(backendName.takeUnless { it.isBlank() } ?: "EXOPLAYER")
                    }.getOrElse { PlayerBackend.EXOPLAYER }
                    val kindName = obj.optString("sourceKind")
                    val sourceKind = runCatching {
                        SourceKind.valueOf(kindName.takeUnless { it.isBlank() } ?: "REMOTE_URL")
                    }.getOrElse { SourceKind.REMOTE_URL }
                    // Built only when a nested xtreamConfig object exists; any field missing from
                    // it becomes "".
                    val xtreamConfig = obj.optJSONObject("xtreamConfig")?.let {
                        XtreamSourceConfig(it.optString("serverUrl"), it.optString("username"), it.optString("password"))
                    }
                    add(
                        PlaylistSource(
                            id, name, m3uUrl, epgUrl, importedAt, epgType, embeddedEpgUrl, useEmbeddedEpg,
                            autoRefreshConfig, userAgent, logoTemplate, customHeadersRaw, backendType, sourceKind, xtreamConfig
                        )
                    )
                }
            }
        }

        /**
         * Decodes %XX escapes and '+' as space, so "a%2Fb+c" gives "a/b c"; a malformed escape
         * such as "100%" makes URLDecoder throw, and the input is then returned unchanged.
         */
        @JvmStatic
        fun decodeUrlComponent(value: String): String {
            return runCatching { URLDecoder.decode(value, "UTF-8") }.getOrDefault(value)
        }

        /**
         * Names are compared exactly, without decoding; the first match wins, and its value is
         * everything after the first '='. A bare "flag" gives "", and "a=1&b=2&a=3" with "a" gives
         * "1".
         */
        @JvmStatic
        fun findQueryParameter(query: String?, name: String): String? {
            if (query != null && !query.isBlank()) {
                val parts = query.split('&')
                return parts.asSequence()
                    .mapNotNull { part ->
                        if (part.substringBefore('=') == name) part.substringAfter('=', "") else null
                    }
                    .firstOrNull()
            }
            return null
        }

        /**
         * Compares the uppercase forms and then the lowercase forms of those, which catches chars
         * whose uppercase forms differ but whose lowercase forms agree.
         */
        @JvmStatic
        fun charEquals(first: Char, second: Char, ignoreCase: Boolean): Boolean {
            if (first == second) {
                return true
            }
            if (!ignoreCase) {
                return false
            }
            val upperFirst = Character.toUpperCase(first)
            val upperSecond = Character.toUpperCase(second)
            return upperFirst == upperSecond || Character.toLowerCase(upperFirst) == Character.toLowerCase(upperSecond)
        }

        /**
         * The same instance is equal, and an object that is not a Set is not; otherwise the sizes
         * must match and containsAll must hold, and a NullPointerException or ClassCastException
         * from containsAll counts as not equal.
         */
        @JvmStatic
        fun setEquals(set: Set<*>, other: Any?): Boolean {
            if (set !== other) {
                if (other is Set<*>) {
                    try {
                        if (set.size == other.size && set.containsAll(other)) {
                            return true
                        }
                    } catch (e: NullPointerException) {
                    } catch (e: ClassCastException) {
                    }
                }
                return false
            }
            return true
        }

        /**
         * Sorted input yields a sorted view; filtering a view that is already filtered joins both
         * predicates in one AllPredicate over its unfiltered set, so chained filters stay one
         * layer deep.
         */
        @JvmStatic
        fun filterSet(set: Set<*>, predicate: ElementPredicate): FilteredSetView {
            if (set is SortedSet<*>) {
                if (set is FilteredSetView) {
                    val combined = AllPredicate(Arrays.asList(set.predicate, predicate))
                    return FilteredSortedSetView(set.unfiltered as SortedSet<*>, combined)
                }
                return FilteredSortedSetView(set, predicate)
            }
            if (set is FilteredSetView) {
                val combined = AllPredicate(Arrays.asList(set.predicate, predicate))
                return FilteredSetView(set.unfiltered, combined)
            }
            return FilteredSetView(Objects.requireNonNull(set), predicate)
        }
    }
}
