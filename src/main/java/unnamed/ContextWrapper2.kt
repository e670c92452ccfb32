/*
 * Holds two untyped slots, primary and secondary, plus a fixed kind, and each constructor fills
 * the slots with the objects one role needs. The shown roles include: a wake-lock toggle, MPEG-TS
 * payload and program-table reading, a program-stream timestamp search, a position-to-value lookup
 * array with span items, event-message encoding, a state holder backed by a live value and a
 * future, temp-file cleanup, a work-tag query and media probing. Each method casts the slots to
 * the types its role uses. It therefore only works on an instance built by the matching
 * constructor; any other instance throws ClassCastException or sees null. Some methods also
 * replace the slots, such as ensureSize, readEntries, reset and updateWakeLock.
 */
package unnamed

import android.content.Context
import android.database.Cursor
import android.media.MediaExtractor
import android.media.MediaFormat
import android.os.Handler
import android.os.PowerManager
import android.os.SystemClock
import android.util.SparseIntArray
import androidx.media3.common.util.Log
import androidx.work.impl.WorkDatabase_Impl
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.concurrent.locks.ReentrantReadWriteLock
import java.util.logging.Level

/**
 * kind is chosen by the constructor and never changes, while primary and secondary may be swapped
 * later; reset and the Int constructor branch on kind to decide what the slots hold.
 */
class ContextWrapper2 : ParserFactory, RtpPacketReader, SectionConsumer, TimestampFinder {
    /**
     * Makes the database primary, which getTags requires, and gives kind 0 with an
     * InsertionAdapter in secondary.
     */
    constructor(l: WorkDatabase_Impl) : this(l as Any?, 0, InsertionAdapter(l, 6)) {
        SharedStatement(l, 20)
    }

    /**
     * Role-specific first object; ensureSize replaces it with a larger array and reset may set it
     * to null.
     */
    @JvmField
    var primary: Any? = null
    /**
     * Role-specific second object; updateWakeLock, readEntries and reset overwrite it after
     * construction.
     */
    @JvmField
    var secondary: Any? = null
    /**
     * Set once by every constructor; reset reads it to pick its cleanup branch (11, 15 or the
     * default).
     */
    @JvmField
    val kind: Int

