/*
 * Bundles several unrelated helpers behind one class whose six untyped slots change meaning with
 * the constructor that built the instance: drawable tint lookup, a LAN web server, a channel media
 * scan, a view callback holder, codec setup values, a cached content index, a controller state
 * holder and a media period timeline map. Each instance method casts the slots to the types of one
 * role, so it works only on an instance built by the matching constructor. The scan path runs
 * scanSource into probePendingVariants, which batches variants, detects stream types, probes them
 * through workers and saves progress through persistProgress. The index path reads with load,
 * edits through getOrAddEntry and removeEmptyEntry, and flushes with persist. The companion holds
 * stateless helpers for metadata serialization, period matching, tinting and stream probing.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.media.MediaCrypto
import android.media.MediaFormat
import android.util.SparseArray
import android.util.SparseBooleanArray
import android.view.Surface
import androidx.core.content.ContextCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import xyz.nb9.xptv.R
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.IOException
import java.util.Arrays
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.logging.Level

/**
 * Six generic slots whose types are fixed only by the constructor used; the field comments list
 * each role's meaning, and a slot left unset by a constructor stays null.
 */
class StreamSourceManager {
    /**
     * Tint role: ids that getTintList tints with colorControlNormal. Server role: the
     * AddressLookup. Scan role: the ScanStore. Index role: the id-to-key SparseArray. Period role:
     * the queue of MediaPeriodKey values. View role: the ValueSupplier.
     */
    @JvmField
    var secondary: Any? = null
    /**
     * Server role: the ServerFactory. Scan role: the TypeDetector. View role: the callback that
     * reset calls with an empty string. Index role: ids removed since the last persist. Period
     * role: the lookup from period key to timeline that updateTimelines rebuilds.
     */
    @JvmField
    var tertiary: Any? = null
    /**
     * Server role: the running LocalWebServer, or null when stopped. Scan role: the VariantProber.
     * Index role: ids added since the last persist. Period role: one MediaPeriodKey that
     * updateTimelines always tries to keep.
     */
    @JvmField
    var server: Any? = null
    /**
     * Scan role: the TimeSource used for timestamps and elapsed times. Server role: the address
     * last reported as ready, or null. Index role: the database-backed IndexStorage. Tint role:
     * ids tinted with abc_tint_default. Period role: a MediaPeriodKey.
     */
    @JvmField
    var clock: Any? = null
    /**
     * Tint role: ids tinted as checkable buttons. Server role: the address order remembered
     * between startServer calls. Index role: the file-backed storage, dropped once load has run.
     * View role: a Runnable posted on the host view. Scan role: ProbeSettings.
     */
    @JvmField
    var pending: Any? = null
    /**
     * The only read-only slot. Tint: an id array. Server: the RequestHandler. Scan: the
     * SourceRepository. Index: the key-to-CachedEntry map. View: the host View. Controller and
     * period roles: their single argument.
     */
    @JvmField
    val primary: Any?

    constructor() {
        // Tint role: only the id arrays are filled, and getTintList reads secondary, clock and
        // pending.
        primary = intArrayOf(
            R.drawable.abc_textfield_search_default_mtrl_alpha,
            R.drawable.abc_textfield_default_mtrl_alpha,
            R.drawable.abc_ab_share_pack_mtrl_alpha
        )
        // getTintList maps these ids to the theme's colorControlNormal list.
        secondary = intArrayOf(
            R.drawable.abc_ic_commit_search_api_mtrl_alpha,
            R.drawable.abc_seekbar_tick_mark_material,
            R.drawable.abc_ic_menu_share_mtrl_alpha,
            R.drawable.abc_ic_menu_copy_mtrl_am_alpha,
            R.drawable.abc_ic_menu_cut_mtrl_alpha,
            R.drawable.abc_ic_menu_selectall_mtrl_alpha,
            R.drawable.abc_ic_menu_paste_mtrl_am_alpha
        )
        tertiary = intArrayOf(
            R.drawable.abc_textfield_activated_mtrl_alpha,
            R.drawable.abc_textfield_search_activated_mtrl_alpha,
            R.drawable.abc_cab_background_top_mtrl_alpha,
            R.drawable.abc_text_cursor_material,
            R.drawable.abc_text_select_handle_left_mtrl,
            R.drawable.abc_text_select_handle_middle_mtrl,
            R.drawable.abc_text_select_handle_right_mtrl
        )
        server = intArrayOf(
            R.drawable.abc_popup_background_mtrl_mult,
            R.drawable.abc_cab_background_internal_bg,
            R.drawable.abc_menu_hardkey_panel_mtrl_mult
        )
        // getTintList maps these ids to abc_tint_default.
        clock = intArrayOf(
            R.drawable.abc_tab_indicator_material,
            R.drawable.abc_textfield_search_material
        )
        // getTintList maps these ids to abc_tint_btn_checkable.
        pending = intArrayOf(
            R.drawable.abc_btn_check_material,
            R.drawable.abc_btn_radio_material,
            R.drawable.abc_btn_check_material_anim,
            R.drawable.abc_btn_radio_material_anim
        )
    }

    /**
     * Server role: no server is created here. startServer builds it lazily with the factory, and
     * the empty address list means no address order is remembered yet.
     */
    constructor(context: Context?, handler: RequestHandler?) {
        val addressLookup = AddressLookup(6, context)
        val serverFactory = DefaultServerFactory(5)
        primary = handler
        secondary = addressLookup
        tertiary = serverFactory
        pending = emptyList<String>()
    }

    /**
     * Scan role: the clock slot holds ElapsedClock.INSTANCE, so every elapsedMs in the scan logs
     * is a difference of its readings.
     */
    constructor(repository: SourceRepository?, store: ScanStore?, detector: TypeDetector?, prober: VariantProber?) {
        val timeSource = ElapsedClock.INSTANCE
        val probeSettings = ProbeSettings()
        primary = repository
        secondary = store
        tertiary = detector
        server = prober
        clock = timeSource
        pending = probeSettings
    }

    /**
     * View role: clock starts as an empty string and pending stays null until a task is stored
     * there. reset relies on both.
     */
    constructor(host: android.view.View?, source: ValueSupplier?, sink: UiActionCallback?, secondarySink: UiActionCallback?) {
        primary = host
        secondary = source
        tertiary = sink
        server = secondarySink
        clock = ""
    }

