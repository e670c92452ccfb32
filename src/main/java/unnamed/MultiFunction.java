/*
 * Bundles many small one-argument functions into one ActionCallback, with the constructor's mode
 * choosing which one invoke runs. The modes format source state entries, hex-format bytes, open
 * HTTP connections, step EPG import state forward through copies, report EPG load events, extract
 * network addresses, clean and test strings, build track index sequences, and read the
 * playback_state row from a database. Each call casts its argument to the type its mode expects,
 * so a wrong argument type raises ClassCastException. Checked exceptions from any branch escape
 * unwrapped through rethrow.
 */
package unnamed;

import android.net.LinkAddress;
import android.net.LinkProperties;

import java.net.HttpURLConnection;
import java.net.Inet4Address;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import xyz.nb9.xptv.MainActivity;

public final class MultiFunction implements ActionCallback {
    /**
     * Selects the branch of invoke: 0 to 28 each pick a case (7 and 8 share one), and any other
     * value runs the playback_state database read.
     */
    public final int mode;

    public MultiFunction(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke(Object t) {
        try {
            switch (this.mode) {
                case 0:
                    // Expects an entry mapping a String key to a PersistedSourceRuntimeState.
                    Map.Entry entry = (Map.Entry) t;
                    String key = (String) entry.getKey();
                    PersistedSourceRuntimeState entryState = (PersistedSourceRuntimeState) entry.getValue();
                    Long lastRefreshEpochMs = entryState.lastRefreshEpochMs;
                    String lastRefreshText = lastRefreshEpochMs != null ? lastRefreshEpochMs.toString() : null;
                    // Joins the key, the last refresh value (or an empty string when it is null)
                    // and the channel count with the 0x1F unit-separator character, with no
                    // prefix, suffix or length limit. For key a, no refresh and count 3, the parts
                    // are a, an empty string and 3.
                    return CollectionsKt.joinToString(ArrayOps.listOf(new String[]{key, lastRefreshText != null ? lastRefreshText : "", String.valueOf(entryState.lastRefreshChannelCount)}), "\u001f", "", "", -1, "...", null);
                case 1:
                    // Masking with 255 turns the signed byte into 0 to 255, so -1 becomes 255 and
                    // formats as ff rather than a negative number.
                    int byteValue = ((Byte) t).byteValue() & 255;
                    AppUtils2.checkRadix(16);
                    String string = Integer.toString(byteValue, 16);
                    // Pads to two digits, so the value 10 gives a and then 0a.
                    return StringsKt.padStart(string, 2, '0');
                case 2:
                    ContextElement2 contextElement = (ContextElement2) t;
                    // Narrows the element to InterceptorElement, returning null for any other
                    // element type.
                    return contextElement instanceof InterceptorElement ? (InterceptorElement) contextElement : null;
                case 3:
                    URL url = (URL) t;
                    // openConnection prepares the connection without connecting. The cast throws
                    // ClassCastException for a connection that is not HTTP-based, and an
                    // IOException escapes through rethrow.
                    URLConnection openConnection = url.openConnection();
                    return (HttpURLConnection) openConnection;
                case 4:
                    URL url2 = (URL) t;
                    // Same as mode 3.
                    URLConnection openConnection2 = url2.openConnection();
                    return (HttpURLConnection) openConnection2;
                case 5:
                    PersistedSourceRuntimeState persistedSourceRuntimeState = (PersistedSourceRuntimeState) t;
                    // Every copy$default call in this class passes the same final mask, so modes
                    // 5, 6, 7, 8 and 11 to 14 change the same fields and differ only in the stage,
                    // import state and message they supply. This one moves the state into EPG
                    // parsing.
                    return PersistedSourceRuntimeState.copy$default(persistedSourceRuntimeState, null, 0, null, null, 0, 0, null, null, null, null, null, null, 0, 0, 0, 0, null, null, ParseState.PARSING_EPG, EpgImportState.PARSING, null, 0, 0, 0, 0, null, 65273855);
                case 6:
                    PersistedSourceRuntimeState persistedSourceRuntimeState2 = (PersistedSourceRuntimeState) t;
                    // Marks parsing complete with no EPG configured and attaches a fixed message.
                    return PersistedSourceRuntimeState.copy$default(persistedSourceRuntimeState2, null, 0, null, null, 0, 0, null, null, null, null, null, null, 0, 0, 0, 0, null, null, ParseState.COMPLETE, EpgImportState.NOT_CONFIGURED, "\u672a\u914d\u7f6e\u8282\u76ee\u5355", 0, 0, 0, 0, null, 65273855);
                case 7:
                case 8:
                    PersistedSourceRuntimeState persistedSourceRuntimeState3 = (PersistedSourceRuntimeState) t;
                    // Only a state still in PARSING_EPG is completed; any other is returned
                    // unchanged, so a state that has already moved on is not overwritten.
                    PersistedSourceRuntimeState parsingState = persistedSourceRuntimeState3.importStage == ParseState.PARSING_EPG ? persistedSourceRuntimeState3 : null;
                    // Mode 7 finishes as READY with a null message; mode 8 finishes as
                    // NOT_CONFIGURED with the same fixed message as mode 6.
                    return parsingState != null ? PersistedSourceRuntimeState.copy$default(parsingState, null, 0, null, null, 0, 0, null, null, null, null, null, null, 0, 0, 0, 0, null, null, ParseState.COMPLETE, this.mode == 7 ? EpgImportState.READY : EpgImportState.NOT_CONFIGURED, this.mode == 7 ? null : "\u672a\u914d\u7f6e\u8282\u76ee\u5355", 0, 0, 0, 0, null, 65273855) : persistedSourceRuntimeState3;
                case 9:
                    PersistedSourceRuntimeState persistedSourceRuntimeState4 = (PersistedSourceRuntimeState) t;
                    return ChannelMappers.resetState(persistedSourceRuntimeState4);
                case 10:
                    EpgLoadEvent epgLoadEvent = (EpgLoadEvent) t;
                    // Branches on the enum ordinal, so reordering the phase constants changes
                    // which event is reported. Ordinal 0 reports a start, 1 reports a completion,
                    // and any other calls noWhenBranchMatched and returns null.
                    int iOrdinal = epgLoadEvent.phase.ordinal();
                    if (iOrdinal == 0) {
                        StatsReporter.report("source_epg_load_started", new Pair2("sourceId", epgLoadEvent.sourceId), new Pair2("channelCount", Integer.valueOf(epgLoadEvent.channelCount)));
                        return UnitValue.INSTANCE;
                    }
                    if (iOrdinal != 1) {
                        Assertions.noWhenBranchMatched();
                        return null;
                    }
                    // The completion event adds programme channel count, elapsed time and error
                    // type to the fields the start event sends.
                    StatsReporter.report("source_epg_load_completed", new Pair2("sourceId", epgLoadEvent.sourceId), new Pair2("channelCount", Integer.valueOf(epgLoadEvent.channelCount)), new Pair2("programmeChannelCount", epgLoadEvent.programmeChannelCount), new Pair2("elapsedMs", epgLoadEvent.elapsedMs), new Pair2("errorType", epgLoadEvent.errorType));
                    return UnitValue.INSTANCE;
                case 11:
                    PersistedSourceRuntimeState persistedSourceRuntimeState5 = (PersistedSourceRuntimeState) t;
                    // Identical to mode 5.
                    return PersistedSourceRuntimeState.copy$default(persistedSourceRuntimeState5, null, 0, null, null, 0, 0, null, null, null, null, null, null, 0, 0, 0, 0, null, null, ParseState.PARSING_EPG, EpgImportState.PARSING, null, 0, 0, 0, 0, null, 65273855);
                case 12:
                    PersistedSourceRuntimeState persistedSourceRuntimeState6 = (PersistedSourceRuntimeState) t;
                    // Identical to mode 6.
                    return PersistedSourceRuntimeState.copy$default(persistedSourceRuntimeState6, null, 0, null, null, 0, 0, null, null, null, null, null, null, 0, 0, 0, 0, null, null, ParseState.COMPLETE, EpgImportState.NOT_CONFIGURED, "\u672a\u914d\u7f6e\u8282\u76ee\u5355", 0, 0, 0, 0, null, 65273855);
                case 13:
                    PersistedSourceRuntimeState persistedSourceRuntimeState7 = (PersistedSourceRuntimeState) t;
                    // Identical to mode 5.
                    return PersistedSourceRuntimeState.copy$default(persistedSourceRuntimeState7, null, 0, null, null, 0, 0, null, null, null, null, null, null, 0, 0, 0, 0, null, null, ParseState.PARSING_EPG, EpgImportState.PARSING, null, 0, 0, 0, 0, null, 65273855);
                case 14:
                    PersistedSourceRuntimeState persistedSourceRuntimeState8 = (PersistedSourceRuntimeState) t;
                    // Identical to mode 6.
                    return PersistedSourceRuntimeState.copy$default(persistedSourceRuntimeState8, null, 0, null, null, 0, 0, null, null, null, null, null, null, 0, 0, 0, 0, null, null, ParseState.COMPLETE, EpgImportState.NOT_CONFIGURED, "\u672a\u914d\u7f6e\u8282\u76ee\u5355", 0, 0, 0, 0, null, 65273855);
                case 15:
                    LinkProperties linkProperties = (LinkProperties) t;
                    // Wraps the link's address list in a SequenceSource built with mode 1.
                    return new SequenceSource(1, linkProperties.getLinkAddresses());
                case 16:
                    // Takes the InetAddress held by the LinkAddress.
                    return ((LinkAddress) t).getAddress();
                case 17:
                    Inet4Address inet4Address = (Inet4Address) t;
                    // Returns the IPv4 address as dotted-decimal text.
                    return inet4Address.getHostAddress();
                case 18:
                    String str = (String) t;
                    // Kotlin trim removes leading and trailing whitespace, and toString turns the
                    // returned CharSequence into a String.
                    return StringsKt.trim(str).toString();
                case 19:
                    // True for any non-empty string, including one made only of spaces.
                    return Boolean.valueOf(((String) t).length() > 0);
                case 20:
                    String str2 = (String) t;
                    // Maps null to an empty string and returns any other string unchanged.
                    return str2 == null ? "" : str2;
                case 21:
                    String str3 = (String) t;
                    // Same as mode 18.
                    return StringsKt.trim(str3).toString();
                case 22:
                    // Same as mode 19.
                    return Boolean.valueOf(((String) t).length() > 0);
                case 23:
                    // Tests for a leading # character; an empty string gives false.
                    return StringsKt.startsWith((String) t, "#", false);
                case 24:
                    String str4 = (String) t;
                    String[] strArr = MainActivity.mimeTypes;
                    // Parses the string and passes the result to UrlHandler.encode, then returns
                    // Unit whatever encode produced.
                    UrlHandler.encode(Validator.parse(str4));
                    return UnitValue.INSTANCE;
                case 25:
                    TrackGroup trackBundle = (TrackGroup) t;
                    // Builds a sequence over the track indices from indexRange(0, length), keeps
                    // the indices accepted by IndexMapper in mode 0, and maps each kept index
                    // through IndexMapper in mode 1.
                    TransformedSequence transformedSequence = new TransformedSequence(new FilterSequence(CollectionUtils.asSequence(DebugLog.indexRange(0, trackBundle.length)), true, new IndexMapper(trackBundle, 0)), new IndexMapper(trackBundle, 1));
                    return transformedSequence;
                case 26:
                    PlaylistChannel playlistChannel = (PlaylistChannel) t;
                    // Pairs the channel id with its stream URL.
                    return new Pair2(playlistChannel.id, playlistChannel.streamUrl);
                case 27:
                    PlayerSlot playerSlot = (PlayerSlot) t;
                    // True only when the slot is IDLE.
                    return Boolean.valueOf(playerSlot.state == SlotState.IDLE);
                case 28:
                    FlagHolder flagHolder = (FlagHolder) t;
                    // Boxes the holder's flag as a Boolean.
                    return Boolean.valueOf(flagHolder.value);
                default:
                    DbConnection connection = (DbConnection) t;
                    // Reads the single settings row with id 0. If there is no row,
                    // playbackStateEntity stays null and null is returned.
                    DbStatement statement = connection.prepare("SELECT * FROM playback_state WHERE id = 0 LIMIT 1");
                    PlaybackStateEntity playbackStateEntity = null;
                    try {
                        // Column positions are looked up by name, so the column order SELECT *
                        // returns does not matter.
                        int idIndex = ColumnLookup.columnIndexOfName(statement, "id");
                        int selectedSourceIdIndex = ColumnLookup.columnIndexOfName(statement, "selectedSourceId");
                        int railAutoCollapseEnabledIndex = ColumnLookup.columnIndexOfName(statement, "railAutoCollapseEnabled");
                        int compactMenuModeEnabledIndex = ColumnLookup.columnIndexOfName(statement, "compactMenuModeEnabled");
                        int hideGroupMenuEnabledIndex = ColumnLookup.columnIndexOfName(statement, "hideGroupMenuEnabled");
                        int showChannelPreviewWindowIndex = ColumnLookup.columnIndexOfName(statement, "showChannelPreviewWindow");
                        int showChannelLogosInListIndex = ColumnLookup.columnIndexOfName(statement, "showChannelLogosInList");
                        int clockPositionIndex = ColumnLookup.columnIndexOfName(statement, "clockPosition");
                        int clockTimeFormatIndex = ColumnLookup.columnIndexOfName(statement, "clockTimeFormat");
                        int channelInfoStyleIndex = ColumnLookup.columnIndexOfName(statement, "channelInfoStyle");
                        int lastPlayedSourceIdIndex = ColumnLookup.columnIndexOfName(statement, "lastPlayedSourceId");
                        int lastPlayedStreamUrlIndex = ColumnLookup.columnIndexOfName(statement, "lastPlayedStreamUrl");
                        int lastPlayedChannelIdIndex = ColumnLookup.columnIndexOfName(statement, "lastPlayedChannelId");
                        int lastPlayedNameIndex = ColumnLookup.columnIndexOfName(statement, "lastPlayedName");
                        int defaultEpgEnabledIndex = ColumnLookup.columnIndexOfName(statement, "defaultEpgEnabled");
                        int defaultEpgUrlIndex = ColumnLookup.columnIndexOfName(statement, "defaultEpgUrl");
                        int defaultEpgAutoRefreshIntervalMsIndex = ColumnLookup.columnIndexOfName(statement, "defaultEpgAutoRefreshIntervalMs");
                        int adjacentChannelPreloadEnabledIndex = ColumnLookup.columnIndexOfName(statement, "adjacentChannelPreloadEnabled");
                        int channelPreloadModeIndex = ColumnLookup.columnIndexOfName(statement, "channelPreloadMode");
                        int preloadUhdChannelsIndex = ColumnLookup.columnIndexOfName(statement, "preloadUhdChannels");
                        int playbackDecoderModeIndex = ColumnLookup.columnIndexOfName(statement, "playbackDecoderMode");
                        int hdrPlaybackEnabledIndex = ColumnLookup.columnIndexOfName(statement, "hdrPlaybackEnabled");
                        int rtspTransportModeIndex = ColumnLookup.columnIndexOfName(statement, "rtspTransportMode");
                        int playbackKeymapJsonIndex = ColumnLookup.columnIndexOfName(statement, "playbackKeymapJson");
                        // step moves to the first row and returns false when there is none.
                        if (statement.step()) {
                            int id = (int) statement.getLong(idIndex);
                            // Nullable text columns are checked with isNull first; the others,
                            // such as clockPosition, are read directly.
                            String selectedSourceId = statement.isNull(selectedSourceIdIndex) ? null : statement.getText(selectedSourceIdIndex);
                            // Boolean columns are stored as integers, and any nonzero value reads
                            // as true.
                            boolean railAutoCollapseEnabled = ((int) statement.getLong(railAutoCollapseEnabledIndex)) != 0;
                            boolean compactMenuModeEnabled = ((int) statement.getLong(compactMenuModeEnabledIndex)) != 0;
                            boolean hideGroupMenuEnabled = ((int) statement.getLong(hideGroupMenuEnabledIndex)) != 0;
                            boolean showChannelPreviewWindow = ((int) statement.getLong(showChannelPreviewWindowIndex)) != 0;
                            boolean showChannelLogosInList = ((int) statement.getLong(showChannelLogosInListIndex)) != 0;
                            String clockPosition = statement.getText(clockPositionIndex);
                            String clockTimeFormat = statement.getText(clockTimeFormatIndex);
                            String channelInfoStyle = statement.getText(channelInfoStyleIndex);
                            String lastPlayedSourceId = statement.isNull(lastPlayedSourceIdIndex) ? null : statement.getText(lastPlayedSourceIdIndex);
                            String lastPlayedStreamUrl = statement.isNull(lastPlayedStreamUrlIndex) ? null : statement.getText(lastPlayedStreamUrlIndex);
                            String lastPlayedChannelId = statement.isNull(lastPlayedChannelIdIndex) ? null : statement.getText(lastPlayedChannelIdIndex);
                            String lastPlayedName = statement.isNull(lastPlayedNameIndex) ? null : statement.getText(lastPlayedNameIndex);
                            boolean defaultEpgEnabled = ((int) statement.getLong(defaultEpgEnabledIndex)) != 0;
                            String defaultEpgUrl = statement.getText(defaultEpgUrlIndex);
                            long defaultEpgAutoRefreshIntervalMs = statement.getLong(defaultEpgAutoRefreshIntervalMsIndex);
                            boolean adjacentChannelPreloadEnabled = ((int) statement.getLong(adjacentChannelPreloadEnabledIndex)) != 0;
                            String channelPreloadMode = statement.getText(channelPreloadModeIndex);
                            boolean preloadUhdChannels = ((int) statement.getLong(preloadUhdChannelsIndex)) != 0;
                            String playbackDecoderMode = statement.getText(playbackDecoderModeIndex);
                            boolean hdrPlaybackEnabled = ((int) statement.getLong(hdrPlaybackEnabledIndex)) != 0;
                            String rtspTransportMode = statement.getText(rtspTransportModeIndex);
                            playbackStateEntity = new PlaybackStateEntity(id, selectedSourceId, railAutoCollapseEnabled, compactMenuModeEnabled, hideGroupMenuEnabled, showChannelPreviewWindow, showChannelLogosInList, clockPosition, clockTimeFormat, channelInfoStyle, lastPlayedSourceId, lastPlayedStreamUrl, lastPlayedChannelId, lastPlayedName, defaultEpgEnabled, defaultEpgUrl, defaultEpgAutoRefreshIntervalMs, adjacentChannelPreloadEnabled, channelPreloadMode, preloadUhdChannels, playbackDecoderMode, hdrPlaybackEnabled, rtspTransportMode, statement.isNull(playbackKeymapJsonIndex) ? null : statement.getText(playbackKeymapJsonIndex));
                        }
                        // The statement is closed on both the success and failure paths before the
                        // result or error leaves.
                        statement.close();
                        return playbackStateEntity;
                    } catch (Throwable th) {
                        statement.close();
                        throw th;
                    }
            }
        } catch (Throwable th) {
            // rethrow never returns; the throw keyword only satisfies the compiler, and the
            // original throwable, checked or not, propagates unwrapped.
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions (such as from openConnection) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so it never fails and the throwable
        // leaves as its own type.
        throw (T) thrown;
    }
}