    companion object {
        @JvmField
        val defaultA = SuccessState()
        /**
         * The Int constructor's default branch publishes this state through setState as soon as
         * the slots exist.
         */
        @JvmField
        val defaultB = PendingState()


        /**
         * Expects primary to be a Context and keeps the lazily made wake lock in secondary.
         * Locking on manager stops two threads from both seeing no lock and creating two.
         * enabled=true with stayAwake=true acquires, and any other pair releases; enabled=false
         * with no lock yet returns without creating one.
         */
        @JvmStatic
        fun updateWakeLock(manager: ContextWrapper2, enabled: Boolean, stayAwake: Boolean) {
            synchronized(manager) {
                if (enabled && (manager.secondary as PowerManager.WakeLock?) == null) {
                    // Any result other than 0, which is PackageManager.PERMISSION_GRANTED, leaves
                    // secondary null, so a later enabled call tries again.
                    if ((manager.primary as Context).checkSelfPermission("android.permission.WAKE_LOCK") != 0) {
                        Log.w("WakeLockManager", "WAKE_LOCK permission not granted, can't acquire wake lock for playback")
                        return
                    }
                    val systemService = (manager.primary as Context).getSystemService("power") as PowerManager?

                    if (systemService == null) {
                        Log.w("WakeLockManager", "PowerManager is null, therefore not creating the WakeLock.")
                        return
                    }

                    // With reference counting off, repeated acquire calls do not stack, and a
                    // single release frees the lock.
                    manager.secondary = systemService.newWakeLock(1, "ExoPlayer:WakeLockManager").apply { setReferenceCounted(false) }
                }
                // Reached with null only when enabled is false and no lock was ever made, so there
                // is nothing to release.
                val wakeLock = (manager.secondary as PowerManager.WakeLock?) ?: return
                if (enabled && stayAwake) {
                    wakeLock.acquire()
                } else {
                    wakeLock.release()
                }
            }
        }

        // Number of rows needed for itemCount items when each row holds spanSize items.
        @JvmStatic
        fun countRows(itemCount: Int, spanSize: Int): Int {
            // Example with 5 items and spanSize 2: filled goes 1, then 2 which closes row 1, then
            // 1, then 2 which closes row 2, then 1. The leftover partial row makes the result 3.
            // Zero items gives 0.
            var filled = 0
            var rows = 0
            repeat(itemCount) {
                filled += 1
                if (filled == spanSize) {
                    rows += 1; filled = 0
                } else if (spanSize < filled) {
                    rows += 1; filled = 1
                }
            }
            return if (filled > 0) rows + 1 else rows
        }

        /**
         * Returns null if no track yields any field. The extractor is released in finally even
         * when setDataSource throws, and that exception propagates to the caller.
         */
        @JvmStatic
        fun readTrackInfo(mediaPath: String, headers: Map<String, String>): TrackInfo? {
            val extractor = MediaExtractor()
            return try {
                extractor.setDataSource(mediaPath, headers)
                var width: Int? = null
                var height: Int? = null
                var videoCodec: String? = null
                var audioCodec: String? = null
                var colorStandard: String? = null

                // Later tracks overwrite earlier ones, so with two video tracks the last one
                // supplies width, height, codec and colour standard.
                for (trackIndex in 0 until extractor.getTrackCount()) {
                    val format = extractor.getTrackFormat(trackIndex)
                    // Tracks with no "mime" key, or one that is blank after trimming, are skipped.
                    val mimeType = format.takeIf { it.containsKey("mime") }
                        ?.getString("mime")
                        ?.trim()
                        ?.takeIf(String::isNotEmpty)
                        ?: continue
                    when {
                        mimeType.startsWith("video/") -> {
                            width = MediaProbe.intValue(format, "width")
                            height = MediaProbe.intValue(format, "height")
                            videoCodec = MediaProbe.codecName(mimeType)
                            // Only the ST2084 and HLG transfer constants map to a label; any other
                            // value, or a missing key, leaves colorStandard null.
                            colorStandard = when (MediaProbe.intValue(format, "color-transfer")) {
                                MediaFormat.COLOR_TRANSFER_ST2084 -> "HDR10/PQ"
                                MediaFormat.COLOR_TRANSFER_HLG -> "HLG"
                                else -> null
                            }
                        }

                        mimeType.startsWith("audio/") -> {
                            audioCodec = MediaProbe.codecName(mimeType)
                        }
                    }
                }

                // takeIf turns an all-null result into null, so callers never get a TrackInfo with
                // no data.
                TrackInfo(width, height, videoCodec, audioCodec, colorStandard)
                    .takeIf { width != null || height != null || videoCodec != null || audioCodec != null || colorStandard != null }
            } finally {
                extractor.release()
            }
        }
    }

    constructor(o: Any?, i: Int, o2: Any?) {
        kind = i
        primary = o
        secondary = o2
    }

    constructor(i: Int, z: Boolean) {
        kind = i
    }

    constructor(i: Int, o: Any?) {
        kind = i
        primary = o
    }

    /**
     * secondary gets a callback built around this instance, so the callback can reach the owner
     * through primary.
     */
    constructor(owner: Owner) {
        kind = 6
        primary = owner
        secondary = OwnerCallback(7, this)
    }

    /**
     * The kind picks which pair of objects fills the slots; any kind not listed gets the
     * live-value/future pair.
     */
    constructor(i: Int) {
        kind = i
        when (i) {
            17 -> {
                // kind 17 is the RTP MPEG-TS reader: consumePacket, createTracks and seek drive
                // this extractor, and the SeekPosition is passed to each read.
                primary = TransportExtractor(0, 1, ParserDefaults.DEFAULT, TimeAdjuster(0L), ReaderFactory(1, 0))
                secondary = SeekPosition()
            }

            15 -> {
                // kind 15 uses the JVM temp directory, creating it if missing; the TempFile list
                // is emptied by reset.
                primary = File(System.getProperty("java.io.tmpdir"))
                with(primary as File) { if (!exists()) mkdirs() }
                secondary = ArrayList<TempFile>()
            }

            12 -> {
                // kind 12 holds two sparse arrays; clearCounts empties only primary.
                primary = SparseIntArray(); secondary = SparseIntArray()
            }

            9 -> {
                // kind 9: the DataOutputStream writes into the ByteArrayOutputStream, so encode
                // can reset and reuse both for every event.
                primary = ByteArrayOutputStream(512); secondary = DataOutputStream(primary as ByteArrayOutputStream)
            }

            4 -> {
                primary =
                    ByteBuffer.allocateDirect(500)
            }

            7 -> {
                // kind 7: putValue stores into the map and removes the key from the list.
                primary = HashMap<Any?, Any?>(); secondary =
                    ArrayList<Any?>()
            }

            else -> {
                // setState casts primary, so primary must be assigned before it runs here.
                primary = MutableLiveValue(); secondary = ResultFuture(); setState(defaultB)
            }
        }
    }

