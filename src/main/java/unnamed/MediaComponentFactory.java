/*
 * Gathers several unrelated capabilities behind one object and a set of static helpers. The
 * instance methods mostly give fixed answers or do nothing, such as accepting no subtitle format,
 * an unseekable map or a read result of -1. The real work sits in helpers: a byte-level lookup in
 * a sorted rule list, a test for ".class" file names, opening UDP readers on adjacent even and odd
 * ports, parsing category and live-stream JSON objects, building telemetry envelopes, and creating
 * and starting a media codec. The only instance state is the API level, which selects the buffer
 * path.
 */
package unnamed;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Build;
import android.os.SystemClock;
import android.os.Trace;
import android.view.Surface;

import java.time.Instant;
import java.time.ZoneOffset;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

import kotlin.text.StringsKt;

import okhttp3.internal.publicsuffix.PublicSuffixDatabase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MediaComponentFactory implements PlaybackComponent, SeekableReader, CapabilityChecker, DataSource, ContextKey, Listener {

    /**
     * The Context constructor fixes this at 24; only the value 17 changes the path taken in
     * createBuffers.
     */
    public final int apiLevel;

    public MediaComponentFactory(Context context) {
        this.apiLevel = 24;
    }

    public MediaComponentFactory(int apiLevel) {
        this.apiLevel = apiLevel;
    }
    /**
     * Rejects every name.
     */
    public boolean isValidName(CharSequence charSequence) {
        return false;
    }

    // Binary search over newline-separated sorted rules for the entry matching the labels starting at labelIndex.
    public static final String binarySearch(byte[] rules, byte[][] labels, int labelIndex) {
        byte[] databaseBytes = PublicSuffixDatabase.e;
        // Searches the byte range [low, high) of the rule list. Each probe lands mid-line, so it
        // first walks back to the newline before mid, or to -1 at the start, to find the line that
        // contains it.
        int high = rules.length;
        int low = 0;
        while (low < high) {
            int mid;
            for (mid = (low + high) / 2; mid > -1 && rules[mid] != 10; mid--) {
            }
            int lineStart = mid + 1;
            int lineOffset = 1;
            int lineEnd;
            // Scans forward to the line's closing newline; every line, the last one included, must
            // end with one or this loop runs past the array.
            while (true) {
                lineEnd = lineStart + lineOffset;
                if (rules[lineEnd] == 10) {
                    break;
                }
                lineOffset++;
            }
            int lineLength = lineEnd - lineStart;
            int currentLabel = labelIndex;
            int expectDot = 0;
            int labelByte = 0;
            int ruleByte = 0;
            int result;
            // Compares the labels, joined with dots, against the rule line one unsigned byte at a
            // time. Once a label is used up, the next pass feeds a '.' (46) before the bytes of
            // the next label.
            while (true) {
                int current;
                if (expectDot != 0) {
                    current = 46;
                    expectDot = 0;
                } else {
                    byte b = labels[currentLabel][labelByte];
                    byte[] bytes = ByteUtil.BYTES;
                    current = b & 0xff;
                }
                byte b = rules[lineStart + ruleByte];
                byte[] bytes = ByteUtil.BYTES;
                result = current - (b & 0xff);
                if (result != 0) {
                    break;
                }
                ruleByte++;
                labelByte++;
                if (ruleByte == lineLength) {
                    break;
                }
                if (labels[currentLabel].length != labelByte) {
                    continue;
                }
                if (currentLabel == labels.length - 1) {
                    break;
                }
                currentLabel++;
                // This is -1 because the dot pass also increments labelByte, which brings it to 0
                // for the first byte of the next label.
                labelByte = -1;
                expectDot = 1;
            }
            // A positive difference means the labels sort after this line, so the search continues
            // past it; a negative one falls through to high = mid.
            if (result >= 0) {
                if (result > 0) {
                    low = lineEnd + 1;
                    continue;
                }
                // With a shared prefix, the remaining lengths decide. Fewer label bytes than rule
                // bytes sorts lower, more sorts higher, and equal lengths are an exact match
                // returned as UTF-8 text. For labels "co" and "uk" against the line "co.uk", both
                // sides run out together and the line is returned.
                int ruleRemaining = lineLength - ruleByte;
                int labelsRemaining = labels[currentLabel].length - labelByte;
                currentLabel++;
                int labelCount = labels.length;
                for (; currentLabel < labelCount; currentLabel++) {
                    labelsRemaining += labels[currentLabel].length;
                }
                if (labelsRemaining >= ruleRemaining) {
                    if (labelsRemaining <= ruleRemaining) {
                        Charset charset = StandardCharsets.UTF_8;
                        return new String(rules, lineStart, lineLength, charset);
                    }
                    low = lineEnd + 1;
                    continue;
                }
            }
            high = mid;
        }
        // Null once the range is empty without an exact match.
        return null;
    }

    /**
     * Returns true unless the file name ends with ".class" in any letter case, e.g. "lib/A.CLASS"
     * gives false. The name is the text after the last slash or, failing that, the last backslash.
     * A two-byte path with a volume letter counts as an empty name.
     */
    public static final boolean isNotClassFile(FilePath path) {
        FilePath root = ResourceRoots.ROOT;
        ByteSeq name = path.bytes;
        int index = ByteSeq.lastIndexOf(name, PathSeparators.SLASH);
        if (index == -1) {
            index = ByteSeq.lastIndexOf(path.bytes, PathSeparators.BACKSLASH);
        }
        if (index != -1) {
            name = ByteSeq.substring(name, index + 1, 0, 2);
        } else if (path.volumeLetter() != null && name.size() == 2) {
            name = ByteSeq.EMPTY;
        }
        return !StringsKt.endsWith(name.utf8(), ".class", true);
    }

    /**
     * With API level 17 a single channel is opened on port i * 2. Otherwise a first UDP reader is
     * opened from a port-0 spec, and a second on the neighbouring port: port + 1 when the first
     * port is even, port - 1 when it is odd. The reader on the even port is returned with paired
     * set to the other; e.g. a first port of 5005 opens the second on 5004 and returns the second.
     * If an open fails, both readers are closed quietly and the IOException is rethrown.
     */
    public DataChannel createBuffers(int i) throws IOException {
        if (apiLevel == 17) {
            TransferChannel transferChannel = new TransferChannel();
            transferChannel.open(CoroutineBuildersKt.forPort(i * 2));
            return transferChannel;
        }
        CacheFiles cacheFiles = new CacheFiles(21);
        CacheFiles cacheFiles2 = new CacheFiles(21);
        try {
            DataSpec spec = CoroutineBuildersKt.forPort(0);
            ((UdpReader) cacheFiles.source).open(spec);
            int port = cacheFiles.getPort();
            boolean z = port % 2 == 0;
            DataSpec spec2 = CoroutineBuildersKt.forPort(z ? port + 1 : port - 1);
            ((UdpReader) cacheFiles2.source).open(spec2);
            if (z) {
                cacheFiles.paired = cacheFiles2;
                return cacheFiles;
            }
            cacheFiles2.paired = cacheFiles;
            return cacheFiles2;
        } catch (IOException e) {
            AppUtils2.closeQuietly(cacheFiles);
            AppUtils2.closeQuietly(cacheFiles2);
            throw e;
        }
    }

    /**
     * Reads one JSON object and returns a category only when category_id and category_name are
     * both present and non-blank after trimming; otherwise it returns null. Other keys are
     * skipped, and a repeated key keeps its last value.
     */
    public static XtreamCategory parseCategory(JsonTokenReader reader) {
        String trimmed;
        // The opening token is consumed by hand. A zero peeked value means nothing is buffered
        // yet, so doPeek reads the next token, which must be 1 or the reader throws. Then a scope
        // is pushed and the buffered token is cleared.
        int peeked = reader.peeked;
        if (peeked == 0) {
            peeked = reader.doPeek();
        }
        if (peeked != 1) {
            throw reader.unexpected("BEGIN_OBJECT");
        }
        reader.push(3);
        reader.peeked = 0;
        String categoryId = null;
        String categoryName = null;
        while (reader.hasNext()) {
            String key = reader.nextName();
            if (key.equals("category_id")) {
                String value = StatsReporter.readString(reader);
                if (value == null || (trimmed = StringsKt.trim(value).toString()) == null || StringsKt.isBlank(trimmed)) {
                    trimmed = null;
                }
                categoryId = trimmed;
            } else if (key.equals("category_name")) {
                String value = StatsReporter.readString(reader);
                String name = value != null ? StringsKt.trim(value).toString() : null;
                categoryName = name == null || StringsKt.isBlank(name) ? null : name;
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        if (categoryId == null || categoryName == null) {
            return null;
        }
        return new XtreamCategory(categoryId, categoryName);
    }


    /**
     * Reads one stream object. A result needs a stream_id that parses as a base-10 int after
     * trimming, and a name that is still non-null after NetworkUtils.normalize; otherwise it
     * returns null. The other text fields are normalized as they are read, and name only at the
     * end.
     */
    public static XtreamLiveStream parseStream(JsonTokenReader reader) {
        int peeked = reader.peeked;
        if ((peeked == 0 ? reader.doPeek() : peeked) != 1) {
            throw reader.unexpected("BEGIN_OBJECT");
        }
        reader.push(3);
        reader.peeked = 0;
        boolean archive = false;
        Integer streamId = null;
        String name = null;
        String categoryId = null;
        String icon = null;
        String epgChannelId = null;
        Integer archiveDuration = null;
        String directSource = null;
        while (reader.hasNext()) {
            // Matched keys use continue and so skip the skipValue below; only unknown keys reach
            // it, which consumes each value once.
            switch (reader.nextName()) {
                case "direct_source":
                    directSource = NetworkUtils.normalize(NetworkUtils.readString(reader));
                    continue;
                // " 42 " gives 42, while "abc" or a null value gives null; a later bad stream_id
                // clears an earlier good one.
                case "stream_id": {
                    String value = NetworkUtils.readString(reader);
                    if (value != null) {
                        String trimmed = StringsKt.trim(value).toString();
                        if (trimmed != null) {
                            streamId = StringsKt.toIntOrNull(trimmed, 10);
                            continue;
                        }
                    }
                    streamId = null;
                    continue;
                }
                case "name":
                    name = NetworkUtils.readString(reader);
                    continue;
                case "tv_archive_duration": {
                    String value = NetworkUtils.readString(reader);
                    if (value != null) {
                        String trimmed = StringsKt.trim(value).toString();
                        if (trimmed != null) {
                            archiveDuration = StringsKt.toIntOrNull(trimmed, 10);
                            continue;
                        }
                    }
                    archiveDuration = null;
                    continue;
                }
                case "category_id":
                    categoryId = NetworkUtils.normalize(NetworkUtils.readString(reader));
                    continue;
                case "epg_channel_id":
                    epgChannelId = NetworkUtils.normalize(NetworkUtils.readString(reader));
                    continue;
                case "stream_icon":
                    icon = NetworkUtils.normalize(NetworkUtils.readString(reader));
                    continue;
                // True only for "1", "true" or "yes" in any case after trimming; anything else,
                // null included, sets false.
                case "tv_archive": {
                    String value = NetworkUtils.readString(reader);
                    if (value != null) {
                        String trimmed = StringsKt.trim(value).toString();
                        if (trimmed != null) {
                            String lower = trimmed.toLowerCase(Locale.ROOT);
                            if (lower.equals("1") || lower.equals("true") || lower.equals("yes")) {
                                archive = true;
                                continue;
                            }
                        }
                    }
                    archive = false;
                    continue;
                }
                default:
                    break;
            }
            reader.skipValue();
        }
        reader.endObject();
        if (streamId != null) {
            int id = streamId;
            String streamName = NetworkUtils.normalize(name);
            if (streamName != null) {
                return new XtreamLiveStream(id, streamName, categoryId, icon, epgChannelId, archive, archiveDuration, directSource);
            }
        }
        return null;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onEnd() {
    }

    /**
     * Reads nothing and returns -1 for any input.
     */
    @Override
    public long read(ExtractorInput extractorInput) {
        return -1;
    }

    /**
     * Records the start time once. initLock is held for the whole call, so callers run one at a
     * time. The flag is read under timeLock, and a call made after initialization returns early.
     * The current time is taken outside timeLock, then stored together with the flag inside it.
     */
    @Override
    public void markInitialized() {
        synchronized (Assertions3.initLock) {
            Object timeLock = Assertions3.timeLock;
            synchronized (timeLock) {
                if (Assertions3.initialized) {
                    return;
                }
            }
            long now = Assertions3.now();
            synchronized (timeLock) {
                SystemClock.elapsedRealtime();
                Assertions3.startTime = now;
                Assertions3.initialized = true;
            }
        }
    }

    @Override
    public void flush() {
    }

    @Override
    public void onEvent(PlaybackEvent playbackEvent) {
    }

    @Override
    public void seek(long position) {
    }

    /**
     * Builds a telemetry event from a random UUID, the current instant, fixed app fields,
     * sanitized device and ABI details, and optional install info. Mask bits drop inputs: 1 the
     * context, after which the package name falls back to a fixed default; 8 the payload; 16 the
     * message; 32 the stack trace. For example, mask 8 keeps everything except the payload.
     */
    public static TelemetryEvent buildEnvelope(MediaComponentFactory mediaComponentFactory, Context context, String eventType, InstallInfo installInfo, JSONObject payload, String message, String stackTrace, int mask) {
        try {
            JSONObject installation;
            Context appContext = (mask & 1) == 0 ? context : null;
            JSONObject extra = ((mask & 8) == 0 ? 0 : 1) != 0 ? null : payload;
            String messageText = ((mask & 16) == 0 ? 0 : 1) != 0 ? null : message;
            String stackText = ((mask & 32) == 0 ? 0 : 1) != 0 ? null : stackTrace;
            Object pool = TelemetryEvent.POOL;
            String uuid = UUID.randomUUID().toString();
            ZoneOffset zone = ObjectsUtil2.ZONE;
            String instant = Instant.now().toString();
            String packageName;
            if (appContext == null || (packageName = appContext.getPackageName()) == null) {
                packageName = "example.app.player";
            }
            JSONObject app = new JSONObject().put("packageName", packageName).put("versionName", "0.4.9").put("versionCode", 56).put("buildType", "release").put("channel", "official-tv");
            JSONObject device = new JSONObject().put("osName", "Android").put("osRelease", PlaybackErrorReporter.sanitizeShortText(Build.VERSION.RELEASE)).put("sdkInt", Build.VERSION.SDK_INT).put("securityPatch", PlaybackErrorReporter.sanitizeShortText(Build.VERSION.SECURITY_PATCH)).put("brand", PlaybackErrorReporter.sanitizeShortText(Build.BRAND)).put("manufacturer", PlaybackErrorReporter.sanitizeShortText(Build.MANUFACTURER)).put("model", PlaybackErrorReporter.sanitizeShortText(Build.MODEL)).put("device", PlaybackErrorReporter.sanitizeShortText(Build.DEVICE)).put("product", PlaybackErrorReporter.sanitizeShortText(Build.PRODUCT)).put("hardware", PlaybackErrorReporter.sanitizeShortText(Build.HARDWARE)).put("board", PlaybackErrorReporter.sanitizeShortText(Build.BOARD));
            String[] abis = Build.SUPPORTED_ABIS;
            // primaryAbi is the first supported ABI, or a sanitized null when the list is empty;
            // supportedAbis keeps every ABI in order.
            JSONObject deviceWithAbi = device.put("primaryAbi", PlaybackErrorReporter.sanitizeShortText(abis.length == 0 ? null : abis[0]));
            JSONArray abiArray = new JSONArray();
            for (String abi : abis) {
                abiArray.put(PlaybackErrorReporter.sanitizeShortText(abi));
            }
            JSONObject deviceInfo = deviceWithAbi.put("supportedAbis", abiArray).put("processorArch", PlaybackErrorReporter.sanitizeShortText(System.getProperty("os.arch")));
            // Without install info the installation object is null.
            if (installInfo != null) {
                installation = new JSONObject().put("installationId", (String) installInfo.installationId).put("firstInstallAt", (String) installInfo.firstInstallAt);
            } else {
                installation = null;
            }
            return new TelemetryEvent(uuid, eventType, instant, app, deviceInfo, installation, extra, messageText, stackText);
        } catch (JSONException e) {
            // A JSONException from the org.json builders is rethrown unchecked.
            throw sneakyThrow(e);
        }
    }

    /**
     * Builds a message of the form "Class: message on where heapUsedBytes=… heapAvailableBytes=…
     * heapMaxBytes=…", plus an optional lastPlayback field. It then wraps the message via
     * buildEnvelope with mask 8, so no payload is sent.
     */
    public TelemetryEvent buildCrashSnapshot(Context context, InstallInfo installInfo, String where, Throwable th, HeapStats heapStats, String typeName) {
        long maxBytes = heapStats.maxBytes;
        long freeBytes = heapStats.freeBytes;
        long totalBytes = heapStats.totalBytes;
        Set keys = PlaybackErrorReporter.reportedEventTypes;
        StringBuilder sb = new StringBuilder();
        sb.append(th.getClass().getName());
        String message = th.getMessage();
        // A blank exception message is dropped, along with its ": " separator.
        if (message != null) {
            if (StringsKt.isBlank(message)) {
                message = null;
            }
            if (message != null) {
                sb.append(": ");
                sb.append(message);
            }
        }
        sb.append(" on ");
        sb.append(where);
        sb.append(" heapUsedBytes=");
        // Used heap is total minus free, clamped at 0; available is max minus used, also clamped.
        // For example, total 200, free 50 and max 512 give used 150 and available 362.
        long heapUsed = totalBytes - freeBytes;
        if (heapUsed < 0) {
            heapUsed = 0;
        }
        sb.append(heapUsed);
        sb.append(" heapAvailableBytes=");
        long usedBytes = totalBytes - freeBytes;
        if (usedBytes < 0) {
            usedBytes = 0;
        }
        long availableBytes = maxBytes - usedBytes;
        if (availableBytes < 0) {
            availableBytes = 0;
        }
        sb.append(availableBytes);
        sb.append(" heapMaxBytes=");
        sb.append(maxBytes);
        // A non-blank typeName has its double quotes replaced with single quotes, which keeps the
        // surrounding quotes balanced, and is cut to 1500 characters.
        if (typeName != null) {
            if (StringsKt.isBlank(typeName)) {
                typeName = null;
            }
            if (typeName != null) {
                sb.append(" lastPlayback=\"");
                sb.append(StringsKt.take(StringsKt.replace(typeName, "\"", "'", false), 1500));
                sb.append("\"");
            }
        }
        // An OutOfMemoryError gets a trace of 8 frames with false as the third argument; any other
        // throwable gets 40 with true.
        return buildEnvelope(this, context, "java_crash_snapshot", installInfo, null, PlaybackErrorReporter.trimText(sb.toString()), th instanceof OutOfMemoryError ? PlaybackErrorReporter.formatStackTrace(th, 8, false) : PlaybackErrorReporter.formatStackTrace(th, 40, true), 8);
    }

    public static MediaComponentFactory instance;
    @Override
    public CodecAdapter createDecoder(StreamSourceManager streamSourceManager) throws IOException {
        MediaCodec codec = null;
        try {
            codec = createCodec(streamSourceManager);
            Trace.beginSection("configureCodec");
            Surface surface = (Surface) streamSourceManager.server;
            CodecInfo2 codecInfo2 = (CodecInfo2) streamSourceManager.primary;
            int flags = 0;
            // Flag 8 is passed only on SDK 35 or above, with no surface, and when the codec
            // reports detached-surface support; otherwise the flags stay 0.
            if (Build.VERSION.SDK_INT >= 35 && surface == null && codecInfo2.detachedSurfaceSupported) {
                flags = 8;
            }
            codec.configure((MediaFormat) streamSourceManager.secondary, surface, (MediaCrypto) streamSourceManager.clock, flags);
            Trace.endSection();
            Trace.beginSection("startCodec");
            codec.start();
            Trace.endSection();
            return new MediaCodecWrapper(codec, (SurfaceCallback) streamSourceManager.pending);
        } catch (IOException | RuntimeException e) {
            if (codec != null) {
                codec.release();
            }
            throw e;
        }
    }

    /**
     * Creates the codec by its exact name, inside a trace section labelled with that name.
     */
    public static MediaCodec createCodec(StreamSourceManager streamSourceManager) throws IOException {
        String codecName = ((CodecInfo2) streamSourceManager.primary).name;
        Trace.beginSection("createCodec:" + codecName);
        MediaCodec codec = MediaCodec.createByCodecName(codecName);
        Trace.endSection();
        return codec;
    }

    /**
     * Accepts no format; resolve throws IllegalStateException for every format, so callers must
     * check accepts first.
     */
    @Override
    public boolean accepts(Format2 format2) {
        return false;
    }

    @Override
    public SubtitleDecoder resolve(Format2 format2) {
        throw new IllegalStateException("This SubtitleParser.Factory doesn't support any formats.");
    }

    @Override
    public int getReplacementBehavior(Format2 format2) {
        return 1;
    }

    /**
     * Returns a new unseekable map on each call.
     */
    @Override
    public SeekIndex getFormat() {
        return new UnseekableMap(-9223372036854775807L);
    }

    @Override
    public void release() {
    }

    /**
     * The cast to T is erased, so any Throwable, checked ones included, is thrown without being
     * declared. The RuntimeException return type only lets callers write throw before the call.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