    /**
     * Codec role: stores the six arguments unchanged. No method of this class reads them.
     */
    constructor(
        codecInfo: CodecInfo?,
        mediaFormat: MediaFormat?,
        format: TrackFormat?,
        surface: Surface?,
        crypto: MediaCrypto?,
        extras: CodecExtras?
    ) {
        primary = codecInfo
        secondary = mediaFormat
        tertiary = format
        server = surface
        clock = crypto
        pending = extras
    }

    /**
     * Index role: primary maps keys to entries, secondary maps ids to keys, tertiary collects
     * removed ids and server collects new ids. clock is the database storage and pending the file
     * storage.
     */
    constructor(databaseProvider: DatabaseProvider?, file: File?) {
        primary = HashMap<Any, Any>()
        secondary = SparseArray<Any>()
        tertiary = SparseBooleanArray()
        server = SparseBooleanArray()
        val databaseStorage = DatabaseIndexStorage()
        databaseStorage.databaseProvider = databaseProvider
        databaseStorage.pendingUpdates = SparseArray<Any>()
        // The legacy index file sits inside the given directory; load migrates it into the
        // database storage and then deletes it.
        val fileStorage = FileIndexStorage(File(file, "cached_content_index.exi"))
        clock = databaseStorage
        pending = fileStorage
    }

    /**
     * Controller role: only primary and pending are set, and the other slots stay null.
     */
    constructor(controller: Controller) {
        primary = controller
        pending = ControllerState.DEFAULT
    }

    /**
     * Period role: starts with an empty queue and an empty timeline lookup.
     */
    constructor(period: PeriodInfo?) {
        primary = period
        secondary = com.google.common.collect.ImmutableList.of<Any>()
        tertiary = ImmutableLookup.EMPTY
    }