    /**
     * kind 16: the TimeAdjuster converts found clock values, and the ParsableBuffer is the scratch
     * buffer used by findTimestamp and onSeekDone.
     */
    constructor(ug: TimeAdjuster) : this(ug as Any?, 16, ParsableBuffer())

    constructor(handler: Handler?, listener: VideoEventListener?) {
        kind = 21
        // The handler is kept only when a listener exists; a listener with a null handler throws
        // here, and a null listener leaves primary null so every notify method posts nothing.
        primary = if (listener != null) handler!! else null
        secondary = listener
    }

    constructor(c: FilteringParser) : this(c as Any, 2, RuntimeStats(0))

    constructor(attachment: Attachment) {
        kind = 8
        secondary = attachment
    }

    constructor(jr: ItemGroup, iArr: IntArray) : this(ListCopies.copyOf(jr), 14, iArr)

    /**
     * kind 20 reads program association tables: the 4-byte BitBuffer holds one program entry at a
     * time, and the extractor receives the new readers.
     */
    constructor(extractor: TransportExtractor) {
        kind = 20
        secondary = extractor
        primary = BitBuffer(4, ByteArray(4))
    }

    /**
     * Does nothing when there is no handler.
     */
    fun notifyRenderedFirstFrame(output: Any?) {
        val handler = primary as Handler?
        if (handler != null) {
            // The time is taken on the calling thread before posting, so it reflects when the
            // frame was reported, not when the handler runs.
            val elapsedRealtime = SystemClock.elapsedRealtime()
            handler.post(TimedNotification(this, output, elapsedRealtime, 2))
        }
    }

    fun notifyVideoSizeChanged(size: FrameSize) {
        (primary as Handler?)?.post(ListenerNotification(this, 17, size))
    }

    fun notifyDisabled(stats: DecoderStats) {
        synchronized(stats) { }
        (primary as Handler?)?.post(StatsNotification(this, stats, 1))
    }

    /**
     * Passes only timeUs on to the extractor, with 0 as the position; nextTimestamp is not used.
     */
    override fun seek(nextTimestamp: Long, timeUs: Long) {
        (primary as TransportExtractor).seek(0L, timeUs)
    }

    // Reads a program association table and registers a reader for every new program map PID.
    override fun consumeSection(data: ParsableBuffer) {
        val extractor = secondary as TransportExtractor
        val readers = extractor.readers
        val bits = primary as BitBuffer
        // The section is handled only if its first byte is 0 and the top bit of the next byte is
        // set; otherwise nothing changes.
        if (data.readUnsignedByte() == 0 && (data.readUnsignedByte() and 0x80) != 0) {
            data.skipBytes(6)
            // Each program entry is 4 bytes, so 12 remaining bytes give 3 entries.
            val programCount = data.bytesLeft() / 4
            for (index in 0 until programCount) {
                data.readBytes(bits.data, 0, 4)
                bits.setPosition(0)
                // Each entry is a 16-bit program number, 3 skipped bits, then a 13-bit PID.
                val programNumber = bits.readBits(16)
                bits.skipBits(3)
                // Entries with program number 0 have their 13 bits skipped and register no reader.
                if (programNumber == 0) {
                    bits.skipBits(13)
                } else {
                    val pid = bits.readBits(13)
                    // A PID that already has a reader is neither replaced nor counted again, so
                    // repeated tables do not raise remainingPmts.
                    if (readers.get(pid) == null) {
                        readers.put(pid, SectionReaderAdapter(ProgramTableReader(extractor, pid)))
                        extractor.remainingPmts++
                    }
                }
            }
            // Outside mode 2 the reader at PID 0 is dropped after one table, so later tables on
            // that PID are no longer read.
            if (extractor.mode != 2) {
                readers.remove(0)
            }
        }
    }

