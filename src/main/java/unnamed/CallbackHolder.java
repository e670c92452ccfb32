/*
 * One class fills several unrelated roles, picked by the kind fixed at construction. The kind
 * constructor allocates only the fields its kind needs, the three-argument constructor stores a
 * function and key for invoke or fire, and the Context constructor sets up the multicast-lock
 * role. open, release and onParsed all synchronize on the holder, so the lock changes and the
 * lastParsed write exclude each other. open(String) reads no field, so it works the same for any
 * kind.
 */
package unnamed;

import java.util.LinkedHashMap;

/**
 * Small holders the app passes around by kind: kind 6 keeps the programme overlay and media-tag
 * caches of ProgramInfoBinder; kind 13 turns a multimap value into function(key, value) for one
 * key; kind 17 is the playlist loader, which opens its connections with the default URL opener and
 * remembers the last parsed playlist.
 */
public final class CallbackHolder implements ActionCallback {
    public final int kind;
    public Object httpClient;
    public Object overlayCache;
    public Object tagCache;
    public Object lastParsed;
    public Object activity;
    public Object owner;
    public Object target;
    public Object inner;
    public final Object function;
    public final Object key;
    public android.net.wifi.WifiManager.MulticastLock multicastLock;

    public CallbackHolder(int kind) {
        this.kind = kind;
        this.function = null;
        this.key = null;
        // Only kind 6 gets the two insertion-ordered maps, so for every other kind overlayCache
        // and tagCache stay null.
        if (kind == 6) {
            this.overlayCache = new LinkedHashMap();
            this.tagCache = new LinkedHashMap();
        }
        // Only kind 17 gets an HTTP client, so for every other kind httpClient stays null.
        if (kind == 17) {
            this.httpClient = new ServiceHolder(new ConnectionOpener(3));
        }
    }

    public CallbackHolder(Object function, int kind, Object key) {
        this.kind = kind;
        this.function = function;
        this.key = key;
    }

    /** The Wi-Fi multicast lock holder of the RTP/UDP multicast paths (RtpDataSource, VlcPlayerWrapper). */
    public CallbackHolder(android.content.Context context) {
        // Kind -1 matches neither 6 nor 17, so no caches or client are made. It keeps the
        // application context rather than the context passed in.
        this(-1);
        this.activity = context.getApplicationContext();
    }

    /** Takes the multicast lock; without Wi-Fi (or its lock) multicast cannot be received. */
    public synchronized void open() throws java.io.IOException {
        // The lock is created once, on the first open, and reused afterwards.
        if (multicastLock == null) {
            Object wifi = ((android.content.Context) activity).getSystemService(android.content.Context.WIFI_SERVICE);
            // getSystemService may return null or an object of another type, and both cases end in
            // IOException.
            if (!(wifi instanceof android.net.wifi.WifiManager)) {
                throw new java.io.IOException("Wi-Fi multicast lock is not available");
            }
            multicastLock = ((android.net.wifi.WifiManager) wifi).createMulticastLock("xptv-multicast");
            // Not reference-counted, so one release undoes any number of acquires, and the isHeld
            // check below already skips a second acquire.
            multicastLock.setReferenceCounted(false);
        }
        if (!multicastLock.isHeld()) {
            try {
                multicastLock.acquire();
            } catch (RuntimeException e) {
                throw new java.io.IOException("Unable to acquire the Wi-Fi multicast lock", e);
            }
        }
    }

    /**
     * The SQLite driver role: a connection to the database file fileName; ":memory:" gives a fresh
     * in-memory database.
     */
    public SupportConnection open(String fileName) {
        // Any name other than the exact string :memory: is taken as a file path, and the file is
        // created if it is absent.
        android.database.sqlite.SQLiteDatabase db = ":memory:".equals(fileName)
                ? android.database.sqlite.SQLiteDatabase.create(null)
                : android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(fileName, null);
        return new SupportConnection(new androidx.sqlite.db.framework.FrameworkSQLiteDatabase(db));
    }

    public synchronized void release() {
        // Does nothing if open was never called or the lock is already released, so repeated
        // release or clear calls change nothing.
        if (multicastLock != null && multicastLock.isHeld()) {
            multicastLock.release();
        }
    }

    public void clear() {
        release();
    }

    @Override
    public Object invoke(Object value) {
        // Only kind 13 acts as a function. For example, a kind 6 holder throws with the message
        // "CallbackHolder kind 6 is not a function".
        if (kind != 13) {
            throw new IllegalStateException("CallbackHolder kind " + kind + " is not a function");
        }
        // The stored key goes first and the incoming value second.
        return ((ValueCallback) function).transformEntry(key, value);
    }

    /** Runs the held function with no argument. */
    public void fire() {
        ((NoArgFunction) function).invoke();
    }

    public static void onParsed(CallbackHolder holder, Object parsed) {
        // Locks the same monitor as open and release, so a thread that later locks the holder sees
        // this write.
        synchronized (holder) {
            holder.lastParsed = parsed;
        }
    }
}
