// Stand-in for several library classes that the renamed build merged under one name: Guava's Splitter
// (of), Media3's RtspClient.MessageSender (owner, sequence, lastRequest, buildRequest, send), Media3's
// MediaSourceEventListener.EventDispatcher (listeners, windowIndex, periodId, post), AndroidX's
// ComplexColorCompat (shader, color) and Material's ShadowRenderer (paints, colours, shared gradient arrays).
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.google.common.base.Splitter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public final class PaintSpec {
    // ShadowRenderer: gradient stops shared by every renderer and rewritten on each draw.
    public static final int[] colors = new int[4];
    public static final float[] positions = {0.0f, 0.0f, 0.5f, 1.0f};

    // Splitter
    public char separator;
    public Splitter splitter;

    // RtspClient.MessageSender; owner is the RtspClient.
    public Object owner;
    public int sequence;
    public Request lastRequest;

    // MediaSourceEventListener.EventDispatcher
    public CopyOnWriteArrayList listeners;
    public int windowIndex;
    public Object periodId;

    // ComplexColorCompat
    public Shader shader;
    public ColorStateList colorList;
    public int color;

    // ShadowRenderer
    public Paint arcPaint;
    public Path arcPath;
    public Paint pathPaint;
    public Paint shadowPaint;
    public int startColor;
    public int middleColor;
    public int endColor;

    /** A shadow renderer with a black shadow. */
    public PaintSpec() {
        arcPaint = new Paint(Paint.DITHER_FLAG);
        arcPaint.setStyle(Paint.Style.FILL);
        arcPath = new Path();
        pathPaint = new Paint(arcPaint);
        pathPaint.setColor(Color.TRANSPARENT);
        pathPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        shadowPaint = new Paint();
        setShadowColor(Color.BLACK);
    }

    /** The message sender of an RTSP client. */
    public PaintSpec(Object owner) {
        this.owner = owner;
    }

    /** An event dispatcher for one window and period over a shared listener list. */
    public PaintSpec(CopyOnWriteArrayList listeners, int windowIndex, Object periodId) {
        this.listeners = listeners;
        this.windowIndex = windowIndex;
        this.periodId = periodId;
    }

    /** A complex colour: a gradient shader, or a colour state list with its current colour. */
    public PaintSpec(Shader shader, ColorStateList colorList, int color) {
        this.shader = shader;
        this.colorList = colorList;
        this.color = color;
    }

    /** A splitter on a single character. */
    public static PaintSpec of(char separator) {
        PaintSpec spec = new PaintSpec((Object) null);
        spec.separator = separator;
        spec.splitter = Splitter.on(separator);
        return spec;
    }

    /** Shadow colours: start at alpha 0x44, middle at alpha 0x14, end transparent. */
    public void setShadowColor(int color) {
        startColor = (color & 0x00FFFFFF) | (0x44 << 24);
        middleColor = (color & 0x00FFFFFF) | (0x14 << 24);
        endColor = color & 0x00FFFFFF;
        shadowPaint.setColor(startColor);
    }

    // --- RTSP message sender ---

    public static final String[] METHOD_NAMES = {"", "ANNOUNCE", "DESCRIBE", "GET_PARAMETER", "OPTIONS",
            "PAUSE", "PLAY", "PLAY_NOTIFY", "RECORD", "REDIRECT", "SETUP", "SET_PARAMETER", "TEARDOWN"};

    /** An RTSP request: method number (4 OPTIONS, 5 PAUSE, 6 PLAY, 10 SETUP, 12 TEARDOWN, ...), uri, headers. */
    public static final class Request {
        public final Uri uri;
        public final int method;
        public final LinkedHashMap headers;
        public final String body;

        public Request(Uri uri, int method, LinkedHashMap headers, String body) {
            this.uri = uri;
            this.method = method;
            this.headers = headers;
            this.body = body;
        }
    }

    /** Each request takes the next CSeq; the session header is left out while there is no session. */
    public Request buildRequest(int method, String sessionId, Map extraHeaders, Uri uri) {
        // Media3's message sender also adds an Authorization header once authentication info is
        // known; this stub never does, so a request carries only User-Agent, CSeq, the session and
        // the extra headers.
        LinkedHashMap headers = new LinkedHashMap();
        headers.put("User-Agent", String.valueOf(ownerField("userAgent")));
        headers.put("CSeq", String.valueOf(sequence++));
        if (sessionId != null) {
            headers.put("Session", sessionId);
        }
        headers.putAll(extraHeaders);
        return new Request(uri, method, headers, "");
    }

    /** Registers the request under its CSeq with the client and writes it to the client's message channel. */
    public void send(Request request) {
        int cSeq = Integer.parseInt((String) request.headers.get("CSeq"));
        SparseArray pending = (SparseArray) ownerField("responseCallbacks");
        if (pending.get(cSeq) != null) {
            throw new IllegalStateException();
        }
        pending.append(cSeq, request);
        List lines = new ArrayList();
        lines.add(METHOD_NAMES[request.method] + " " + request.uri + " RTSP/1.0");
        for (Object entry : request.headers.entrySet()) {
            Map.Entry header = (Map.Entry) entry;
            lines.add(header.getKey() + ": " + header.getValue());
        }
        lines.add("");
        lines.add(request.body);
        Object channel = ownerField("loader");
        try {
            channel.getClass().getMethod("send", List.class).invoke(channel, lines);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        lastRequest = request;
    }

    // The owner is the RTSP client; its public fields are read by name so that this class does not
    // depend on the client compiling.
    private Object ownerField(String name) {
        try {
            return owner.getClass().getField(name).get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // --- event dispatcher ---

    /** One listener with the handler that its events are delivered on. */
    public static final class ListenerEntry {
        public final Handler handler;
        public final Object listener;

        public ListenerEntry(Handler handler, Object listener) {
            this.handler = handler;
            this.listener = listener;
        }
    }

    /**
     * Media3's event dispatcher checks that the handler and the listener are not null before
     * adding them; this stub adds whatever it is given, and a null handler only fails later, when
     * post asks it for its looper.
     */
    public void addEventListener(Handler handler, Object listener) {
        listeners.add(new ListenerEntry(handler, listener));
    }

    public void removeEventListener(Object listener) {
        for (Object o : listeners) {
            ListenerEntry entry = (ListenerEntry) o;
            if (entry.listener == listener) {
                listeners.remove(entry);
            }
        }
    }

    /**
     * The format of the samples read downstream changed: each MediaEventListener hears it as a load of
     * media data (type 1) at the given media time.
     */
    public void downstreamFormatChanged(int trackType, Format2 trackFormat, int trackSelectionReason,
            Object trackSelectionData, long mediaTimeUs) {
        MediaLoadData mediaLoadData = new MediaLoadData(1, trackType, trackFormat, trackSelectionReason,
                trackSelectionData, BundleKeys.usToMs(mediaTimeUs), -9223372036854775807L);
        // Media3 hands this event to each listener's onDownstreamFormatChanged; this stub calls
        // onLoadCompleted instead, with the same window index, period id and load data.
        post(listener -> ((MediaEventListener) listener).onLoadCompleted(windowIndex, (PeriodId) periodId, mediaLoadData));
    }

    /** Runs the event for each listener on its handler's thread: at once when already there, else posted. */
    public void post(Consumer event) {
        for (Object o : listeners) {
            ListenerEntry entry = (ListenerEntry) o;
            Looper looper = entry.handler.getLooper();
            if (!looper.getThread().isAlive()) {
                continue;
            }
            Runnable run = () -> event.accept(entry.listener);
            if (looper == Looper.myLooper()) {
                run.run();
            } else {
                entry.handler.post(run);
            }
        }
    }
}