    /**
     * Needs both enough absolute room and a low enough used fraction; foreground playback raises
     * the bar. Example: max 512 MiB, total 300 MiB and free 100 MiB give used 200 MiB. Available
     * is then 312 MiB, at least the 32 MiB needed, and the ratio 0.39 is within 0.9, so the result
     * is true.
     */
    fun hasMemoryHeadroom(): Boolean {
        val stats = (secondary as StatsProvider).current() as MemoryStats
        val active = ForegroundPlayback.isActive()
        // 50331648 is 48 MiB and 33554432 is 32 MiB.
        val memory = if (active) 50331648L else 33554432L
        val dou = if (active) 0.82 else 0.9
        val used = (stats.totalBytes - stats.freeBytes).coerceAtLeast(0)
        // If used exceeds maxBytes, available is floored at 0, so the check below fails.
        val total = (stats.maxBytes - used).coerceAtLeast(0)
        if (total >= memory) {
            // A non-positive maxBytes yields a ratio of 1.0, which fails both limits.
            val ratio = if (stats.maxBytes > 0L) (stats.totalBytes - stats.freeBytes).coerceAtLeast(0).toDouble() / stats.maxBytes else 1.0
            if (ratio <= dou) {
                return true
            }
        }
        return false
    }

    /**
     * Only entries whose type is 1 are parsed, and each one overwrites secondary. The last such
     * entry decides the result, and a parse failure there stores null even after an earlier
     * success. With no type-1 entry, secondary is left unchanged.
     */
    fun readEntries(moof: ArrayList<RawEntry>) {
        for (i in moof.indices) {
            if ((moof[i] as RawEntry).type == 1) {
                val trun: RawEntry = moof[i] as RawEntry
                var parsed: ParsedEntry? = null
                try {
                    parsed = ParsedEntry(trun)
                } catch (e: EntryFormatException) {
                    // an unparseable entry leaves no result
                }
                secondary = parsed
            }
        }
    }

    override fun init(
        adjuster: TimeAdjuster,
        output: ExtractorSink,
        idSource: TrackIdSource
    ) {
    }

    override fun isReady(): Boolean {
        return false
    }

    override fun onFirstTimestamp(position: Long) {}
    /**
     * The payload must be a whole number of 188-byte packets: 376 bytes gives 2 reads, while 0 or
     * 200 bytes throws before anything is read.
     */
    @Throws(PayloadException::class)
    override fun consumePacket(data: ParsableBuffer, timestamp: Long, sequenceNumber: Int, discontinuity: Boolean) {
        val dataLength = data.bytesLeft()
        if (dataLength == 0 || dataLength % 188 != 0) {
            throw PayloadException.create(
                "MPEG-TS RTP payload must contain complete 188-byte packets.",
                null as Throwable?
            )
        }
        val input = BufferSource(27, data)
        val extractorInput =
            BufferedInput(input, 0L, -1L)
        try {
            val packetCount = dataLength / 188
            var i = 0
            while (i < packetCount) {
                // Each read must return 0; any other result stops the loop with a PayloadException
                // carrying that value.
                val readResult = (primary as TransportExtractor).read(extractorInput, secondary as SeekPosition)
                if (readResult != 0) {
                    throw PayloadException.create(
                        "Unexpected MPEG-TS extractor result: " + readResult,
                        null as Throwable?
                    )
                }
                i++
            }
        } catch (e: IOException) {
            throw PayloadException.create(
                "Failed to extract MPEG-TS RTP payload.",
                e as Throwable?
            )
        }
    }

    /**
     * trackId is not used; the sink goes straight to the extractor.
     */
    override fun createTracks(output: ExtractorSink, trackId: Int) {
        (primary as TransportExtractor).init(output)
    }

    /**
     * Rewraps the scratch buffer around the shared empty array, so data peeked before the seek is
     * dropped.
     */
    override fun onSeekDone() {
        (secondary as ParsableBuffer).wrap(ByteConstants.EMPTY.size, ByteConstants.EMPTY)
    }

