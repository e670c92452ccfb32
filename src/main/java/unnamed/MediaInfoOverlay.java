/*
 * Vertical Android overlay panel that shows playback media details: a header row with a bold title
 * and a close "×" button sits above a details container. The constructor builds the fixed views
 * and ends with refreshColors, which reapplies the background and close-button color from the
 * providers. showMediaInfo clears the details and refills them, either with one unavailable
 * message for a null snapshot or with one label/value row per collected entry. The close button
 * stays gone until setOnCloseClicked receives a non-null action.
 */
package unnamed;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Locale;

import kotlin.text.StringsKt;

import xyz.nb9.xptv.MainActivity;
import xyz.nb9.xptv.R;

public final class MediaInfoOverlay extends LinearLayout {
    /**
     * Writing it through setOnCloseClicked also updates the close button's visibility; assigning
     * the field directly does not.
     */
    public Action onCloseClicked;
    public final DrawableProvider background;
    /**
     * Supplies the color of detail values, the close button and the unavailable message, read each
     * time those views are colored.
     */
    public final ColorProvider valueColor;
    /**
     * Supplies the row label color, read once per row when showMediaInfo builds it.
     */
    public final ColorProvider labelColor;
    public final TextView titleView;
    public final TextView closeButton;
    public final LinearLayout detailsContainer;

    public MediaInfoOverlay(MainActivity context, ColorProvider valueColor, ColorProvider labelColor) {
        super(context);
        this.background = DrawableProvider.INSTANCE;
        this.valueColor = valueColor;
        this.labelColor = labelColor;
        TextView titleView = new TextView(context);
        titleView.setText(context.getString(R.string.playback_overlay_media_info));
        titleView.setTextSize(11.0f);
        // 16 is Gravity.CENTER_VERTICAL; the 17 used for the close button is Gravity.CENTER.
        titleView.setGravity(16);
        titleView.setIncludeFontPadding(false);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        // -1 is opaque white (0xFFFFFFFF); refreshColors sets the same value again.
        titleView.setTextColor(-1);
        this.titleView = titleView;
        TextView closeButton = new TextView(context);
        closeButton.setText("×");
        closeButton.setTextSize(14.0f);
        closeButton.setGravity(17);
        closeButton.setIncludeFontPadding(false);
        // 8 is View.GONE, so the button takes no space until a close action is set.
        closeButton.setVisibility(8);
        closeButton.setOnClickListener(new ControlClickListener(4, this));
        this.closeButton = closeButton;
        LinearLayout detailsContainer = new LinearLayout(context);
        // 1 is LinearLayout.VERTICAL, so detail rows stack top to bottom.
        detailsContainer.setOrientation(1);
        this.detailsContainer = detailsContainer;
        setOrientation(1);
        setPadding(Assertions3.dp(8), Assertions3.dp(4), Assertions3.dp(8), Assertions3.dp(5));
        LinearLayout headerRow = new LinearLayout(context);
        headerRow.setGravity(16);
        // Width 0 with weight 1 lets the title take all the width left after the fixed 22dp close
        // button.
        headerRow.addView(titleView, new LinearLayout.LayoutParams(0, Assertions3.dp(22), 1.0f));
        headerRow.addView(closeButton, new LinearLayout.LayoutParams(Assertions3.dp(22), Assertions3.dp(22)));
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the details area grows with its rows.
        addView(headerRow, new LinearLayout.LayoutParams(-1, Assertions3.dp(22)));
        addView(detailsContainer, new LinearLayout.LayoutParams(-1, -2));
        refreshColors();
    }

    /**
     * Only the panel and header are recolored; detail rows keep the colors they got when built
     * until showMediaInfo runs again.
     */
    public final void refreshColors() {
        setBackground((Drawable) background.get());
        this.titleView.setTextColor(-1);
        this.closeButton.setTextColor(((Number) this.valueColor.get()).intValue());
    }

