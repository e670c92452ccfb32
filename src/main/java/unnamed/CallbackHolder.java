package unnamed;

import java.util.LinkedHashMap;

/**
 * Small holders the app passes around by kind: kind 6 keeps the programme overlay and media-tag
 * caches of ProgramInfoBinder; kind 13 turns a multimap value into function(key, value) for one
 * key; kind 17 is the playlist loader, which remembers the last parsed playlist.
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

    public CallbackHolder(int kind) {
        this.kind = kind;
        this.function = null;
        this.key = null;
        if (kind == 6) {
            this.overlayCache = new LinkedHashMap();
            this.tagCache = new LinkedHashMap();
        }
    }

    public CallbackHolder(Object function, int kind, Object key) {
        this.kind = kind;
        this.function = function;
        this.key = key;
    }

    @Override
    public Object invoke(Object value) {
        if (kind != 13) {
            throw new IllegalStateException("CallbackHolder kind " + kind + " is not a function");
        }
        return ((ValueCallback) function).transformEntry(key, value);
    }

    public static void onParsed(CallbackHolder holder, Object parsed) {
        synchronized (holder) {
            holder.lastParsed = parsed;
        }
    }
}