    /**
     * Peeks up to 20000 bytes without consuming input and scans for pack headers that carry a
     * clock value. Result types: -1 means the first clock is already past the target, 0 gives a
     * position to read from, and -2 gives the last clock seen with the position after the scanned
     * data. If no clock is found at all, it returns NONE.
     */
    override fun findTimestamp(
        input: PeekableInput,
        seekTimeUs: Long
    ): SearchOutcome {
        val startPosition: Long = input.getPosition()
        // Near the end of input the window shrinks to the bytes left, for example 5000 bytes when
        // only 5000 remain.
        val limit: Int = Math.min(20000L, input.getLength() - startPosition).toInt()
        val buffer: ParsableBuffer = secondary as ParsableBuffer
        buffer.resetCapacity(limit)
        input.peekFully(buffer.data, 0, limit)
        var result = -1
        var linkPacketStartPosition = -1
        // -9223372036854775807L serves as the no-clock marker in every comparison below.
        var packetFirstTimestampUs = -9223372036854775807L
        while (buffer.bytesLeft() >= 4) {
            // A four-byte value of 442 marks a pack start; any other value moves the scan forward
            // by one byte, so the search resyncs byte by byte.
            if (ByteUtils.readInt(buffer.position, buffer.data) != 442) {
                buffer.skipBytes(1)
                continue
            }
            buffer.skipBytes(4)
            val pesScrUs: Long = ScrReader.readScr(buffer)
            // Packs without a usable clock value are not used as timestamps but are still skipped
            // below.
            if (pesScrUs != -9223372036854775807L) {
                val packetTimestampUs: Long = (primary as TimeAdjuster).adjust(pesScrUs)
                // Example with target 1,000,000: if the first clock is 1,200,000 the result is -1
                // with that time. If an earlier pack read 700,000 and this one 1,200,000, the
                // result is 0 at the earlier pack.
                if (packetTimestampUs > seekTimeUs) {
                    return if (packetFirstTimestampUs == -9223372036854775807L) {
                        SearchOutcome(-1, packetTimestampUs, startPosition)
                    } else SearchOutcome(
                        0,
                        -9223372036854775807L,
                        startPosition + linkPacketStartPosition
                    )
                }
                packetFirstTimestampUs = packetTimestampUs
                linkPacketStartPosition = buffer.position
                // A pack within 100000 of the target counts as close enough. With target
                // 1,000,000, a clock of 950,000 returns 0 at the buffer position just after that
                // pack's clock.
                if (100000L + packetFirstTimestampUs > seekTimeUs) {
                    return SearchOutcome(
                        0,
                        -9223372036854775807L,
                        startPosition + linkPacketStartPosition
                    )
                }
            }
            // The buffer limit is the fallback position whenever the pack is cut off by the end of
            // the window.
            val position: Int = buffer.limit

            // Skips the rest of the pack; on truncated data it jumps to the end of the buffer.
            run skipPack@{
                // The 9 bytes are skipped, then the low 3 bits of the next byte give the stuffing
                // length, which is 0 to 7.
                if (buffer.bytesLeft() < 10) {
                    buffer.setPosition(position)
                    return@skipPack
                }
                buffer.skipBytes(9)
                val packStuffingLength: Int =
                    buffer.readUnsignedByte() and 7
                if (buffer.bytesLeft() < packStuffingLength) {
                    buffer.setPosition(position)
                    return@skipPack
                }
                buffer.skipBytes(packStuffingLength)
                if (buffer.bytesLeft() < 4) {
                    buffer.setPosition(position)
                    return@skipPack
                }
                // A 443 value introduces an optional length-prefixed header, which is skipped
                // whole.
                if (ByteUtils.readInt(buffer.position, buffer.data) == 443) {
                    buffer.skipBytes(4)
                    val systemHeaderLength: Int = buffer.readUnsignedShort()
                    if (buffer.bytesLeft() < systemHeaderLength) {
                        buffer.setPosition(position)
                        return@skipPack
                    }
                    buffer.skipBytes(systemHeaderLength)
                }
                // Skips following packets whose start code has the 1 prefix, stopping at the next
                // 442 or 441 code. Each packet is skipped by its 16-bit length, clamped to the
                // buffer limit.
                while (buffer.bytesLeft() >= 4) {
                    val nextStartCode: Int =
                        ByteUtils.readInt(buffer.position, buffer.data)
                    if (nextStartCode == 442 || nextStartCode == 441 || nextStartCode ushr 8 != 1) {
                        break
                    }
                    buffer.skipBytes(4)
                    if (buffer.bytesLeft() < 2) {
                        buffer.setPosition(position)
                        break
                    }
                    val pesPacketLength: Int = buffer.readUnsignedShort()
                    buffer.setPosition(Math.min(buffer.limit, buffer.position + pesPacketLength))
                }
            }
            // Records where the scan ended, so a -2 result points past the last fully scanned
            // pack.
            result = buffer.position
        }
        return if (packetFirstTimestampUs != -9223372036854775807L) {
            SearchOutcome(-2, packetFirstTimestampUs, startPosition + result)
        } else SearchOutcome.NONE
    }

