/*
 * Static helpers for media playback: choosing a video output path, checking FLAC frame headers,
 * building and parsing pssh boxes, filling MediaFormat, key-event dispatch for windows below API
 * 28, coroutine context and blocking helpers, SQLite schema reading, and file utilities.
 * Everything sits in the companion as @JvmStatic functions, so Java callers need no instance.
 * dispatchKeyEventForWindow fills the reflection caches in the companion on first need, and all
 * later calls share them. Some helpers build on others: readFlacFrameHeader consumes bytes through
 * getFlacBlockSize in header order, getPsshData relies on parsePsshAtom, withContextOrDefault on
 * combineContexts, and checkFunctionArity on isFunctionOfArity.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.media.MediaFormat
import android.net.Uri
import android.os.Build
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.FrameLayout
import android.widget.TextView
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.util.Locale
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.jvm.internal.FunctionBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.runBlocking
import xyz.nb9.xptv.R

/**
 * The abstract part has two callbacks: onError receives a failure and onResult receives a
 * CallbackResult. The companion helpers below do not use an instance.
 */
abstract class MediaUtils {

    abstract fun onError(error: Throwable)

    abstract fun onResult(result: CallbackResult)

    companion object {
        @JvmField
        var reflectedMethod: Method? = null

        @JvmField
        var reflectedMethodFetched = false

        @JvmField
        var menuKeyLookupAttempted = false

        @JvmField
        var menuKeyEventMethod: Method? = null

        @JvmField
        var dialogKeyListenerLookupDone = false

        @JvmField
        var dialogOnKeyListenerField: Field? = null

        @JvmField
        val EMPTY_INTS = IntArray(0)

        @JvmField
        val EMPTY_OBJECTS = arrayOfNulls<Any>(0)

        @JvmField
        val NO_OWNER = MarkerSymbol("NO_OWNER", 5)

        @JvmField
        val SENTINEL = Any()

        // Chooses NONE, TEXTURE or SURFACE output for the channel's selected variant from its
        // probe result. Without surface support the answer is TEXTURE, unless the probe says
        // audio-only. With surface support, any probe that is not OK leads to SURFACE. An OK probe
        // leads to TEXTURE only for SDR video under 3840x2160 with no RTP container among the
        // resolved entries. Example: non-RTP 1920x1080 SDR gives TEXTURE, while the same stream at
        // 3840x1600 gives SURFACE through the width test.
        @JvmStatic
        fun resolveRenderTarget(channel: PlaylistChannel, surfaceCapable: Boolean): VideoOutputDecision {

            if(!surfaceCapable){
                if(channel.selectedVariant.capability?.mediaKind == MediaKind.AUDIO_ONLY){
                    return VideoOutputDecision(VideoOutputKind.NONE)
                }
                // A null capability also lands here, because the audio-only test above fails on
                // null.
                return VideoOutputDecision(VideoOutputKind.TEXTURE) 
            }

            // With surface support, a missing probe defaults to SURFACE.
            val probe = channel.selectedVariant.capability ?: return VideoOutputDecision(VideoOutputKind.SURFACE)
            when(probe.outcome){
                ProbeOutcome.NO_RENDERER -> return VideoOutputDecision(VideoOutputKind.SURFACE)
                ProbeOutcome.OK -> {
                    if(probe.mediaKind == MediaKind.AUDIO_ONLY){
                        return VideoOutputDecision(VideoOutputKind.NONE)
                    }

                    // One RTP entry among those returned by resolve(channel) is enough to force
                    // SURFACE.
                    val list = resolve(channel)
                    if(list.isNotEmpty() && list.any { it.containerType == ContainerType.RTP}) {
                        return VideoOutputDecision(VideoOutputKind.SURFACE)
                    }

                    // Null dimensions count as 0, so an unknown size never forces SURFACE here.
                    // Either dimension alone reaching 3840 or 2160 does.
                    if((probe.width ?: 0) >= 3840 || (probe.height ?: 0) >= 2160){
                        return VideoOutputDecision(VideoOutputKind.SURFACE)
                    }

                    // Any dynamic range other than SDR goes to SURFACE.
                    return if(probe.dynamicRange != DynamicRange.SDR){
                        VideoOutputDecision(VideoOutputKind.SURFACE)
                    }
                    else {
                        VideoOutputDecision(VideoOutputKind.TEXTURE)
                    }
                }
                ProbeOutcome.PROBE_FAILED -> return VideoOutputDecision(VideoOutputKind.SURFACE) 
            }
        }

        // Looks up each name in groups and adds the results into group, or into a new EntryGroup
        // when group is null. A lookup that misses passes null to add. With a null group and a
        // single name, the map's own instance is returned (possibly null), not a copy. A null
        // group with a null or empty names array returns null. A non-null group is changed in
        // place and returned. Example: group null and names [a, b] give a fresh group holding
        // groups[a] and groups[b].
        @JvmStatic
        fun mergeNamedEntries(group: EntryGroup?, names: Array<String>?, groups: Map<String, EntryGroup>): EntryGroup?{
            if(group == null){
                if (names == null)
                    return null
                
                if(names.size == 1){
                    return groups[names[0]]
                }

                if(names.size > 1){
                    val merged = EntryGroup()
                    for (name in names) {
                        merged.add(groups[name])
                    }

                    return merged
                }
            }
            else
            {
                if(names != null && names.size == 1){
                    group.add(groups[names[0]])
                    return group
                }

                if(names != null && names.size > 1){
                    for(name in names){
                        group.add(groups[name])
                    }
                }
                return group
            }
            // Reached only with a null group and an empty names array, so it returns null.
            return group
        }

        // Runs block on the calling thread until it completes. Thread.interrupted() clears any
        // interrupt already pending on this thread, so a stale interrupt does not make runBlocking
        // cancel the coroutine and throw InterruptedException at once. An interrupt that arrives
        // later still does.
        @JvmStatic
        fun <T> runBlockingIgnoringInterrupts(block: suspend CoroutineScope.() -> T): T {
            Thread.interrupted()
            val task: suspend CoroutineScope.() -> T = { block() }
            return runBlocking(EmptyCoroutineContext, task)
        }

        // Stores each buffer under the key that StringConcat.indexedName(i, "csd-") builds, so
        // list order decides the index. ByteBuffer.wrap shares the arrays instead of copying them,
        // so later changes to an array show through the format.
        @JvmStatic
        fun setCodecSpecificData(format: MediaFormat, list: List<ByteArray>) {
            for(i in list.indices){
                format.setByteBuffer(StringConcat.indexedName(i, "csd-"), ByteBuffer.wrap(list[i]))
            }
        }

        // Toggles whether the window's content fits system windows. From API 30 the WindowInsets2
        // path is used; older versions edit the decor view's systemUiVisibility flags directly.
        @JvmStatic
        fun setFullscreenMode(window: Window, fitsSystemWindows: Boolean) {
            if (Build.VERSION.SDK_INT >= 30)
            {
                WindowInsets2.setFitsSystemWindows(window, fitsSystemWindows)
            }
            else
            {
                val decorView = window.decorView
                val systemUiVisibility = decorView.systemUiVisibility
                // A true fitsSystemWindows clears the 0x700 bits and false sets them. All other
                // visibility bits are kept.
                decorView.systemUiVisibility = if (fitsSystemWindows) systemUiVisibility and 0x700.inv() else systemUiVisibility or 0x700
            }
        }

        // Decides whether enough time has passed since lastTime. Empty items, a null id or a
        // non-positive interval give false, and a missing lastTime or interval gives true.
        // Otherwise now - lastTime must reach the interval, capped at 60000 when capInterval is
        // set. Example: interval 120000, lastTime 10000 and now 70000 give elapsed 60000. That is
        // true with the cap (limit 60000) and false without it.
        @JvmStatic
        fun isWindowElapsed(id: String?, items: List<*>, lastTime: Long?, interval: Long?, now: Long, capInterval: Boolean): Boolean{
            if(items.isEmpty() || id == null)
                return false
            
            if(interval != null && interval <= 0L)
                return false
            
            if (interval != null && lastTime != null)
            {
                val limit = if (capInterval) minOf(interval, 60000L) else interval
                return now - lastTime >= limit
            }
            
            return true
        }

        // A null current counts as no change. Otherwise the two sources are compared only by their
        // summarize(..., null) results, so sources that differ only in what summarize leaves out
        // count as the same track.
        @JvmStatic
        fun hasDifferentTrack(current: PlaylistSource?, candidate: PlaylistSource): Boolean {
            return current != null && summarize(current, null) != summarize(candidate, null)
        }

        /** A bundle field key: the value in base 36. */
        @JvmStatic
        fun intToKey(value: Int): String = Integer.toString(value, Character.MAX_RADIX)

        // Locale.US keeps the decimal point a dot in every locale, and alpha is scaled to 0..1
        // with three decimals. Example: 0x80FF0000 gives rgba(255,0,0,0.502), since 128/255 is
        // about 0.50196.
        @JvmStatic
        fun colorToRgbaString(color: Int): String {
            val text = String.format(Locale.US, "rgba(%d,%d,%d,%.3f)", Color.red(color), Color.green(color), Color.blue(color), Color.alpha(color) / 255.0)
            return text
        }

        // The view's current layout params must be FrameLayout.LayoutParams; any other type, or
        // null, makes the cast throw. Writing the params back through setLayoutParams is what
        // requests a new layout; changing the fields alone would not.
        @JvmStatic
        fun setFrameLayoutParams(view: View, leftMargin: Int, topMargin: Int, width: Int, height: Int) {
            val params = view.getLayoutParams() as FrameLayout.LayoutParams
            params.leftMargin = leftMargin
            params.topMargin = topMargin
            params.width = width
            params.height = height
            view.layoutParams = params
        }

        // Walks the caller frames up to the nearest dispatched coroutine and saves the thread context
        // on the first undispatched coroutine found on the way.
        @JvmStatic
        fun updateNearestBoundElement(continuation: Continuation<*>, context: CoroutineContext, value: Any?): UndispatchedCoroutine? {
            // Only continuations that expose stack frames are walked, and only when the context
            // carries UndispatchedMarker. In every other case nothing is saved and null is
            // returned.
            if(continuation is CoroutineStackFrame && context[UndispatchedMarker] != null){
                var frame: CoroutineStackFrame = continuation

                var undispatched: UndispatchedCoroutine? = null
                // The walk moves to the caller before testing, so continuation itself is never
                // taken as the undispatched frame. It ends at the first DispatchedCoroutine or at
                // a null caller, keeping the first UndispatchedCoroutine met before either.
                // Reaching a DispatchedCoroutine first leaves the result null.
                while(frame !is DispatchedCoroutine){
                    frame = frame.callerFrame ?: break

                    if(frame is UndispatchedCoroutine){
                        undispatched = frame
                        break
                    }
                }

                undispatched?.saveThreadContext(context, value)
                return undispatched
            }

            return null
        }

        // Calls action(value) repeatedly while condition() holds. ensureActive throws
        // CancellationException once the coroutine's job is cancelled, so cancellation stops the
        // loop before the next action even when neither call suspends.
        @JvmStatic
        suspend fun repeatWhileSuspended(condition: LoopCondition, value: Long, action: TickAction) {
            while(condition()){

                coroutineContext.ensureActive()
                action(value)
            }
        }

        // Throws a ClassCastException worded like a failed cast when isFunctionOfArity rejects
        // value. The target type name in the message comes from StringConcat.indexedName applied
        // to the arity. The exception is passed to ObjectsUtil.sanitizeStackTrace with this
        // class's name before it is thrown.
        @JvmStatic
        fun checkFunctionArity(arity: Int, value: Any) {
            if(isFunctionOfArity(arity, value))
            {
                return
            }

            var s = "kotlin.jvm.functions.Function"
            s = StringConcat.indexedName(arity, s)
            val message = value.javaClass.name + " cannot be cast to " + s
            val e = ClassCastException(message)
            ObjectsUtil.sanitizeStackTrace(e, MediaUtils::class.java.name)
            throw e
        }

        // Binary search over the first size elements of values, which must be sorted ascending.
        // Returns the index of a match (any one of several equal values) or the bitwise inverse of
        // the insertion point, which is always negative. Example: values [1,3,5], size 3, key 4.
        // Mid 1 (3 < 4) sets low to 2, mid 2 (5 > 4) sets high to 1, the loop ends, and the result
        // is inv(2) = -3.
        @JvmStatic
        fun binarySearchInts(size: Int, key: Int, values: IntArray): Int {
            var low = 0
            var high = size - 1

            while(low <= high)
            {
                // Infix ushr binds looser than +, so this is (low + high) ushr 1. The unsigned
                // shift keeps mid right even if the sum overflows Int.
                val mid = low + high ushr 1
                val value = values[mid]
                if (value < key)
                {
                    low = mid + 1
                }
                else
                {
                    if (value <= key)
                    {
                        return mid
                    }

                    high = mid - 1
                }
                
            }

            // Callers get the insertion point back with inv(), the same as -(result) - 1.
            return (low).inv()
        }

        // Same search as binarySearchInts but for longs; note that values comes first in the
        // parameter list here.
        @JvmStatic
        fun binarySearchLongs(values: LongArray, size: Int, key: Long): Int {
            var low = 0
            var high = size - 1

            while(low <= high)
            {
                val mid = low + high ushr 1
                val value = values[mid]
                if (value < key)
                {
                    low = mid + 1
                }
                else
                {
                    if (value <= key)
                    {
                        return mid
                    }

                    high = mid - 1
                }

            }

            return (low).inv()
        }

        // Writes a pssh box into an exactly sized big-endian buffer, in the field order
        // parsePsshAtom reads: size, type, a flag word, the system UUID, an optional key-id count
        // with the ids, then the data size and data. Example: no key ids and 10 data bytes give 32
        // + 10 = 42 bytes.
        @JvmStatic
        fun buildPsshBox(uuid: UUID, keyIds: Array<UUID>?, data: ByteArray?): ByteArray {
            var length = if (data != null) data.size else 0
            // 32 covers the fixed fields: the size, type and flag words (4 bytes each), the UUID
            // (16) and the data size word (4).
            length += 32
            length += if (keyIds != null)
            {
                // A 4-byte count plus 16 bytes per key id.
                keyIds.size * 16 + 4
            } else
            {
                0
            }
            val byteBuffer = ByteBuffer.allocate(length)
            byteBuffer.putInt(length)
            byteBuffer.putInt(1886614376)
            // The flag word is nonzero only when key ids are written.
            byteBuffer.putInt(if (keyIds != null) 16777216 else 0)
            byteBuffer.putLong(uuid.mostSignificantBits)
            byteBuffer.putLong(uuid.leastSignificantBits)
            if (keyIds != null)
            {
                byteBuffer.putInt(keyIds.size)
                for (keyId in keyIds)
                {
                    byteBuffer.putLong(keyId.mostSignificantBits)
                    byteBuffer.putLong(keyId.leastSignificantBits)
                }
            }
            // Null and empty data both end the box with a zero size word and no payload, matching
            // the zero added to length above.
            if (data != null && data.size != 0)
            {
                byteBuffer.putInt(data.size)
                byteBuffer.put(data)
            }
            else
            {
                byteBuffer.putInt(0)
            }
            return byteBuffer.array()
        }

        // Checks that data holds a FLAC frame header at its current position that agrees with
        // streamInfo. On success it stores the frame's first sample number in holder. It reads, in
        // order, the sync and code word, the UTF-8-coded number, any extra block size and sample
        // rate bytes, and the header CRC byte, then peeks the first subframe byte. The position is
        // left wherever reading stopped; on success that is just after the CRC byte.
        @JvmStatic
        fun readFlacFrameHeader(data: ParsableByteArray, streamInfo: FlacStreamInfo, frameStartMarker: Int, holder: SampleNumberHolder): Boolean {
            val position = data.position
            var ull = data.readUnsignedInt()
            // The top 16 bits must equal frameStartMarker, and the lowest bit of that marker also
            // serves as the variable block size flag.
            if (ull.ushr(16) != frameStartMarker.toLong()) {
                return false
            }
            val isBlockSizeVariable = ull.ushr(16).and(1L) == 1L
            // From the low 16 bits: bits 12-15 go to getFlacBlockSize as its key, bits 8-11 are
            // the sample rate code, bits 4-7 the channel code, bits 1-3 the bit depth code, and
            // bit 0 must be clear.
            val flacSampleRateToKbps = ull.shr(12).and(15L).toInt()
            val flacSampleRateToKbps2 = ull.shr(8).and(15L).toInt()
            val flacChannelCountToKbps = ull.shr(4).and(15L).toInt()
            val flacHashedChannelByteToKbps = ull.shr(1).and(7L).toInt()
            val reservedBit = ull.and(1L) == 1L

            // Channel codes 0..7 must equal the channel count minus one. Codes 8..10 pass only for
            // two-channel streams, and higher codes fail. A bit depth code of 0 passes; any other
            // code must match streamInfo.bitDepthCode.
            if(!(if(flacChannelCountToKbps <= 7) flacChannelCountToKbps == streamInfo.channels - 1
                    else flacChannelCountToKbps <= 10 && streamInfo.channels == 2)
                || ((flacHashedChannelByteToKbps != 0
                    && flacHashedChannelByteToKbps != streamInfo.bitDepthCode))
                || reservedBit
            ){
                return false
            }

            try{
                // A malformed number encoding throws NumberFormatException, which is treated as
                // not a header.
                ull = data.readUtf8EncodedLong()
            }
            catch (e: NumberFormatException)
            {
                return false
            }

            if(!isBlockSizeVariable)
            {
                // With fixed block sizes the number read is a frame index and is turned into a
                // sample number. Example: frame 3 with maxBlockSize 4096 gives sample 12288.
                ull *= streamInfo.maxBlockSize
            }

            // A totalSamples of 0 disables this bound.
            if(streamInfo.totalSamples != 0L && ull > streamInfo.totalSamples)
            {
                return false
            }

            // holder is written before the remaining checks, so a later false return still leaves
            // this value in it.
            holder.sampleNumber = ull
            // Codes 6 and 7 consume one or two more bytes here. They come before any sample rate
            // bytes, as in the header.
            val blockSize = getFlacBlockSize(flacSampleRateToKbps, data)
            val totalSamples = streamInfo.totalSamples

            // && binds tighter than ||. The block fails when its code is invalid (-1), or when it
            // is below minBlockSize and is not the last block of a stream of known length.
            // Example: min 4096, total 100000, sample 98304 and block 1696. Since 98304 + 1696 is
            // not below 100000, the short final block passes.
            if(blockSize == -1
                || (totalSamples != 0L
                    && ull + blockSize < totalSamples)
                        && blockSize < streamInfo.minBlockSize)
            {
                return false
            }

            if(blockSize > streamInfo.maxBlockSize)
            {
                return false
            }

            val sampleRate = streamInfo.sampleRate

            // Code 0 takes the rate from streamInfo, and codes 1..11 must equal
            // streamInfo.sampleRateCode. Code 12 reads one byte in kHz, code 13 two bytes in Hz,
            // and code 14 two bytes in tens of Hz; code 15 fails. Example: code 12 with byte 48
            // needs a sampleRate of 48000.
            if(flacSampleRateToKbps2 != 0){

                if(flacSampleRateToKbps2 <= 11){
                    if(flacSampleRateToKbps2 != streamInfo.sampleRateCode) return false

                }else if(flacSampleRateToKbps2 == 12){

                    if(data.readUnsignedByte() * 1000 != sampleRate) return false

                }else{

                    if(flacSampleRateToKbps2 > 14) return false
                    
                    var value = data.readUnsignedShort()

                    if(flacSampleRateToKbps2 == 14) value *= 10

                    if(value != sampleRate) return false
                }
            }

            // The byte after the header fields is the stored CRC.
            val readUnsignedByte = data.readUnsignedByte()
            val position2 = data.position
            val bytes = data.data
            var k = position
            var crc = 0
            // Runs every header byte, from the start position up to but not including the CRC
            // byte, through Ring3.CRC8_TABLE. The header is accepted only if the result equals the
            // stored byte.
            while(k < position2 - 1){
                crc = Ring3.CRC8_TABLE[bytes[k++].toInt() and 255 xor crc]
            }

            if(readUnsignedByte == crc){

                // When more bytes follow, the first subframe byte is peeked without advancing. Its
                // top bit must be 0, and its 6-bit type must not fall in 2..7 or 13..31.
                if(data.bytesLeft() != 0){
                    val readByteValue = data.peekUnsignedByte()
                    if((readByteValue and 128) != 0){
                        return false
                    }

                    val subframeType = readByteValue and 126 shr 1
                    if(subframeType in 2..7 || subframeType in 13..31){
                        Bits.warn(
                            "FlacFrameReader", 
                            "Ignoring frame where first subframe has a reserved type: " + subframeType
                        )
                        return false
                    }
                }

                return true
            }

            return false
        }

        // Returns the factor that scales width x height toward the target size. The mode is chosen
        // by ordinal: 0 takes the larger ratio, so the result covers the target on both axes, and
        // 1 the smaller, so it fits inside. Any other ordinal throws, so reordering or adding
        // ScaleMode constants changes the result. Example: 1920x1080 into 1280x1024 gives ratios
        // 0.667 and 0.948, so 0.948 for mode 0 and 0.667 for mode 1. A zero width or height gives
        // Infinity or NaN.
        @JvmStatic
        fun scaleFactor(width: Int, height: Int, targetWidth: Int, targetHeight: Int, mode: ScaleMode): Double {
            val widthRatio = targetWidth.toDouble() / width
            val heightRatio = targetHeight.toDouble() / height
            return when(mode.ordinal){
                0 -> maxOf(widthRatio, heightRatio)
                1 -> minOf(widthRatio, heightRatio)
                else -> throw NoWhenBranchMatchedException()
            }
        }

        // Copies until read returns -1, through an 8 KB buffer. Neither stream is flushed or
        // closed here.
        @JvmStatic
        fun copyStream(input: InputStream, output: FileOutputStream) {
            val buffer = ByteArray(8192)
            var read = input.read(buffer)
            while(read >= 0)
            {
                output.write(buffer, 0, read)
                read = input.read(buffer)
            }
        }

        // Deletes everything below directory, but not directory itself. A directory whose listing
        // throws FileNotFoundException is left alone without error. Subdirectories are emptied
        // before they are deleted. An IOException on one child does not stop the others; the first
        // one is kept and rethrown after the loop.
        @JvmStatic
        fun deleteRecursively(fileStore: FileSystem, directory: FilePath){

            var children: List<FilePath>
            try {

                children = fileStore.list(directory)
            }
            catch (fnf: FileNotFoundException){
                return
            }

            var firstError: IOException? = null

            for(child in children){
                try{
                    if(fileStore.requireFile(child).isDirectory)
                    // If the recursive call throws, deleteFile for this child is skipped and the
                    // error is recorded like any other.
                    deleteRecursively(fileStore, child)
                    fileStore.deleteFile(child)
                }
                catch (e: IOException){
                    if(firstError == null){
                        firstError = e
                    }
                }
            }

            if(firstError != null){
                throw firstError
            }
        }

        // Below API 28, sends a key event to the view recorded for its key code in the
        // UnhandledKeyTag stored on view; from API 28 it always returns false. It returns true
        // whenever a recorded reference is found for the key, whether or not that view is still
        // attached.
        @JvmStatic
        fun handleUnhandledKeyEvent(view: View, event: KeyEvent): Boolean {
            return if(Build.VERSION.SDK_INT >= 28){
                false
            }
            else
            {
                var tag = view.getTag(R.id.tag_unhandled_key_event_manager) as UnhandledKeyTag?
                if(tag == null){
                    tag = UnhandledKeyTag()
                    tag.listeners = null
                    tag.pendingKeys = null
                    tag.lastEvent = null
                    view.setTag(R.id.tag_unhandled_key_event_manager, tag)
                }

                // An event equal to the last one recorded returns false, so it is not handled a
                // second time.
                val lastEvent = tag.lastEvent

                return if(lastEvent != null && lastEvent.get() == event){
                    false
                }
                else
                {
                    // Weak references keep the tag from holding the event or the target views
                    // alive.
                    tag.lastEvent = WeakReference(event)
                    if(tag.pendingKeys == null)
                        tag.pendingKeys = SparseArray()
                    
                    val pendingKeys = tag.pendingKeys!!

                    var weakReference: WeakReference<*>? = null
                    // On key up, the entry for this key code is removed as it is used.
                    if(event.action == KeyEvent.ACTION_UP){
                        val index = pendingKeys.indexOfKey(event.keyCode)
                        if(index >= 0){
                            weakReference = pendingKeys.valueAt(index) as WeakReference<*>
                            pendingKeys.removeAt(index)
                        }
                    }

                    // Events other than key up read the entry without removing it.
                    if(weakReference == null) weakReference = pendingKeys.get(event.keyCode) as WeakReference<*>?

                    if(weakReference == null) false
                    else
                    {
                        val view1 = weakReference.get() as? View
                        if(view1?.isAttachedToWindow == true)
                        {
                            val list = view1.getTag(R.id.tag_unhandled_key_listeners) 
                                as ArrayList<*>?
                            list?.let { 
                                // The loop body calls UnhandledKeyCallbacks.dispatch() once and
                                // then breaks, so a non-empty listener list leads to exactly one
                                // call.
                                for( i in (0 until it.size).reversed()){
                                    UnhandledKeyCallbacks.dispatch()
                                    break
                                }
                            }
                        }

                        true
                    }
                }
            }
        }

        // Sends a key event through a window callback that is an Activity, a Dialog or something
        // else. A null component always gives false. On API 28 and above, component.dispatch
        // decides. Activities and dialogs go through their own step, then the window, then the
        // unhandled-key listeners on the decor view, then KeyEvent.dispatch. Any other callback
        // tries the view's listeners first and falls back to component.dispatch.
        @JvmStatic
        fun dispatchKeyEventForWindow(component: KeyDispatchComponent?, view: View?, callback: Window.Callback?, event: KeyEvent): Boolean {
            if(component == null)
                return false
            
            if(Build.VERSION.SDK_INT >= 28){
                return component.dispatch(event)
            }

            if (callback is Activity)
            {
                val activity = callback
                // onUserInteraction runs for every key event that reaches this branch, before any
                // handler sees it.
                activity.onUserInteraction()
                val window = activity.window
                if (window.hasFeature(Window.FEATURE_ACTION_BAR))
                {
                    val actionBar = activity.actionBar
                    if (event.keyCode == KeyEvent.KEYCODE_MENU && actionBar != null)
                    {
                        // The reflective lookup runs once per process. The flag is set even when
                        // the method is missing, so later menu keys go straight to normal
                        // dispatch.
                        if (!menuKeyLookupAttempted)
                        {
                            try
                            {
                                menuKeyEventMethod = actionBar.javaClass.getMethod(
                                    "onMenuKeyEvent",
                                    KeyEvent::class.java
                                )
                            }
                            catch (e: NoSuchMethodException)
                            {
                            }

                            menuKeyLookupAttempted = true
                        }
                        var handled = false
                        if (menuKeyEventMethod != null)
                        {
                            try
                            {
                                val result = menuKeyEventMethod!!.invoke(actionBar, event)
                                if (result != null)
                                {
                                    // invoke returns the Boolean boxed; a null result leaves
                                    // handled false.
                                    handled = result as Boolean
                                }
                            }
                            catch (e: IllegalAccessException)
                            {
                            }
                            catch (e: InvocationTargetException)
                            {
                            }
                        }

                        if (handled)
                        {
                            return true
                        }
                    }
                }

                // The window and its views get the event first. Only if they decline do the
                // unhandled-key listeners run, and then the activity's own key callbacks.
                val superHandled = window.superDispatchKeyEvent(event)
                if (superHandled)
                {
                    return true
                }
                val decorView = window.decorView
                if (UnhandledKeyHelper.dispatchToListeners(decorView, event))
                {
                    return true
                }
                return event.dispatch(activity, decorView.keyDispatcherState, activity)
            }

            if (callback is Dialog)
            {
                val dialog = callback
                // As with the menu method, the private listener field is looked up only once and
                // the outcome is cached, found or not.
                if (!dialogKeyListenerLookupDone)
                {
                    try
                    {
                        dialogOnKeyListenerField =
                            Dialog::class.java.getDeclaredField("mOnKeyListener")
                        dialogOnKeyListenerField!!.setAccessible(true)
                    }
                    catch (e: NoSuchFieldException)
                    {
                        // Noop.
                    }

                    dialogKeyListenerLookupDone = true
                }
                var listener: DialogInterface.OnKeyListener? = null
                if (dialogOnKeyListenerField != null)
                {
                    try
                    {
                        listener = dialogOnKeyListenerField!![dialog] as DialogInterface.OnKeyListener?
                    }
                    catch (e: IllegalAccessException)
                    {
                        // Ignore (falling through to just delegating to the dialog below).
                    }
                }

                // A listener returning true consumes the event. Otherwise, or with no listener,
                // the dialog's window is tried as for activities; dialog.window!! throws if the
                // dialog has no window.
                if (listener == null || !listener.onKey(dialog, event.keyCode, event))
                {
                    val window = dialog.window!!
                    val superHandled = window.superDispatchKeyEvent(event)
                    if (superHandled)
                    {
                        return true
                    }
                    val decorView = window.decorView
                    if (UnhandledKeyHelper.dispatchToListeners(decorView, event))
                    {
                        return true
                    }
                    return event.dispatch(dialog, decorView.keyDispatcherState, dialog)
                }
                return true
            }

            // Parsed as (view != null && listeners handled it) || component.dispatch(event), so
            // the component is the fallback whenever the view is null or its listeners decline.
            return view != null && UnhandledKeyHelper.dispatchToListeners(view, event) || component.dispatch(event)
        }

        // Null-tolerant equality: two nulls are equal, and otherwise first.equals(second) decides.
        @JvmStatic
        fun objectsEqual(first:Any?, second:Any?):Boolean{
            return first == second
        }

        // Flattens a PlayerException into ErrorDetails. The cause chain is walked twice, once for
        // the first DecoderFailure and once for the first CryptoErrorException, so either can be
        // nested at any depth. causeClassName and causeMessage describe only the direct cause.
        @JvmStatic
        fun createErrorDetails(exception: PlayerException): ErrorDetails {
            val errorType = exception.errorType
            var decoderFailure: DecoderFailure? = null
            var cause = exception.cause

            while(cause != null){
                if (cause is DecoderFailure) {
                    decoderFailure = cause
                    break
                }
                cause = cause.cause
            }

            // A decoder without codecInfo gives a null name, which is still passed to
            // resolveCodecName.
            val decoderDetails: DecoderDetails? = if (decoderFailure != null) {
                    val decoderName = decoderFailure.codecInfo?.name
                    DecoderDetails(decoderName, resolveCodecName(decoderName).name, decoderFailure.diagnosticInfo, decoderFailure.errorCode.toString())
                }
                else
                    null

            val streamInfo: StreamInfo? = if(exception.format != null){
                toStreamInfo(exception.format!!)
            }
            else
            {
                null
            }

            cause = exception.cause
            var cryptoError: CryptoErrorException? = null
            while(cause != null){
                if(cause is CryptoErrorException){
                    cryptoError = cause
                    break
                }

                cause = cause.cause
            }

            // decoderReuseResult receives the decoder's diagnosticInfo, and decoderDiagnostics
            // receives its error code as text. drmErrorCode is 0 when a crypto error was found and
            // null otherwise.
            return ErrorDetails(
                errorType = errorType,
                errorCodeName = exception.errorCodeName(),
                message = exception.message,
                decoderName = decoderDetails?.name,
                decoderCodecName = decoderDetails?.codecName,
                decoderReuseResult = decoderDetails?.diagnosticInfo,
                decoderDiagnostics = decoderDetails?.errorCode,
                causeClassName = exception.cause?.javaClass?.name,
                causeMessage = exception.cause?.message,
                rendererName = exception.rendererName,
                rendererIndex = exception.rendererIndex,
                rendererFormatSupport = exception.rendererFormatSupport,
                drmErrorCode = if (cryptoError != null) 0 else null,
                drmIsRecoverable = cryptoError?.isRecoverable,
                drmStream = cryptoError?.format?.let { toStreamInfo(it) },
                causeDetails = buildDetails(errorType, exception.cause, decoderDetails, streamInfo),
                errorCodeValue = exception.errorCode)
        }

        // Merges appendContext into originalContext. Each context is first folded with
        // ContextFoldStep(4) into a Boolean. When both are false, the result is plain plus, where
        // elements of appendContext replace elements with the same key. When either is true,
        // originalContext is rebuilt by folding with ContextFoldStep(2). appendContext is rebuilt
        // with ContextFoldStep(3) only if its own flag was set, and then the two are added.
        // newCoroutine does not affect the result.
        @JvmStatic
        fun combineContexts(originalContext: CoroutineContext, appendContext: CoroutineContext, newCoroutine: Boolean): CoroutineContext{
            val originalFlag = originalContext.fold(false, ContextFoldStep(4)) as Boolean

            val appendFlag = appendContext.fold(false, ContextFoldStep(4)) as Boolean

            if(originalFlag || appendFlag)
            {
                val folded = originalContext.fold(EmptyCoroutineContext, ContextFoldStep(2)) as CoroutineContext

                return folded.plus(
                    if (appendFlag)
                        appendContext.fold(EmptyCoroutineContext, ContextFoldStep(3)) as CoroutineContext
                    else appendContext
                )
            }
            else
            {
                return originalContext.plus(appendContext)
            }
        }

        // Adds DispatcherProvider.fallbackDispatcher only when the combined context has no
        // ContinuationInterceptor, so a dispatcher from the scope or from context always wins.
        @JvmStatic
        fun withContextOrDefault(scope: CoroutineScope, context: CoroutineContext): CoroutineContext {
            val combined = combineContexts(scope.coroutineContext, context, true)
            val defaultDispatcher = DispatcherProvider.fallbackDispatcher
            return if (combined != defaultDispatcher && combined[ContinuationInterceptor] == null)
            {
                combined.plus(defaultDispatcher)
            }
            else
            {
                combined
            }
        }

        // Reports whether value is a Kotlin function taking arity parameters. FunctionBase
        // instances report their arity directly. Otherwise the first matching interface from
        // Function0 to Function6 decides, so an object implementing several counts as the lowest.
        // Any other Function reports -1. Example: the lambda { a: Int, b: Int -> a + b } gives 2.
        @JvmStatic
        fun isFunctionOfArity(arity: Int, value: Any?): Boolean {
            return value is Function<*> && (
                if (value is FunctionBase<*>) value.arity
                else if (value is kotlin.Function0<*>) 0
                else if (value is Function1<*, *>) 1
                else if (value is kotlin.Function2<*, *, *>) 2
                else if (value is Function3<*, *, *, *>) 3
                else if (value is Function4<*, *, *, *, *>) 4
                else if (value is Function5<*, *, *, *, *, *>) 5
                else if (value is Function6<*, *, *, *, *, *, *>) 6
                else -1) == arity
        }

        @JvmStatic
        fun skipNonViewParents(info: EditorInfo, connection: InputConnection?, view: TextView) {
            if(connection != null && info.hintText == null){
                var parent = view.parent

                while(parent is View){
                    parent = parent.getParent()
                }
            }
        }

        // Returns uri without its CMCD query parameter. A non-hierarchical uri, or one without
        // that parameter, comes back unchanged. The remaining parameters are re-added grouped by
        // name in order of first appearance, and repeated values are kept. Example:
        // a?x=1&CMCD=y&z=3&x=2 becomes a?x=1&x=2&z=3.
        @JvmStatic
        fun removeCmcdQuery(uri: Uri): Uri {
            var uri = uri
            if(uri.isHierarchical && uri.getQueryParameter("CMCD") != null)
            {
                val builder = uri.buildUpon()
                builder.clearQuery()
                for(name in uri.queryParameterNames)
                {
                    if ("CMCD" != name)
                    {
                        for(str in uri.getQueryParameters(name))
                        {
                            // getQueryParameters returns decoded values and appendQueryParameter
                            // encodes them again, so their encoding may differ from the input.
                            builder.appendQueryParameter(name, str)
                        }
                    }
                }

                uri = builder.build()
            }

            return uri
        }

        // Parses a whole pssh box, logging a warning and returning null on any mismatch. The box
        // must be at least 32 bytes and its size field must equal the array length. It must pass
        // the type check below and have a version of at most 1. Its data size must cover every
        // remaining byte, so trailing bytes are rejected.
        @JvmStatic
        fun parsePsshAtom(atom: ByteArray): PsshAtom? {
            val data = ParsableByteArray(atom)
            if(data.limit < 32)
                return null
            
            data.setPosition(0)

            val bufferSize = data.bytesLeft()
            val atomSize = data.readInt()

            if(atomSize != bufferSize)
            {
                Bits.logWarning("PsshAtomUtil", "Advertised atom size (" + atomSize + ") does not match buffer size: " + bufferSize)
                return null
            }

            val atomType = data.readInt()

            if(atomType != (0x70737368).toInt())
            {
                StringFormat.warnWithValue(atomType, "Atom type is not pssh: ", "PsshAtomUtil")
                return null
            }

            // Version 1 boxes carry a key-id list before the data; version 0 boxes do not.
            val version = AtomVersion.version(data.readInt())

            if(version > 1)
            {
                StringFormat.warnWithValue(version, "Unsupported pssh version: ", "PsshAtomUtil")
                return null
            }

            val uuid = UUID(data.readLong(), data.readLong())
            val keyIds: Array<UUID>? =
                if (version == 1)
                {
                    val keyIdCount = data.readUnsignedIntToInt()
                    Array<UUID>(keyIdCount) { UUID(data.readLong(), data.readLong()) }
                }
                else
                    null

            val dataSize = data.readUnsignedIntToInt()
            val bytesLeft = data.bytesLeft()

            if(dataSize != bytesLeft)
            {
                Bits.logWarning("PsshAtomUtil", "Atom data size (" + dataSize + ") does not match the bytes left: " + bytesLeft)
                return null
            }

            val schemeData = ByteArray(dataSize)
            data.readBytes(schemeData, 0, dataSize)
            return PsshAtom(uuid, version, schemeData, keyIds)
        }

        // Returns the scheme data only for a well-formed box whose system UUID equals uuid. A
        // parse failure or a different UUID gives null.
        @JvmStatic
        fun getPsshData(uuid: UUID, atom: ByteArray): ByteArray?{
            val parsed = parsePsshAtom(atom) ?: return null

            if(uuid != parsed.uuid){

                Bits.logWarning("PsshAtomUtil", "UUID mismatch. Expected: " + uuid + ", got: " + parsed.uuid + ".")
                return null
            }

            return parsed.data
        }

        // -1 marks an unset value, which leaves the key absent from the format instead of storing
        // -1.
        @JvmStatic
        fun setIntegerIfSet(format: MediaFormat, key: String, value: Int) {
            if(value != -1){
                format.setInteger(key, value)
            }
        }

        // Builds an enabled CacheConfig. maxSize and maxCount replace the builder defaults only
        // when non-null. A non-empty files map replaces the builder's file table under that
        // table's lock, dropping its snapshot along with the old entries. An empty map leaves the
        // table as the builder made it.
        @JvmStatic
        fun createCacheConfig(files: Map<String, Any?>, owner: ConfigOwner, maxSize: Int?, maxCount: Int?) : CacheConfig {
            val builder = ConfigBuilder(1)
            builder.enabled = true
            maxSize?.let {
                builder.maxSize = it.toInt()
            }

            maxCount?.let {
                builder.maxCount = it.toInt()
            }

            if(files.isNotEmpty())
            {
                val table = builder.files
                synchronized(table) {
                    table.snapshot = null
                    table.entries.clear()
                    table.entries.putAll(files)
                }
            }

            return CacheConfig(builder, 5, owner)
        }

        @JvmStatic
        fun readTableSchema(connection: SQLiteConnection, tableName: String): TableInfo{
            //1. read table columns
            val columns: Map<String, ColumnInfo> = connection.prepare("PRAGMA table_info(`" + tableName + "`)").use { statement ->
                if(!statement.step()){
                    // No rows means the table has no columns or does not exist, and both give an
                    // empty map.
                    emptyMap()
                }
                else
                {
                    val nameIndex = columnIndex(statement, "name")
                    val typeIndex = columnIndex(statement, "type")
                    val notNullIndex = columnIndex(statement, "notnull")
                    val pkIndex = columnIndex(statement, "pk")
                    val defaultIndex = columnIndex(statement, "dflt_value")

                    // A do-while is used because the emptiness check has already stepped to the
                    // first row. Columns are keyed by name. The pk value is 0 outside the primary
                    // key and otherwise the column's 1-based position within it.
                    buildMap {
                        do{
                            val name = statement.getText(nameIndex)
                            val type = statement.getText(typeIndex)
                            val notNull = (statement.getLong(notNullIndex) != 0L)
                            val primaryKeyPosition = statement.getLong(pkIndex).toInt()
                            val defaultValue = if(statement.isNull(defaultIndex)) null else statement.getText(defaultIndex)
                            put(name, ColumnInfo(primaryKeyPosition, 2, name, type, defaultValue, notNull))
                        }
                        while(statement.step())
                    }
                }
            }

            //2. read table foreign keys
            val foreignKeys: Set<ForeignKey> = connection.prepare("PRAGMA foreign_key_list(`" + tableName + "`)").use { statement ->
                val idIndex = columnIndex(statement, "id")
                val seqIndex = columnIndex(statement, "seq")
                val tableIndex = columnIndex(statement, "table")
                val onDeleteIndex = columnIndex(statement, "on_delete")
                val onUpdateIndex = columnIndex(statement, "on_update")
                // readForeignKeyMappings steps through the statement first, so reset rewinds it
                // for the pass below.
                val mappings = readForeignKeyMappings(statement)
                statement.reset()

                buildSet {
                    while(statement.step())
                    {
                        // Each constraint has one row per column pair. Only its seq 0 row creates
                        // a ForeignKey, and every mapping sharing its id supplies the columns.
                        // Example: a two-column key with id 0 has rows for seq 0 and seq 1, and
                        // yields one ForeignKey with two from columns and two to columns.
                        if(statement.getLong(seqIndex) != 0L)
                        {
                            continue
                        }

                        val id = statement.getLong(idIndex).toInt()
                        val fromColumns = ArrayList<String>()
                        val toColumns = ArrayList<String>()
                        val matching = ArrayList<ForeignKeyMapping>()

                        for (element in mappings) {
                            if (element.id == id)
                            {
                                matching.add(element)
                            }
                        }

                        for(value in matching){
                            fromColumns.add(value.fromColumn)
                            toColumns.add(value.toColumn)
                        }

                        add(ForeignKey(statement.getText(tableIndex), statement.getText(onDeleteIndex), statement.getText(onUpdateIndex), fromColumns, toColumns))
                    }
                }
            }

            //3. read table indices
            val indices: Set<IndexInfo>? = connection.prepare("PRAGMA index_list(`" + tableName + "`)").use { statement ->
                val nameIndex = columnIndex(statement, "name")
                val originIndex = columnIndex(statement, "origin")
                val uniqueIndex = columnIndex(statement, "unique")

                // If the result lacks any of these columns, indices are reported as null rather
                // than as an empty set.
                if(nameIndex == -1 || originIndex == -1 || uniqueIndex == -1)
                    null
                else{
                    buildSet {
                        while(statement.step()){
                            // Only indices with origin c, made by CREATE INDEX, are kept. Those
                            // backing UNIQUE or PRIMARY KEY constraints are skipped.
                            if("c" != statement.getText(originIndex))
                                continue

                            // One unreadable index makes the whole indices result null, not just
                            // that entry.
                            val index = readIndex(connection, statement.getText(nameIndex), statement.getLong(uniqueIndex) == 1L)
                                ?: return@use null

                            add(index)
                        }
                    }
                }
            }

            return TableInfo(tableName, columns, foreignKeys, indices)
        }

        // Maps the 4-bit block size code of a FLAC frame header to a sample count. Codes 6 and 7
        // read extra bytes, so data must be positioned at them. Code 0, and any value outside
        // 0..15, gives -1. Infix shl binds looser than minus. So codes 2..5 give 576 shl (code -
        // 2): 576, 1152, 2304 and 4608. Codes 8..15 give 256 shl (code - 8), from 256 to 32768.
        // Example: code 12 gives 4096.
        @JvmStatic
        fun getFlacBlockSize(blockSizeKey: Int, data: ParsableByteArray): Int{
            when(blockSizeKey)
            {
                1 -> return 192
                in 2..5 -> return 576 shl blockSizeKey - 2
                6 -> return data.readUnsignedByte() + 1
                7 -> return data.readUnsignedShort() + 1
                in 8..15 -> return 256 shl blockSizeKey - 8
                else -> return -1
            }
        }
    }
}