    public final void showMediaInfo(MediaInfoSnapshot mediaInfo) {
        LinearLayout detailsContainer = this.detailsContainer;
        // Clearing first makes each call replace the previous rows instead of appending to them.
        detailsContainer.removeAllViews();
        ColorProvider valueColor = this.valueColor;
        // A null snapshot yields a single centered 18dp message and no rows.
        if (mediaInfo == null) {
            TextView emptyView = new TextView(getContext());
            emptyView.setText(emptyView.getContext().getString(R.string.playback_overlay_media_info_unavailable));
            emptyView.setTextSize(10.0f);
            emptyView.setGravity(17);
            emptyView.setIncludeFontPadding(false);
            emptyView.setTextColor(((Number) valueColor.get()).intValue());
            emptyView.setLayoutParams(new LinearLayout.LayoutParams(-1, Assertions3.dp(18)));
            detailsContainer.addView(emptyView);
            return;
        }
        MediaDetailsRecord videoFormat = mediaInfo.videoFormat;
        MediaDetailsRecord audioFormat = mediaInfo.audioFormat;
        Long networkBitrate = mediaInfo.networkBitrate;
        // Rows are collected in display order and turned into views by the loop at the end; the
        // optional stats rows come last.
        SectionList rows = ListBuilders.create();
        rows.add(new PlaybackMediaInfoRow("频道", mediaInfo.channelName));
        ContainerType containerType = mediaInfo.sourceType;
        String streamTypeName = containerType != null ? containerType.name() : null;
        PlaybackBackend backend = mediaInfo.backend;
        // Joins the source type and backend names with " / ", skipping nulls, and shows "--" when
        // both are missing; for example, only a backend gives just its name.
        String stat = StringsKt.isBlank(ListUtils.joinToString(ArrayUtils.filterNotNull(new String[]{streamTypeName, backend != null ? backend.name() : null}), " / ", null, null, null, 62)) ? "--" : ListUtils.joinToString(ArrayUtils.filterNotNull(new String[]{streamTypeName, backend != null ? backend.name() : null}), " / ", null, null, null, 62);
        rows.add(new PlaybackMediaInfoRow("类型", stat));
        String variantName = mediaInfo.variantName;
        rows.add(new PlaybackMediaInfoRow("线路", (variantName == null || StringsKt.isBlank(variantName)) ? "--" : variantName));
        ProgramFilter videoSize = mediaInfo.videoSize;
        // A measured size with both sides positive wins, so 1920 by 1080 becomes "1920x1080";
        // otherwise the format's resolution string, which may be null, is used.
        String resolution = (videoSize == null || videoSize.width <= 0 || videoSize.height <= 0) ? null : videoSize.width + "x" + videoSize.height;
        if (resolution == null) {
            resolution = videoFormat != null ? videoFormat.resolution : null;
        }
        String resolutionText = resolution;
        String videoCodec = MediaFormatUtils.codecName(videoFormat);
        String videoFrameRate = MediaFormatUtils.formatFrameRate(videoFormat != null ? videoFormat.frameRate : null);
        Integer videoBitrate;
        String videoBitrateText = MediaFormatUtils.formatBitrate((videoFormat == null || (videoBitrate = videoFormat.bitrate) == null) ? null : Long.valueOf(videoBitrate.intValue()));
        // A "--" bitrate is dropped so it does not appear inside the joined line; the whole row
        // falls back to "--" only when every part is missing or the join is blank.
        rows.add(new PlaybackMediaInfoRow("视频", StringsKt.isBlank(ListUtils.joinToString(ArrayUtils.filterNotNull(new String[]{resolutionText, videoCodec, videoFrameRate, videoBitrateText.equals("--") ? null : videoBitrateText, MediaFormatUtils.formatProfileLevel(videoFormat)}), " / ", null, null, null, 62)) ? "--" : ListUtils.joinToString(ArrayUtils.filterNotNull(new String[]{resolutionText, videoCodec, videoFrameRate, videoBitrateText.equals("--") ? null : videoBitrateText, MediaFormatUtils.formatProfileLevel(videoFormat)}), " / ", null, null, null, 62)));
        String audioCodec = MediaFormatUtils.codecName(audioFormat);
        Number number = audioFormat != null ? audioFormat.channelCount : null;
        // The channel count shows as, for example, "2ch" only when positive; zero, negative or
        // null leaves it out.
        String channels = number != null ? (number.intValue() > 0 ? Integer.valueOf(number.intValue()) : null) == null ? null : number.intValue() + "ch" : null;
        Number number2 = audioFormat != null ? audioFormat.sampleRate : null;
        // Integer division truncates, so 44100 Hz shows as "44kHz" and 48000 as "48kHz".
        String sampleRate = number2 != null ? (number2.intValue() > 0 ? Integer.valueOf(number2.intValue()) : null) == null ? null : (number2.intValue() / 1000) + "kHz" : null;
        Integer audioBitrate;
        String audioBitrateText = MediaFormatUtils.formatBitrate((audioFormat == null || (audioBitrate = audioFormat.bitrate) == null) ? null : Long.valueOf(audioBitrate.intValue()));
        String audioSummary = ListUtils.joinToString(ArrayUtils.filterNotNull(new String[]{audioCodec, channels, sampleRate, audioBitrateText.equals("--") ? null : audioBitrateText, MediaFormatUtils.formatProfileLevel(audioFormat)}), " / ", null, null, null, 62);
        boolean blank = StringsKt.isBlank(audioSummary);
        String stat2 = audioSummary;
        if (blank) {
            stat2 = "--";
        }
        rows.add(new PlaybackMediaInfoRow("音频", stat2));
        String decoderName = mediaInfo.decoderName;
        String decoderText;
        // A blank decoder name is shown as "unknown", but its kind label is still looked up from
        // the raw name, giving "unknown [label]"; only a null name gives "--".
        if (decoderName != null) {
            String displayName = decoderName;
            if (StringsKt.isBlank(decoderName)) {
                displayName = null;
            }
            String shownName = displayName != null ? displayName : "unknown";
            decoderText = shownName + " [" + DecoderKinds.forName(decoderName).label + "]";
        } else {
            decoderText = "--";
        }
        rows.add(new PlaybackMediaInfoRow("解码器", decoderText));
        // Dynamic range and color transfer of the video format, joined, or "--" when neither is
        // set.
        String dynamicRange = ListUtils.joinToString(ArrayUtils.filterNotNull(new String[]{videoFormat != null ? videoFormat.dynamicRange : null, videoFormat != null ? videoFormat.colorTransfer : null}), " / ", null, null, null, 62);
        String name = dynamicRange;
        if (StringsKt.isBlank(dynamicRange)) {
            name = "--";
        }
        rows.add(new PlaybackMediaInfoRow("动态范围", name));
        // Raw playback state followed by 播放中 (playing) or 未播放 (not playing).
        rows.add(new PlaybackMediaInfoRow("播放状态", mediaInfo.playbackState + " / " + (mediaInfo.isPlaying ? "播放中" : "未播放")));
        long bufferMs = 0;
        // Buffered-ahead time is clamped at zero when the buffered position trails the playhead.
        long bufferDiffMs = mediaInfo.bufferedPositionMs - mediaInfo.positionMs;
        if (bufferDiffMs < 0) {
            bufferDiffMs = 0;
        }
        if (bufferDiffMs != 0) {
            bufferMs = bufferDiffMs;
        }
        // Zero shows "--"; otherwise seconds with one decimal, so 2500 ms gives "2.5 s", and
        // Locale.US keeps the dot as separator under any device locale.
        rows.add(new PlaybackMediaInfoRow("缓冲", bufferMs == 0 ? "--" : String.format(Locale.US, "%.1f", Arrays.copyOf(new Object[]{Double.valueOf(bufferMs / 1000.0d)}, 1)) + " s"));
        rows.add(new PlaybackMediaInfoRow("网速", MediaFormatUtils.formatBitrate(networkBitrate)));
        // formatDelay may return null, in which case "--" is shown.
        rows.add(new PlaybackMediaInfoRow("延迟", MediaFormatUtils.formatDelay(mediaInfo.latency) != null ? MediaFormatUtils.formatDelay(mediaInfo.latency) : "--"));
        StatsRecord statsRecord = mediaInfo.stats;
        // The demux, video, audio and stream rows appear only when the snapshot carries a stats
        // record.
        if (statsRecord != null) {
            Number demuxBitrate = statsRecord.demuxBitrate;
            Long demuxValue = demuxBitrate != null ? demuxBitrate.longValue() : null;
            // The demux bitrate is only shown when it differs from the network bitrate.
            Number shownDemuxBitrate = (demuxValue == null || demuxValue.longValue() <= 0 || (networkBitrate != null && demuxValue.longValue() == networkBitrate.longValue())) ? null : Long.valueOf(demuxValue.longValue());
            if (shownDemuxBitrate != null) {
                rows.add(new PlaybackMediaInfoRow("解复用码率", MediaFormatUtils.formatBitrate(shownDemuxBitrate.longValue())));
            }
            // Video counts in order decoded / rendered / dropped; the audio and stream rows below
            // follow the same count-then-word pattern.
            rows.add(new PlaybackMediaInfoRow("视频统计", statsRecord.videoDecodedFrames.intValue() + "解码 / " + statsRecord.videoRenderedFrames.intValue() + "显示 / " + statsRecord.videoDroppedFrames.intValue() + "丢帧"));
            rows.add(new PlaybackMediaInfoRow("音频统计", statsRecord.audioDecodedFrames.intValue() + "解码 / " + statsRecord.audioPlayedFrames.intValue() + "播放 / " + statsRecord.audioLostFrames.intValue() + "丢失"));
            rows.add(new PlaybackMediaInfoRow("流统计", statsRecord.corruptedCount.intValue() + "损坏 / " + statsRecord.discontinuityCount.intValue() + "不连续"));
        }
        // Each row is a horizontal line: a bold label in a fixed 52dp box aligned to the end, then
        // a 6dp gap and a single-line monospace value that fills the rest and is ellipsized at the
        // end.
        for (Object item : ListBuilders.build(rows)) {
            PlaybackMediaInfoRow playbackMediaInfoRow = (PlaybackMediaInfoRow) item;
            LinearLayout rowContainer = new LinearLayout(getContext());
            rowContainer.setGravity(16);
            TextView labelView = new TextView(rowContainer.getContext());
            labelView.setText(playbackMediaInfoRow.label);
            labelView.setTextSize(9.0f);
            // 8388629 is Gravity.END | CENTER_VERTICAL; the value view uses 8388627, Gravity.START
            // | CENTER_VERTICAL.
            labelView.setGravity(8388629);
            labelView.setIncludeFontPadding(false);
            labelView.setTypeface(Typeface.DEFAULT_BOLD);
            labelView.setTextColor(((Number) this.labelColor.get()).intValue());
            rowContainer.addView(labelView, new LinearLayout.LayoutParams(Assertions3.dp(52), Assertions3.dp(15)));
            TextView valueView = new TextView(rowContainer.getContext());
            valueView.setText(playbackMediaInfoRow.value);
            valueView.setTextSize(9.0f);
            valueView.setGravity(8388627);
            valueView.setIncludeFontPadding(false);
            valueView.setMaxLines(1);
            valueView.setEllipsize(TextUtils.TruncateAt.END);
            valueView.setTypeface(Typeface.MONOSPACE);
            valueView.setTextColor(((Number) valueColor.get()).intValue());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, Assertions3.dp(15), 1.0f);
            lp.leftMargin = Assertions3.dp(6);
            rowContainer.addView(valueView, lp);
            detailsContainer.addView(rowContainer);
        }
    }

    public final Action getOnCloseClicked() {
        return this.onCloseClicked;
    }

    /**
     * 0 is View.VISIBLE and 8 is View.GONE, so the button is shown exactly when an action is set.
     */
    public final void setOnCloseClicked(Action value) {
        this.onCloseClicked = value;
        this.closeButton.setVisibility(value != null ? 0 : 8);
    }
}