    // Shifts entries down after removing count items at position.
    fun offsetForRemoval(position: Int, count: Int) {
        // Does nothing when the array is absent or position is beyond it.
        val data = primary as IntArray?
        if (data != null && position < data.size) {
            val end = position + count
            ensureSize(end)
            val grown = primary as IntArray
            // Example: size 11, position 2, count 3 gives end 5. Entries 5..10 move to 2..7 and
            // slots 8..10 become -1.
            System.arraycopy(grown, end, grown, position, grown.size - position - count)
            val cleared = primary as IntArray
            Arrays.fill(cleared, cleared.size - count, cleared.size, -1)
            val items = secondary as ArrayList<Any?>?
            if (items != null) {
                // Iterates backwards so removeAt does not shift items that are still to be
                // visited. Items inside the removed range are dropped and those after it move down
                // by count.
                for (index in items.size - 1 downTo 0) {
                    val item = (secondary as ArrayList<Any?>)[index] as SpanItem
                    val itemPosition = item.position
                    if (itemPosition >= position) {
                        if (itemPosition < end) {
                            (secondary as ArrayList<Any?>).removeAt(index)
                        } else {
                            item.position = itemPosition - count
                        }
                    }
                }
            }
        }
    }

    // Shifts entries up after inserting count items at position.
    fun offsetForAddition(position: Int, count: Int) {
        val data = primary as IntArray?
        if (data != null && position < data.size) {
            val end = position + count
            ensureSize(end)
            val grown = primary as IntArray
            // Example: size 11, position 2, count 3. Entries 2..7 move to 5..10, the old last
            // three entries fall off, and 2..4 become -1.
            System.arraycopy(grown, position, grown, end, grown.size - position - count)
            Arrays.fill(primary as IntArray, position, end, -1)
            val items = secondary as ArrayList<Any?>?
            if (items != null) {
                // Only span items at or after position move up by count; none are removed.
                for (index in items.size - 1 downTo 0) {
                    val item = (secondary as ArrayList<Any?>)[index] as SpanItem
                    val itemPosition = item.position
                    if (itemPosition >= position) {
                        item.position = itemPosition + count
                    }
                }
            }
        }
    }

    // Grows the lookup array, doubling its length, until index fits; new slots hold -1.
    fun ensureSize(index: Int) {
        // A first call creates max(index, 10) + 1 slots: index 3 gives 11, and index 40 gives 41.
        val iArr = primary as IntArray?
        if (iArr == null) {
            val created = IntArray(Math.max(index, 10) + 1)
            primary = created
            Arrays.fill(created, -1)
            return
        }
        if (index >= iArr.size) {
            var length = iArr.size
            // Example: size 11 with index 25 doubles to 22 and then to 44. The old values are
            // copied and slots 11..43 become -1.
            while (length <= index) {
                length *= 2
            }
            val grown = IntArray(length)
            primary = grown
            System.arraycopy(iArr, 0, grown, 0, iArr.size)
            Arrays.fill(grown, iArr.size, grown.size, -1)
        }
    }

    /**
     * After this the key is in the map and no longer in the list.
     */
    fun putValue(value: Any, key: String) {
        (primary as HashMap<Any?, Any?>)[key] = value
        (secondary as ArrayList<Any?>).remove(key)
    }