    companion object {
        /**
         * Reads the format writeEntries produces: an int count, then for each entry a UTF key, an
         * int length and that many bytes. A negative count reads nothing, a duplicate key keeps
         * its last value, and a negative length reports invalid data and returns null.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readEntries(input: DataInputStream): ContentMetadata? {
            val count = input.readInt()
            val map = HashMap<String, ByteArray>()
            for (index in 0 until count) {
                val key = input.readUTF()
                val valueLength = input.readInt()
                if (valueLength < 0) {
                    StorageErrors.invalidData("Invalid value size: $valueLength")
                    return null
                }
                // The value is read in chunks of at most 10 MiB so a corrupt length cannot force one huge allocation.
                var totalBytesRead = 0
                // Example: a 25 MiB value is read as 10, 10 and 5 MiB. The array is grown with
                // copyOf before each read, so memory follows the bytes actually present.
                var bytesToRead = Math.min(valueLength, 10 * 1024 * 1024)
                var value = MediaUtil.EMPTY_BYTES
                // A zero length skips the loop and keeps the shared empty array.
                while (totalBytesRead != valueLength) {
                    totalBytesRead += bytesToRead
                    value = Arrays.copyOf(value, totalBytesRead)
                    input.readFully(value, totalBytesRead - bytesToRead, bytesToRead)
                    bytesToRead = Math.min(valueLength - totalBytesRead, 10 * 1024 * 1024)
                }
                map[key] = value
            }
            return ContentMetadata(map)
        }

        /**
         * Writes entries in the map's iteration order, in the layout readEntries expects. writeUTF
         * throws if a key encodes to more than 65535 bytes.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun writeEntries(source: ContentMetadata, output: DataOutputStream) {
            val entries = source.values.entries
            output.writeInt(entries.size)
            for (entry in entries) {
                output.writeUTF(entry.key as String)
                val value = entry.value as ByteArray
                output.writeInt(value.size)
                output.write(value)
            }
        }

        /**
         * Looks for the queued period that matches what the player is playing now: the same period
         * uid, and either the same ad position or the next ad group after the content position. If
         * the queue is empty, previousPeriod is checked instead. A non-empty queue with no match
         * gives null.
         */
        @JvmStatic
        fun findMatchingPeriod(
            player: PlayerHandle,
            timeline: ImmutableSequence<*>,
            previousPeriod: MediaPeriodKey?,
            window: PeriodInfo
        ): MediaPeriodKey? {
            val p = player as PlayerImpl
            val currentTimeline = p.currentTimeline()
            val currentPeriodIndex = p.currentPeriodIndex()
            // With an empty timeline there is no current period, so the expected uid is null.
            val adTimeline: Any? = if (currentTimeline.isEmpty()) null else currentTimeline.uidOf(currentPeriodIndex)
            // The next ad group is found from the content position relative to the window start,
            // in microseconds. It is -1 while an ad plays or when there is nothing to look up.
            val adGroupIndex = if (p.isPlayingAd() || currentTimeline.isEmpty()) -1
            else currentTimeline.periodAt(currentPeriodIndex, window, false)
                .adGroupIndexAfter(MediaUtil.msToUs(p.contentPositionMs()) - window.positionInWindowUs)
            for (index in 0 until timeline.size) {
                val period = timeline.get(index) as MediaPeriodKey
                if (isSamePeriod(
                        period,
                        adTimeline,
                        p.isPlayingAd(),
                        p.currentAdGroupIndex(),
                        p.currentAdIndexInAdGroup(),
                        adGroupIndex
                    )
                ) return period
            }
            // previousPeriod is only considered when the queue itself is empty.
            return if (!timeline.isEmpty() || previousPeriod == null) null
            else if (isSamePeriod(
                    previousPeriod,
                    adTimeline,
                    p.isPlayingAd(),
                    p.currentAdGroupIndex(),
                    p.currentAdIndexInAdGroup(),
                    adGroupIndex
                )
            ) previousPeriod
            else null
        }

        /**
         * First the period uid must equal the expected one. While an ad plays, the ad group and
         * the ad index must match. Otherwise the period must be outside any ad (group -1), and its
         * nextAdGroupIndex must equal the last argument.
         */
        @JvmStatic
        fun isSamePeriod(
            period: MediaPeriodKey,
            expectedAdTimeline: Any?,
            isPlayingAd: Boolean,
            expectedAdGroupIndex: Int,
            expectedAdIndexInAdGroup: Int,
            expectedNextWindowIndex: Int
        ): Boolean {
            val periodAdTimeline: Any? = period.periodUid
            val periodAdGroupIndex = period.adGroupIndex
            if (periodAdTimeline != expectedAdTimeline) return false
            if (isPlayingAd) return periodAdGroupIndex == expectedAdGroupIndex && period.adIndexInAdGroup == expectedAdIndexInAdGroup
            return periodAdGroupIndex == -1 && period.nextAdGroupIndex == expectedNextWindowIndex
        }

        /**
         * Linear scan; an empty array gives false.
         */
        @JvmStatic
        fun containsId(ids: IntArray, id: Int): Boolean {
            for (resId in ids) {
                if (resId == id) return true
            }
            return false
        }

        /**
         * ColorStateList takes the first state set that matches, so the order disabled, pressed,
         * focused, default matters. Pressed and focused share the highlight drawn over baseColor.
         * With baseColor 0, as for borderless buttons, those two get the highlight over
         * transparent.
         */
        @JvmStatic
        fun createTintList(context: Context, baseColor: Int): ColorStateList {
            val colors = IntArray(4)
            val states = arrayOf(
                ThemeColors.DISABLED_STATE_SET,
                ThemeColors.PRESSED_STATE_SET,
                ThemeColors.FOCUSED_STATE_SET,
                ThemeColors.EMPTY_STATE_SET
            )
            val highlightColor = ThemeColors.themeColor(context, R.attr.colorControlHighlight)
            colors[0] = ThemeColors.disabledThemeColor(context, R.attr.colorButtonNormal)
            colors[1] = androidx.core.graphics.ColorUtils.compositeColors(highlightColor, baseColor)
            colors[2] = androidx.core.graphics.ColorUtils.compositeColors(highlightColor, baseColor)
            colors[3] = baseColor
            return ColorStateList(states, colors)
        }

        /**
         * Builds a three-layer rating bar from the star drawables, with each layer px by px. A
         * drawable that is already a BitmapDrawable of exactly that size is used as is; any other
         * is drawn onto a new ARGB_8888 bitmap.
         */
        @JvmStatic
        fun createRatingDrawable(manager: DrawableManager, context: Context, dimenResId: Int): LayerDrawable {
            val px = context.resources.getDimensionPixelSize(dimenResId)
            val starOffDrawable = manager.getDrawable(context, R.drawable.abc_star_black_48dp)
            val starHalfDrawable = manager.getDrawable(context, R.drawable.abc_star_half_black_48dp)

            val starOffLayer: BitmapDrawable
            val bgDrawable: BitmapDrawable
            if (starOffDrawable is BitmapDrawable &&
                starOffDrawable.intrinsicWidth == px &&
                starOffDrawable.intrinsicHeight == px
            ) {
                starOffLayer = starOffDrawable
                // The progress layer gets its own BitmapDrawable over the same bitmap, so setting
                // its tile mode leaves the background layer untouched.
                bgDrawable = BitmapDrawable(starOffDrawable.bitmap)
            } else {
                val bitmap = Bitmap.createBitmap(px, px, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                starOffDrawable.setBounds(0, 0, px, px)
                starOffDrawable.draw(canvas)
                starOffLayer = BitmapDrawable(bitmap)
                bgDrawable = BitmapDrawable(bitmap)
            }
            // Repeating along x makes one star bitmap fill the whole bar width as progress grows.
            bgDrawable.tileModeX = Shader.TileMode.REPEAT

            val secondaryDrawable =
                if (starHalfDrawable is BitmapDrawable &&
                    starHalfDrawable.intrinsicWidth == px &&
                    starHalfDrawable.intrinsicHeight == px
                ) {
                    starHalfDrawable
                } else {
                    val bitmap = Bitmap.createBitmap(px, px, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    starHalfDrawable.setBounds(0, 0, px, px)
                    starHalfDrawable.draw(canvas)
                    BitmapDrawable(bitmap)
                }

            // Layer order follows the ids below: index 0 background, 1 secondaryProgress (the half
            // star), 2 progress.
            val layerDrawable =
                LayerDrawable(arrayOf<Drawable>(starOffLayer, secondaryDrawable, bgDrawable))
            layerDrawable.setId(0, android.R.id.background)
            layerDrawable.setId(1, android.R.id.secondaryProgress)
            layerDrawable.setId(2, android.R.id.progress)
            return layerDrawable
        }

        /**
         * mutate() gives the drawable its own state, so the color filter does not spread to other
         * drawables loaded from the same resource. A null mode falls back to
         * TintDefaults.DEFAULT_MODE.
         */
        @JvmStatic
        fun applyTint(d: Drawable, color: Int, mode: PorterDuff.Mode?) {
            val drawable = d.mutate()
            var tintMode = mode
            if (tintMode == null) tintMode = TintDefaults.DEFAULT_MODE
            // The filter lookup runs while holding the TintDefaults class lock.
            val filter: PorterDuffColorFilter = synchronized(TintDefaults::class.java) {
                DrawableManager.colorFilterFor(color, tintMode)
            }
            drawable.colorFilter = filter
        }

        /**
         * Probes one channel variant and returns its outcome. It resolves a stream type, picks the
         * first handler for a playable built with that type, and asks the resolver's VariantProber
         * for a result. If no type or no handler is found, it builds a failure result instead,
         * with code source_type_unknown or unsupported_stream. It uses the resolver's clock and
         * server slots, so the resolver must be a scan-role instance.
         */
        @JvmStatic
        suspend fun probeVariant(
            resolver: StreamSourceManager,
            entryId: String,
            revision: String,
            variant: ChannelVariant,
            mediaItem: StreamTypeHint?,
            credentialRequest: SourceSettings
        ): VariantProbeResult {
            val e = resolver.clock as TimeSource
            val start = (e.now() as Number).toLong()
            val playback = variant.variant
            val mediaId = playback.url

            val declaredType = playback.declaredType
            // An explicit declared type wins. Its ordinals map to HLS, DASH and PROGRESSIVE, and
            // any other ordinal throws.
            var sourceType: StreamType? = if (declaredType != null) {
                when (declaredType.ordinal) {
                    0 -> StreamType.HLS
                    1 -> StreamType.DASH
                    2 -> StreamType.PROGRESSIVE
                    else -> throw NoWhenBranchMatchedException()
                }
            } else {
                // Without a declared type the order is: the variant's own type, then the media
                // item hint, then detection from the address.
                playback.streamType ?: mediaItem?.streamType ?: StreamTypes.detect(mediaId)
            }
            // Plain http(s) addresses without a recognised type are treated as progressive streams.
            if (sourceType == null) {
                sourceType = if (isNetworkUri(mediaId)) StreamType.PROGRESSIVE else null
            }

            val handler: StreamHandler? = if (sourceType != null) {
                StreamTypes.handlersFor(
                    ChannelSupport.playableOf(
                        variant.channel,
                        StreamVariant.copyOf(variant.variant, sourceType, null, null, 1919)
                    )
                ).firstOrNull() as StreamHandler?
            } else {
                null
            }

            // Despite its name, this holds the final probe result, whether the probe failed or
            // succeeded.
            val failure: ProbeResult = if (handler == null) {
                ProbeResults.failure(
                    revision,
                    if (sourceType == null) "source_type_unknown" else "unsupported_stream",
                    if (sourceType == null) "无法识别频道播放地址类型。"
                    else "暂不支持该频道的媒体格式。",
                    (e.now() as Number).toLong()
                )
            } else {
                val prober = resolver.server as VariantProber
                val request = ProbeRequest(entryId, revision, handler, credentialRequest)
                // The probe runs through BackgroundCall on Dispatchers.Main.immediate, and its
                // result is taken as the ProbeResult.
                withContext(Dispatchers.Main.immediate, BackgroundCall(prober, request, null, 12)) as ProbeResult
            }
            ScanLog.info(
                "variant_probe_finished",
                LogField("sourceId", entryId),
                LogField("revision", revision),
                LogField("channelId", variant.channel.id),
                LogField("sourceType", sourceType?.name),
                LogField("scanState", failure.state.name),
                LogField("failureCode", failure.failureCode),
                LogField("elapsedMs", (e.now() as Number).toLong() - start)
            )

            // The result keeps the original variant; the resolved type is returned alongside it
            // rather than written into the variant.
            return VariantProbeResult(variant.channel.id, variant.variant, failure, sourceType, null)
        }

        @JvmStatic
        private fun isNetworkUri(uri: String): Boolean {
            val normalized = uri.lowercase(Locale.ROOT)
            return normalized.startsWith("http://", false) ||
                    normalized.startsWith("https://", false)
        }
    }

    /**
     * View role: cancels the stored task on the host view before forgetting it, resets the text to
     * empty, and tells the sink about the empty text. Clearing pending first would leave the
     * posted task running.
     */
    fun reset() {
        val task = pending as Runnable?
        if (task != null) {
            (primary as android.view.View).removeCallbacks(task)
        }
        pending = null
        clock = ""
        (tertiary as UiActionCallback).accept("")
    }

    /**
     * Puts into the builder a timeline for one queued period. The new timeline is used if it still
     * contains the period uid; otherwise any timeline stored earlier for that key is kept. A
     * period found in neither is left out, and a null key adds nothing.
     */
    fun addPeriodTimeline(
        builder: LookupBuilder,
        periodId: MediaPeriodKey?,
        timeline: TimelineData
    ) {
        if (periodId != null) {
            if (timeline.indexOfUid(periodId.periodUid) != -1) {
                builder.put(periodId, timeline)
                return
            }
            val storedTimeline = (tertiary as ImmutableLookup).get(periodId) as TimelineData?
            if (storedTimeline != null) {
                builder.put(periodId, storedTimeline)
            }
        }
    }

    /**
     * Returns the tint list for a drawable id, or null for an id with no tint. The specific ids
     * are checked before the id arrays. context is dereferenced with !! on every match, so a null
     * context is only tolerated when no branch matches.
     */
    fun getTintList(context: Context?, i: Int): ColorStateList? {
        if (i == R.drawable.abc_edit_text_material) {
            return ContextCompat.getColorStateList(context!!, R.color.abc_tint_edittext)
        }
        if (i == R.drawable.abc_switch_track_mtrl_alpha) {
            return ContextCompat.getColorStateList(context!!, R.color.abc_tint_switch_track)
        }
        if (i == R.drawable.abc_switch_thumb_material) {
            val states = arrayOfNulls<IntArray>(3)
            val colors = IntArray(3)
            val thumbColors = ThemeColors.themeColorStateList(context!!, R.attr.colorSwitchThumbNormal)
            // A stateful theme list supplies its own disabled and default colors. Otherwise the
            // disabled color is derived from the theme attribute, and the checked color comes from
            // colorControlActivated in both cases.
            if (thumbColors != null && thumbColors.isStateful) {
                states[0] = ThemeColors.DISABLED_STATE_SET
                colors[0] = thumbColors.getColorForState(states[0]!!, 0)
                states[1] = ThemeColors.CHECKED_STATE_SET
                colors[1] = ThemeColors.themeColor(context, R.attr.colorControlActivated)
                states[2] = ThemeColors.EMPTY_STATE_SET
                colors[2] = thumbColors.defaultColor
            } else {
                states[0] = ThemeColors.DISABLED_STATE_SET
                colors[0] = ThemeColors.disabledThemeColor(context, R.attr.colorSwitchThumbNormal)
                states[1] = ThemeColors.CHECKED_STATE_SET
                colors[1] = ThemeColors.themeColor(context, R.attr.colorControlActivated)
                states[2] = ThemeColors.EMPTY_STATE_SET
                colors[2] = ThemeColors.themeColor(context, R.attr.colorSwitchThumbNormal)
            }
            // Every state slot is filled in both branches above, so requireNoNulls passes.
            return ColorStateList(states.requireNoNulls(), colors)
        }
        if (i == R.drawable.abc_btn_default_mtrl_shape) {
            return createTintList(context!!, ThemeColors.themeColor(context, R.attr.colorButtonNormal))
        }
        if (i == R.drawable.abc_btn_borderless_material) {
            // Borderless buttons pass 0 as the base color, so only the highlight shows when
            // pressed or focused.
            return createTintList(context!!, 0)
        }
        if (i == R.drawable.abc_btn_colored_material) {
            return createTintList(context!!, ThemeColors.themeColor(context, R.attr.colorAccent))
        }
        if (i == R.drawable.abc_spinner_mtrl_am_alpha ||
            i == R.drawable.abc_spinner_textfield_background_material
        ) {
            return ContextCompat.getColorStateList(context!!, R.color.abc_tint_spinner)
        }
        if (containsId(secondary as IntArray, i)) {
            return ThemeColors.themeColorStateList(context!!, R.attr.colorControlNormal)
        }
        if (containsId(clock as IntArray, i)) {
            return ContextCompat.getColorStateList(context!!, R.color.abc_tint_default)
        }
        if (containsId(pending as IntArray, i)) {
            return ContextCompat.getColorStateList(context!!, R.color.abc_tint_btn_checkable)
        }
        if (i == R.drawable.abc_seekbar_thumb_material) {
            return ContextCompat.getColorStateList(context!!, R.color.abc_tint_seek_thumb)
        }
        return null
    }

    /**
     * Rebuilds the period-to-timeline lookup for a new timeline and replaces tertiary with it.
     * With an empty queue it keeps the clock, pending and server periods, skipping repeats.
     * Otherwise it keeps every queued period plus server if that is not queued.
     */
    fun updateTimelines(timeline: TimelineData) {
        val builder = LookupBuilder(4)
        if ((secondary as ImmutableSequence<MediaPeriodKey>).isEmpty()) {
            addPeriodTimeline(builder, clock as MediaPeriodKey?, timeline)
            // The checks against earlier keys stop the same period being put into the builder
            // twice.
            if (pending as MediaPeriodKey? != clock as MediaPeriodKey?) {
                addPeriodTimeline(builder, pending as MediaPeriodKey?, timeline)
            }
            if (server as MediaPeriodKey? != clock as MediaPeriodKey? && server as MediaPeriodKey? != pending as MediaPeriodKey?) {
                addPeriodTimeline(builder, server as MediaPeriodKey?, timeline)
            }
        } else {
            var i = 0
            while (i < (secondary as ImmutableSequence<MediaPeriodKey>).size) {
                addPeriodTimeline(builder, (secondary as ImmutableSequence<MediaPeriodKey>).get(i) as MediaPeriodKey, timeline)
                i++
            }
            if (!(secondary as ImmutableSequence<MediaPeriodKey>).contains(server as MediaPeriodKey?)) {
                addPeriodTimeline(builder, server as MediaPeriodKey?, timeline)
            }
        }
        // The old lookup in tertiary is still read by addPeriodTimeline during the loop above, so
        // it is only replaced once the builder is complete.
        tertiary = builder.build(true)
    }

    /**
     * Index role: prepares both storages for uid, then loads entries and ids into the in-memory
     * maps. The database copy is used if it exists or the legacy file has no index; otherwise the
     * legacy file is read and written fully to the database. The legacy storage is then deleted
     * and dropped, so later loads only use the database.
     */
    @Throws(IOException::class)
    fun load(uid: Long) {
        val ids = secondary as SparseArray<String>
        val storage = clock as IndexStorage
        storage.initialize(uid)
        val legacyStorage = pending
        if (legacyStorage != null) {
            (legacyStorage as IndexStorage).initialize(uid)
        }
        // Example: no database index and an existing legacy file take the else branch, which
        // migrates the data.
        if (storage.exists() || pending as IndexStorage? == null || !(pending as IndexStorage).exists()) {
            storage.load(primary as HashMap<String, CachedEntry>, ids)
        } else {
            (pending as IndexStorage).load(primary as HashMap<String, CachedEntry>, ids)
            storage.storeFully(primary as HashMap<String, CachedEntry>)
        }
        val remainingLegacyStorage = pending
        if (remainingLegacyStorage != null) {
            (remainingLegacyStorage as IndexStorage).delete()
            pending = null
        }
    }

    /**
     * Returns null for a key that has no entry.
     */
    fun getEntry(key: String?): CachedEntry? = (primary as HashMap<String?, CachedEntry>)[key]

    /**
     * Returns the entry for key, creating it if missing. A new entry gets the next id after the
     * highest one in use, is marked as new in server, and is reported to the database storage.
     */
    fun getOrAddEntry(key: String): CachedEntry {
        val map = primary as HashMap<String, CachedEntry>
        var entry = map[key]
        if (entry == null) {
            val ids = secondary as SparseArray<String>
            val size: Int = ids.size()
            // SparseArray keys are sorted, so keyAt(size - 1) is the largest. Example: ids {0, 1,
            // 2} give 3, and an empty map gives 0.
            val nextId: Int = if (size == 0) 0 else ids.keyAt(size - 1) + 1
            var idx = nextId
            // On overflow, fall back to the lowest unused id.
            if (idx < 0) {
                idx = 0
                // Walks the sorted keys until a key differs from its position. Example: keys {0,
                // 1, 3, …} give 2.
                while (idx < size && idx == ids.keyAt(idx)) idx++
            }
            entry = CachedEntry(idx, key, ContentMetadata.EMPTY)
            map[key] = entry
            ids.put(idx, key)
            (server as SparseBooleanArray).put(idx, true)
            (clock as IndexStorage).onUpdate(entry)
        }
        return entry
    }

    /**
     * Drops an entry only when it has no spans and no locked ranges. An id added since the last
     * persist is freed at once. An older id keeps its key with a null value and is listed in
     * tertiary, so getOrAddEntry cannot hand it out before persist removes it.
     */
    fun removeEmptyEntry(key: String) {
        val newIds = server as SparseBooleanArray
        val entries = primary as HashMap<String, CachedEntry?>
        val entry = entries[key]
        if (entry != null && entry.spans.isEmpty() && entry.lockedRanges.isEmpty()) {
            entries.remove(key)
            val id = entry.id
            val isNew: Boolean = newIds.get(id)
            (clock as IndexStorage).onRemove(entry, isNew)
            val ids = secondary
            if (isNew) {
                (ids as SparseArray<String>).remove(id)
                newIds.delete(id)
            } else {
                (ids as SparseArray<String?>).put(id, null)
                (tertiary as SparseBooleanArray).put(id, true)
            }
        }
    }

    /**
     * Stores the failure on Dispatchers.IO with the current clock time. An event is emitted only
     * if the store returns a record, and it carries no channels.
     */
    suspend fun markScanFailed(sourceId: String, revision: String, message: String) {
        val store = secondary as ScanStore
        val now = ((clock as TimeSource).now() as Number).toLong()
        val record = withContext(
            Dispatchers.IO,
            MarkFailedCall(store, sourceId, revision, now, message, null)
        ) as SourceScanRecord?
        if (record == null) {
            return
        }
        ScanEvents.emit(ScanEvent(sourceId, revision, record, emptyList<SourceChannel>(), null))
    }

    /**
     * Merges probe results into the channels, recomputes scan counts, and saves changed channels
     * with the new record. After a successful save it emits a ScanEvent, which includes the full
     * channel list only when every variant is scanned. Returns the updated channels and record, or
     * null when the store reports that nothing was saved.
     */
    suspend fun persistProgress(
        sourceId: String,
        revision: String,
        channels: List<SourceChannel>,
        record: SourceScanRecord,
        results: List<VariantProbeResult>
    ): PersistedProgress? {
        val timeSource = this.clock as TimeSource
        val start = (timeSource.now() as Number).toLong()
        ScanLog.info(
            "progress_persist_started",
            LogField("sourceId", sourceId),
            LogField("revision", revision),
            LogField("resultCount", results.size)
        )

        // Groups results by channel id. A channel may have several results, one for each variant
        // probed.
        val byChannel = LinkedHashMap<String, MutableList<VariantProbeResult>>()
        for (result in results) {
            val channelId = result.channelId
            val bucket = byChannel[channelId]
                ?: ArrayList<VariantProbeResult>().also { byChannel[channelId] = it }
            bucket.add(result)
        }

        val updatedChannels = ArrayList<SourceChannel>()
        for (entry in channels) {
            // Channels without results are kept as they are.
            val channelResults: List<VariantProbeResult> = byChannel[entry.id] ?: emptyList()
            var h = entry
            if (channelResults.isNotEmpty()) {
                val selectedUrl = entry.selectedUrl
                // Variants are matched to results by normalized identity. Results from another
                // revision are ignored.
                val variants = ChannelSupport.variantsOf(entry).map { profile ->
                    val result = channelResults.find {
                        ScanSupport.normalizeKey(ChannelSupport.identityOf(it.variant)) ==
                                ScanSupport.normalizeKey(ChannelSupport.identityOf(profile))
                    }
                    // Only results of the current revision replace the stored variant.
                    if (result != null && result.status.revision == revision) {
                        StreamVariant.copyOf(
                            profile,
                            result.streamType ?: profile.streamType,
                            result.mediaInfo ?: profile.mediaInfo,
                            result.status,
                            1151
                        )
                    } else {
                        profile
                    }
                }

                val selectedIndex = h.selectedIndex
                // The selection is kept by address: first the variant at selectedIndex if it still
                // has selectedUrl, otherwise the first variant with that address. The selected
                // variant's type then becomes the channel's type.
                var projected = if (selectedIndex != null) {
                    variants.getOrNull(selectedIndex.toInt())?.takeIf { g ->
                        g.url == selectedUrl
                    }
                } else {
                    null
                }

                if (projected == null) {
                    projected = variants.find { it.url == selectedUrl }
                }

                h = SourceChannel.copyOf(
                    h, null, null, null, null, null, null,
                    projected?.streamType ?: h.streamType, null, variants, null, 221183
                )

                // Switch the channel to its first fully scanned variant, if any.
                val currentVariants = ChannelSupport.variantsOf(h)
                // Example: variants scanned as failed, complete and complete make index 1 the
                // selected variant, with its address and type.
                val cachedIndex = currentVariants.indexOfFirst { it.scanStatus?.state == ScanState.COMPLETE }
                if (cachedIndex >= 0) {
                    val cached = currentVariants[cachedIndex]
                    h = SourceChannel.copyOf(
                        h,
                        cached.url,
                        null,
                        null,
                        null,
                        null,
                        null,
                        cached.streamType ?: StreamTypes.detect(cached.url),
                        cachedIndex,
                        currentVariants,
                        null,
                        204791
                    )
                }
            }
            updatedChannels.add(h)
        }

        // Channels are compared by position with the input, so only those whose copy differs are
        // sent as changed.
        val changedChannels = updatedChannels.filterIndexed { index, channel -> channel != channels[index] }
        val summary = ScanSupport.summarize(updatedChannels.map { ChannelSupport.progressOf(it) })
        val total = summary.total
        val scanned = summary.scanned
        // The phase becomes READY once scanned equals total, and SCANNING otherwise.
        val updatedRecord = SourceScanRecord.`copy$default`(
            record, null, 0, null, null, 0, 0, null, null, null, null, null,
            if (scanned == total) ScanPhase.READY else ScanPhase.SCANNING,
            total, scanned, summary.succeeded, summary.failed, timeSource.now() as Long, null, null,
            null, null, 0, 0, 0, 0, null, 66848767
        )
        val complete = summary.scanned == total

        ScanLog.info(
            "progress_persist_saving",
            LogField("sourceId", sourceId),
            LogField("revision", revision),
            LogField("scanned", summary.scanned),
            LogField("total", total)
        )

        val store = secondary as ScanStore
        val saved = withContext(
            Dispatchers.IO,
            BackgroundCall(store, ProgressUpdate(sourceId, revision, changedChannels, updatedChannels, updatedRecord), null, 18)
        ) as Boolean
        // A failed save returns before any event or final log, so listeners never see unsaved
        // progress.
        if (!saved) {
            return null
        }
        ScanEvents.emit(
            ScanEvent(sourceId, revision, updatedRecord, changedChannels, if (complete) updatedChannels else null)
        )

        ym1Log(sourceId, revision, summary, complete, timeSource, start)

        return PersistedProgress(updatedChannels, updatedRecord)
    }

    /**
     * Logs the final counts and time since start once a save succeeded.
     */
    private fun ym1Log(
        sourceId: String,
        revision: String,
        summary: ScanSummary,
        complete: Boolean,
        timeSource: TimeSource,
        start: Long
    ) {
        ScanLog.info(
            "progress_persisted",
            LogField("sourceId", sourceId),
            LogField("revision", revision),
            LogField("scanned", summary.scanned),
            LogField("total", summary.total),
            LogField("succeeded", summary.succeeded),
            LogField("failed", summary.failed),
            LogField("complete", complete),
            LogField("elapsedMs", (timeSource.now() as Number).toLong() - start)
        )
    }

    /**
     * Runs the whole scan for one revision and logs its duration. Cancellation is rethrown so the
     * coroutine still cancels. Any other exception is logged with its type, origin and cause, and
     * the source is marked failed.
     */
    suspend fun scanSource(sourceId: String, revision: String) {
        val timeSource = this.clock as TimeSource
        val start = (timeSource.now() as Number).toLong()
        ScanLog.info("source_scan_started", LogField("sourceId", sourceId), LogField("revision", revision))
        try {
            probePendingVariants(sourceId, revision)
            ScanLog.info(
                "source_scan_finished",
                LogField("sourceId", sourceId),
                LogField("revision", revision),
                LogField("elapsedMs", (timeSource.now() as Number).toLong() - start)
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            val cause = e.cause
            ScanLog.warn(
                "source_scan_failed",
                LogField("sourceId", sourceId),
                LogField("revision", revision),
                LogField("elapsedMs", (timeSource.now() as Number).toLong() - start),
                LogField("errorType", e.javaClass.simpleName),
                LogField("errorOrigin", ChannelSupport.originOf(e)),
                LogField("causeType", cause?.javaClass?.simpleName),
                LogField("causeOrigin", e.cause?.let { ChannelSupport.originOf(it) })
            )
            markScanFailed(sourceId, revision, "频道媒体信息识别无法继续。")
        }
    }

    /**
     * Probes every variant not yet scanned for revision. It stops without changes if the source is
     * gone (marked failed), has no snapshot, is not SCANNING, or is on another revision. Work runs
     * in batches of 500, and results still held at the end are saved once more.
     */
    suspend fun probePendingVariants(sourceId: String, revision: String) {
        val timeSource = this.clock as TimeSource

        val repository = primary as SourceRepository
        val sources = withContext(Dispatchers.IO, ListSourcesCall(repository, null, 14)) as Iterable<*>
        val sourceExists = sources.any { (it as SourceEntry).id == sourceId }
        if (!sourceExists) {
            markScanFailed(sourceId, revision, "频道源不存在，无法识别频道媒体信息。")
            return
        }

        val store = secondary as ScanStore
        val snapshot = withContext(Dispatchers.IO, LoadSnapshotCall(store, sourceId, null)) as SourceSnapshot?
            ?: return
        val record = snapshot.record
        // A record on another revision means a newer or older scan owns the source, so this one
        // stops.
        if (record.phase != ScanPhase.SCANNING || record.revision != revision) {
            return
        }
        // Shared with the batch collector, which updates them as results are persisted.
        val channelsRef = ValueHolder()
        channelsRef.value = snapshot.channels
        val recordRef = ValueHolder()
        recordRef.value = record

        // A variant is pending unless it already has a non-PENDING status for this revision.
        // Example: a status from an older revision makes it pending again.
        val pendingVariants = (channelsRef.value as List<SourceChannel>).flatMap { channel ->
            ChannelSupport.variantsOf(channel).mapNotNull { variant ->
                val status = variant.scanStatus
                if (status != null && status.revision == revision && status.state != ScanState.PENDING) {
                    null
                } else {
                    ChannelVariant(channel, variant)
                }
            }
        }
        ScanLog.info(
            "source_scan_pending",
            LogField("sourceId", sourceId),
            LogField("revision", revision),
            LogField("channelCount", (channelsRef.value as List<*>).size),
            LogField("pendingVariantCount", pendingVariants.size)
        )
        // With nothing to probe, saving the unchanged channels still recomputes the counts and can
        // move the phase to READY.
        if (pendingVariants.isEmpty()) {
            persistProgress(
                sourceId,
                revision,
                channelsRef.value as List<SourceChannel>,
                recordRef.value as SourceScanRecord,
                emptyList()
            )
            return
        }

        ScanLog.info(
            "probe_batches_started",
            LogField("sourceId", sourceId),
            LogField("revision", revision),
            LogField("batchSize", 500),
            LogField("batchCount", pendingVariants.chunked(500).size),
            LogField("pendingVariantCount", pendingVariants.size)
        )
        val probed = ArrayList<VariantProbeResult>()
        val lastProgressAt = LongHolder()
        lastProgressAt.value = (timeSource.now() as Number).toLong()
        val processed = ProgressCounter(1)
        var batchIndex = 0
        // Example: 1203 pending variants give batches of 500, 500 and 203.
        for (batch in pendingVariants.chunked(500)) {
            val batchStart = (timeSource.now() as Number).toLong()
            ScanLog.info(
                "type_detection_started",
                LogField("sourceId", sourceId),
                LogField("revision", revision),
                LogField("batchIndex", batchIndex),
                LogField("batchSize", batch.size)
            )
            // Only network variants whose type is unknown or progressive need type detection.
            val candidates = batch.filter { item ->
                val variant = item.variant
                val url = variant.url
                if (isNetworkUri(url) && variant.declaredType == null) {
                    val type = variant.streamType ?: StreamTypes.detect(url)
                    type == null || type == StreamType.PROGRESSIVE
                } else {
                    false
                }
            }
            val playables = candidates.map { ChannelSupport.playableOf(it.channel, it.variant) }
            // Playables with the same normalized key are detected once, with at most 16 detections
            // running in parallel on IO.
            val uniquePlayables = playables.distinctBy { ScanSupport.normalizeKey(it.key()) }
            val detected: Any? = if (uniquePlayables.isEmpty()) {
                emptyMap<Any?, Any?>()
            } else {
                val detector = tertiary as TypeDetector
                withContext(
                    Dispatchers.IO.limitedParallelism(16),
                    DetectTypesCall(uniquePlayables, detector, null, 4)
                )
            }
            val detectedTypes = detected as Map<*, *>
            ScanLog.info(
                "type_detection_finished",
                LogField("sourceId", sourceId),
                LogField("revision", revision),
                LogField("batchIndex", batchIndex),
                LogField("detectedVariantCount", detectedTypes.size),
                LogField("elapsedMs", (timeSource.now() as Number).toLong() - batchStart)
            )

            val sourceSettings = snapshot.settings
            // The collector shares probed, processed, lastProgressAt and both holders across
            // batches, so it can save progress and update the channel and record holders while
            // workers run.
            val collector = BatchResultCollector(
                probed, processed, lastProgressAt, this, sourceId, revision,
                channelsRef, recordRef, batchIndex, null
            )
            // At most 4 workers. Both queues are sized to the worker count, so a small batch such
            // as 3 variants gets 3 workers.
            val workerCount = Math.min(4, batch.size)
            val workQueue = Channel<Any?>(workerCount)
            val resultQueue = Channel<Any?>(workerCount)
            ScanLog.info(
                "probe_batch_started",
                LogField("sourceId", sourceId),
                LogField("revision", revision),
                LogField("workerCount", workerCount),
                LogField("batchSize", batch.size)
            )
            val completed = coroutineScope(
                ProbeWorkers(
                    workerCount, resultQueue, collector, workQueue, batch, this,
                    sourceId, revision, detectedTypes, sourceSettings, null
                )
            ) as Boolean
            // A false result from the workers ends the scan without the final save below.
            if (!completed) {
                return
            }
            batchIndex++
        }

        // Whatever the collector leaves in probed after the last batch is saved here. A failed
        // save returns before the final log.
        if (probed.isNotEmpty()) {
            val progress = persistProgress(
                sourceId,
                revision,
                channelsRef.value as List<SourceChannel>,
                recordRef.value as SourceScanRecord,
                probed
            ) ?: return
            channelsRef.value = progress.channels
            recordRef.value = progress.record
        }

        ScanLog.info(
            "probe_batches_finished",
            LogField("sourceId", sourceId),
            LogField("revision", revision),
            LogField("batchSize", 500),
            LogField("processedVariantCount", processed.count)
        )
    }

    /**
     * Index role: writes changed entries to the database storage, then deletes the ids removed
     * since the last persist and clears both change sets. Writing first keeps the ids reserved
     * until the removals are stored.
     */
    @Throws(IOException::class)
    fun persist() {
        (clock as IndexStorage).storeIncremental(primary as HashMap<String, CachedEntry>)
        val removedIds = tertiary as SparseBooleanArray
        for (i in 0 until removedIds.size()) {
            (secondary as SparseArray<String>).remove(removedIds.keyAt(i))
        }
        removedIds.clear()
        (server as SparseBooleanArray).clear()
    }

    /**
     * Orders the current LAN addresses, picks one, starts the web server on fixed port 32123 if
     * needed, and reports its address. The address order is saved in pending even when the call
     * then fails, and clock changes only on success.
     */
    fun startServer(rotate: Boolean): ServerStatus {
        val names = pending as List<String>
        // Duplicate addresses from the lookup are dropped, keeping their first position.
        val ips = ((secondary as AddressLookup).addresses() as List<String>).distinct()
        val availableIps = ips.toSet()
        val knownAvailableIps = ArrayList<String>()
        val ipsIter = names.iterator()
        while (ipsIter.hasNext()) {
            val ip = ipsIter.next()
            if (availableIps.contains(ip)) {
                knownAvailableIps.add(ip)
            }
        }

        val knownIps = knownAvailableIps.toSet()
        val updatedAvailableIps = ArrayList<String>()
        val allIter = ips.iterator()
        while (allIter.hasNext()) {
            val ip = allIter.next()
            if (!knownIps.contains(ip)) {
                updatedAvailableIps.add(ip)
            }
        }

        // Addresses remembered from the last call keep their old order, and newly seen ones follow
        // in lookup order. Example: remembered [B, A] with lookup [C, B] gives [B, C].
        val sortedIps = knownAvailableIps + updatedAvailableIps
        pending = sortedIps

        val currentIp = clock as String?
        val selectedIp: String? = if (sortedIps.isEmpty()) {
            null
        } else {
            // If the current address is gone, the first address is used. With rotate the next one
            // is used, wrapping around. Example: [B, C] with current C gives B.
            var currentIpIndex = sortedIps.indexOf(currentIp)
            if (currentIpIndex < 0) {
                sortedIps.first()
            } else {
                if (rotate) {
                    currentIpIndex++
                    sortedIps[currentIpIndex % sortedIps.size]
                } else {
                    sortedIps[currentIpIndex]
                }
            }
        }

        if (selectedIp == null) {
            return ServerStatus("No LAN IPv4 address is available.", 2)
        }

        val port = 32123
        // The server is created once and reused. If start throws, it is not stored, so the next
        // call tries again.
        var currentServer = this.server as LocalWebServer?
        if (currentServer == null) {
            val handler = this.primary as RequestHandler?
            val factory = this.tertiary as ServerFactory
            currentServer = factory.create(port, handler) as LocalWebServer
            try {
                currentServer.start()
            } catch (ex: IOException) {
                return ServerStatus("Local source web server could not start on port $port.", 2)
            }
            this.server = currentServer
        }

        // Ready only while the socket is open and the accept thread is alive. Otherwise an error
        // is returned and clock keeps its old address.
        if (currentServer.serverSocket != null &&
            currentServer.serverThread != null &&
            !currentServer.serverSocket!!.isClosed &&
            currentServer.serverThread!!.isAlive
        ) {
            this.clock = selectedIp
            return ServerStatus(ServerState.READY, "http://$selectedIp:$port/", null)
        }
        return ServerStatus("Local source web server is not running.", 2)
    }

    /**
     * Closes the server socket, then each client's streams, then waits for the server thread to
     * end. Errors are logged rather than thrown. All server state is reset either way, so the next
     * startServer builds a new server and rebuilds the address order.
     */
    fun stopServer() {
        var currentServer = this.server as LocalWebServer?
        if (currentServer != null) {
            try {
                LocalWebServer.closeQuietly(currentServer.serverSocket)
                // Iterates over a copy, so the live connection list can change while streams are
                // closed.
                for (connection in ArrayList(currentServer.connections.active as List<ClientConnection>)) {
                    LocalWebServer.closeQuietly(connection.input)
                    LocalWebServer.closeQuietly(connection.output)
                }

                val serverThread = currentServer.serverThread
                // Joining blocks the caller until the server thread exits after its socket closes.
                serverThread?.join()
            } catch (e: Exception) {
                LocalWebServer.LOG.log(Level.SEVERE, "Could not stop all connections", e)
            }
        }

        currentServer = null
        this.server = currentServer
        this.clock = null
        // An empty list clears the remembered order, so startServer falls back to lookup order.
        this.pending = emptyList<String>()
    }
}
