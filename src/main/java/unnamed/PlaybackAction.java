/*
 * Runs one of two actions on a receiver as a callback, chosen by kind. Kind 0 writes the four
 * stored strings into the playback_state row with id 0 as the last played source, stream URL,
 * channel id and name. Any other kind turns an Xtream live stream into a playlist channel, builds
 * a live URL from the stored credentials when the stream has no direct source, and appends the
 * channel to the stored list. Both paths return the unit value on success, and any throwable
 * leaves unwrapped.
 */
package unnamed;

import java.io.Serializable;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.text.StringsKt;

public final class PlaybackAction implements ActionCallback {
    public final int kind;
    public final Serializable first;
    public final Object second;
    public final Serializable third;
    public final Object fourth;

    /**
     * The four slots are untyped and their meaning depends on kind, as the two branches of invoke
     * show; a value of the wrong type fails there with ClassCastException.
     */
    public PlaybackAction(Serializable first, Object second, Serializable third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public Object invoke(Object receiver) {
        try {
            int _id = kind;
            Object state = UnitValue.INSTANCE;
            Object fourth = this.fourth;
            Serializable third = this.third;
            Object second = this.second;
            Serializable first = this.first;
            switch (_id) {
                case 0: {
                    Object sourceId = first;
                    Object streamUrl = second;
                    Object channelId = third;
                    Object displayName = fourth;
                    SqliteConnection _connection = (SqliteConnection) receiver;
                    // Only the row with id 0 is updated; if that row does not exist, the statement
                    // changes nothing.
                    String _sql = "UPDATE playback_state SET lastPlayedSourceId = ?, lastPlayedStreamUrl = ?, lastPlayedChannelId = ?, lastPlayedName = ? WHERE id = 0";
                    SqliteStatement _stmt = _connection.prepare(_sql);
                    try {
                        int _argIndex = 1;
                        String _tmp = (String) sourceId;
                        // Each of the four placeholders gets SQL NULL for a null string, so a
                        // missing value clears that column instead of failing.
                        if (_tmp == null) {
                            _stmt.bindNull(_argIndex);
                        } else {
                            _stmt.bindText(_argIndex, _tmp);
                        }
                        _argIndex = 2;
                        String _tmp_1 = (String) streamUrl;
                        if (_tmp_1 == null) {
                            _stmt.bindNull(_argIndex);
                        } else {
                            _stmt.bindText(_argIndex, _tmp_1);
                        }
                        _argIndex = 3;
                        String _tmp_2 = (String) channelId;
                        if (_tmp_2 == null) {
                            _stmt.bindNull(_argIndex);
                        } else {
                            _stmt.bindText(_argIndex, _tmp_2);
                        }
                        _argIndex = 4;
                        String _tmp_3 = (String) displayName;
                        if (_tmp_3 == null) {
                            _stmt.bindNull(_argIndex);
                        } else {
                            _stmt.bindText(_argIndex, _tmp_3);
                        }
                        // step runs the update once, and close sits in finally so the statement is
                        // released even when binding or stepping throws.
                        _stmt.step();
                    } finally {
                        _stmt.close();
                    }
                    return state;
                }
                default: {
                    ArrayList channels = (ArrayList) first;
                    XtreamSourceConfig credentials = (XtreamSourceConfig) second;
                    LinkedHashMap categoryNames = (LinkedHashMap) third;
                    Map requestHeaders = (Map) fourth;
                    XtreamLiveStream stream = (XtreamLiveStream) receiver;
                    int streamId = stream.streamId;
                    String downloadUrl = stream.directSource;
                    // A URL is built only when the stream has no direct source of its own.
                    if (downloadUrl == null) {
                        if (StringsKt.isBlank("m3u8")) {
                            PlaylistParser.reportError("Xtream live stream extension is required.");
                            return null;
                        }

                        String serverUrl = StringsKt.trim(credentials.serverUrl).toString();
                        // A blank server URL reports an error and returns null, so no channel is
                        // added for this stream.
                        if (StringsKt.isBlank(serverUrl)) {
                            PlaylistParser.reportError("Xtream server URL is required.");
                            return null;
                        }

                        // All trailing slashes are removed, so a server URL ending in "//" joins
                        // to "/live/" without doubled slashes.
                        String baseUrl = StringsKt.trimEnd(serverUrl, '/');
                        // URLEncoder turns spaces into '+', which is then replaced with %20 for
                        // use in a path; a literal '+' is already encoded as %2B and is untouched,
                        // so a user "a b" becomes "a%20b".
                        String encodedUser = URLEncoder.encode(credentials.username, "UTF-8");
                        encodedUser = StringsKt.replace(encodedUser, "+", "%20", false);
                        String encodedPass = URLEncoder.encode(credentials.password, "UTF-8");
                        encodedPass = StringsKt.replace(encodedPass, "+", "%20", false);
                        String trimmedExtension = StringsKt.trim("m3u8").toString();
                        // substringAfterLast returns the whole string when there is no dot, so
                        // "m3u8" stays "m3u8", while ".ts" would give "ts".
                        String extension = StringsKt.substringAfterLast(trimmedExtension, '.', trimmedExtension);
                        // The result has the form base/live/user/pass/id.ext, for example stream
                        // 42 with user "a b" gives base/live/a%20b/pass/42.m3u8.
                        downloadUrl = baseUrl + "/live/" + encodedUser + "/" + encodedPass + "/" + streamId + "." + extension;
                    }

                    String channelId = String.valueOf(streamId);
                    String tvgId = stream.epgChannelId;
                    // The EPG channel id is the media id when present; otherwise the stream id as
                    // text is used, the same as the channel id.
                    String mediaId = tvgId == null ? String.valueOf(streamId) : tvgId;
                    String title = stream.name;
                    String categoryId = stream.categoryId;
                    // A missing category id, or one absent from the name map, gives a null group
                    // title.
                    String groupTitle = categoryId != null ? (String) categoryNames.get(categoryId) : null;
                    String logoUrl = stream.streamIcon;
                    // Only the first six fields get values; the twelve after them are passed null.
                    PlaylistChannel entry = new PlaylistChannel(
                            channelId,
                            mediaId,
                            title,
                            downloadUrl,
                            groupTitle,
                            logoUrl,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            524224
                    );
                    // The entry returned by withRequestHeaders, carrying the stored request
                    // headers, is the one added to the list.
                    entry = entry.withRequestHeaders(requestHeaders);
                    channels.add(entry);
                    return state;
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as the UnsupportedEncodingException that URLEncoder.encode
            // declares pass out as they are, without being wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