    /**
     * Fills the value refs through PreviewCapture and logs whatever they hold, with null for any
     * step that never ran. Any exception is logged with the timings so far and then rethrown.
     */
    fun capturePreview(entry: MediaEntry, str: String, map: Map<String, String>, options: CaptureOptions): String? {
        val sw = SystemClock.elapsedRealtime()
        val mutableStateOf = FlagRef(0)
        val mutableStateOf2 = ValueRef()
        val mutableStateOf3 = ValueRef()
        val mutableStateOf4 = ValueRef()
        val mutableStateOf5 = ValueRef()
        val mutableStateOf6 = ValueRef()
        // Preset outcome: if capture is skipped because foreground playback is active, this is the
        // value logged.
        mutableStateOf6.value = "foreground_playback_active"
        return try {
            val capture = PreviewCapture(mutableStateOf, str, map, mutableStateOf2, mutableStateOf3, mutableStateOf6, mutableStateOf5, options, this, entry, mutableStateOf4)
            val lock: ReentrantReadWriteLock = ForegroundPlayback.lock
            // The read lock is held across the check and the capture, so no write-lock holder can
            // run in between; finally releases it even when capture throws.
            lock.readLock().lock()
            val readEdlsInformation = try {
                // no frame is captured while foreground playback is active
                (if (ForegroundPlayback.isActive()) null else capture.capture()) as String?
            } finally {
                lock.readLock().unlock()
            }
            MediaProbe.logEvent(
                "preview_frame_capture_completed", null, entry,
                LogField("elapsedMs", (SystemClock.elapsedRealtime() - sw).toString()),
                LogField("enteredCaptureWindow", mutableStateOf.value.toString()),
                LogField("setDataSourceMs", (mutableStateOf2.value as Long?)?.toString()),
                LogField("frameReadMs", (mutableStateOf3.value as Long?)?.toString()),
                LogField("previewWriteMs", (mutableStateOf4.value as Long?)?.toString()),
                LogField("previewLuminance", (mutableStateOf5.value as Int?)?.toString()),
                LogField("outcome", mutableStateOf6.value)
            )
            readEdlsInformation
        }  catch (e: Exception) {
            MediaProbe.logEvent(
                "preview_frame_capture_failed", null, entry,
                LogField("elapsedMs", (SystemClock.elapsedRealtime() - sw).toString()),
                LogField("enteredCaptureWindow", mutableStateOf.value.toString()),
                LogField("setDataSourceMs", (mutableStateOf2.value as Long?)?.toString()),
                LogField("frameReadMs", (mutableStateOf3.value as Long?)?.toString()),
                LogField("previewLuminance", (mutableStateOf5.value as Int?)?.toString()),
                LogField("errorType", e::class.java.simpleName)
            )
            throw e
        }
    }

    /**
     * Each step is gated by its own fresh hasMemoryHeadroom call, so memory used by earlier steps
     * can block later ones. Returns null when no step produced anything.
     */
    suspend fun probeMedia(source: ProbeSource, entry: MediaEntry, timestampMs: Long, options: CaptureOptions): ProbeResult? {
        val elapsedRealtime = SystemClock.elapsedRealtime()
        try {
            val request = entry.request()
            val path = entry.path
            val headers = request.headers
            // A blank or missing logo URL skips the logo step, whatever the memory state.
            val logoUrl = entry.logoUrl?.trim()?.takeIf { it.length > 0 }
            val logoStepAllowed = hasMemoryHeadroom()
            val logoPath = if (logoUrl != null && logoStepAllowed) {
                (primary as FilteringParser).cacheLogo(entry, logoUrl, source.environment().cacheDir())
            } else {
                null
            }
            val storedInfo = entry.request().playbackInfo
            val reusedInfo = if (storedInfo != null) MediaProbe.toTrackInfo(storedInfo) else null
            // Stored playback info is reused in place of the extractor, and the step is then
            // reported as not allowed because it never ran.
            val playbackInfoStepAllowed = reusedInfo == null && hasMemoryHeadroom()
            val trackInfo = reusedInfo ?: if (playbackInfoStepAllowed) readTrackInfo(path, headers) else null
            val previewStepAllowed = hasMemoryHeadroom()
            val previewPath = if (previewStepAllowed) capturePreview(entry, path, headers, options) else null
            val width = trackInfo?.width
            val height = trackInfo?.height
            val videoCodec = trackInfo?.videoCodec
            val audioCodec = trackInfo?.audioCodec
            val hdrFormat = trackInfo?.hdrFormat
            val result = ProbeResult(logoPath, previewPath, width, height, videoCodec, audioCodec, hdrFormat, timestampMs)
            MediaProbe.logEvent(
                "media_probe_completed", source.id, entry,
                LogField("elapsedMs", (SystemClock.elapsedRealtime() - elapsedRealtime).toString()),
                LogField("logoStepAllowed", logoStepAllowed.toString()),
                LogField("playbackInfoStepAllowed", playbackInfoStepAllowed.toString()),
                LogField("playbackInfoReused", (reusedInfo != null).toString()),
                LogField("previewStepAllowed", previewStepAllowed.toString()),
                LogField("logoCached", (logoPath != null).toString()),
                LogField("playbackInfoRead", (trackInfo != null).toString()),
                LogField("previewImageWritten", (previewPath != null).toString()),
                LogField("foregroundPlaybackActive", ForegroundPlayback.isActive().toString())
            )
            if (logoPath == null && previewPath == null && width == null && height == null && videoCodec == null
                && audioCodec == null && hdrFormat == null
            ) {
                return null
            }
            return result
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            MediaProbe.logEvent(
                "media_probe_failed", source.id, entry,
                LogField("elapsedMs", (SystemClock.elapsedRealtime() - elapsedRealtime).toString()),
                LogField("errorType", e::class.java.simpleName)
            )
            throw e
        }
    }

    /**
     * Mirrors LiveData.postValue: the post happens only when no value was pending. Several calls
     * before the main thread runs post once, and the latest state wins.
     */
    fun setState(state: OperationState) {
        val liveValue: LiveValue = primary as MutableLiveValue
        val wasUnset = synchronized(liveValue.dataLock) {
            val unset = liveValue.pendingData === LiveValue.NOT_SET
            liveValue.pendingData = state
            unset
        }
        if (wasUnset) {
            MainExecutor.getInstance().postToMainThread(liveValue.postValueTask)
        }
        // A success completes the future with the state and a failure completes it with the error;
        // any other state only updates the live value.
        if (state is SuccessState) {
            (secondary as ResultFuture).set(state)
            return
        }
        if (state is FailureState) {
            (secondary as ResultFuture).setException(state.error)
        }
    }

    /**
     * kind 11 clears both slots and kind 15 deletes temp files; every other kind refills the array
     * with -1 and drops the span item list.
     */
    fun reset() {
        when (kind) {
            11 -> {
                primary = null; secondary = null
            }
            15 -> {
                val tempFiles: ArrayList<TempFile> = secondary as ArrayList<TempFile>
                // One file failing to close or delete is logged and the rest are still handled;
                // the list is cleared afterwards either way.
                tempFiles.forEach { file ->
                    try {
                        FileUtils.closeQuietly(file.stream)
                        if (!file.file.delete()) {
                            throw java.lang.Exception("could not delete temporary file: ${file.file.absolutePath}")
                        }
                    } catch (e: java.lang.Exception) {
                        FileUtils.logger.log(Level.WARNING, "could not delete file ", e)
                    }
                }
                tempFiles.clear()
            }
            else -> {
                (primary as IntArray?)?.let { Arrays.fill(it, -1) }; secondary = null
            }
        }
    }

    /**
     * Layout: scheme, 0 byte, value, 0 byte, duration and id as 8-byte big-endian longs, then the
     * payload. writeBytes keeps only the low byte of each char.
     */
    fun encode(event: EventMessageData): ByteArray {
        (secondary as DataOutputStream).let { dataOutputStream ->
            (primary as ByteArrayOutputStream).let { byteArrayOutputStream ->
                byteArrayOutputStream.reset()
                // The buffer was reset first, so the returned copy holds only this event; calls
                // must not overlap because the buffers are shared.
                try {
                    dataOutputStream.writeBytes(event.scheme)
                    dataOutputStream.writeByte(0)
                    dataOutputStream.writeBytes(event.value)
                    dataOutputStream.writeByte(0)
                    dataOutputStream.writeLong(event.duration)
                    dataOutputStream.writeLong(event.id)
                    dataOutputStream.write(event.payload)
                    dataOutputStream.flush()
                    return byteArrayOutputStream.toByteArray()
                } catch (e: IOException) {
                    throw RuntimeException(e)
                }
            }
        }
    }

    /**
     * Wraps the parser made by the factory in primary, filtered by the list in secondary.
     */
    override fun createMediaParser(main: MainPlaylist, previous: MediaPlaylist): PlaylistParser =
        FilteringParser((primary as ParserFactory).createMediaParser(main, previous), secondary as List<*>)

    /**
     * Returns distinct tags for the given id, including null when a stored tag is null.
     */
    fun getTags(id: String?): ArrayList<String?> {
        val workDatabaseImpl = primary as WorkDatabase_Impl
        val statementChecker = BoundQuery.acquire(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?")
        if (id == null) statementChecker.bindNull(1) else statementChecker.bindString(1, id)
        workDatabaseImpl.assertNotSuspending()
        val cursor: Cursor = QueryUtils.query(workDatabaseImpl, statementChecker)
        val mutableList: ArrayList<String?>
        try {
            mutableList = ArrayList(cursor.count)
            while (cursor.moveToNext()) {
                mutableList.add(if (cursor.isNull(0)) null else cursor.getString(0))
            }
        } finally {
            cursor.close()
            statementChecker.release()
        }
        return mutableList
    }

    /**
     * Only primary is cleared; secondary keeps its entries.
     */
    fun clearCounts() {
        (primary as SparseIntArray).clear()
    }

    /**
     * Same wrapping as createMediaParser, applied to the main parser.
     */
    override fun createMainParser(): PlaylistParser =
        FilteringParser((primary as ParserFactory).createMainParser(), secondary as List<*>)

}
