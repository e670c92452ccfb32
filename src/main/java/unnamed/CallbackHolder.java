package unnamed;

import java.util.LinkedHashMap;

/**
 * Small holders the app passes around by kind: kind 6 keeps the programme overlay and media-tag
 * caches of ProgramInfoBinder; kind 17 is the playlist loader, which remembers the last parsed
 * playlist.
 */
public final class CallbackHolder {
    public final int kind;
    public Object httpClient;
    public Object overlayCache;
    public Object tagCache;
    public Object lastParsed;
    public Object activity;
    public Object owner;
    public Object target;
    public Object inner;

    public CallbackHolder(int kind) {
        this.kind = kind;
        if (kind == 6) {
            this.overlayCache = new LinkedHashMap();
            this.tagCache = new LinkedHashMap();
        }
    }

    public static void onParsed(CallbackHolder holder, Object parsed) {
        synchronized (holder) {
            holder.lastParsed = parsed;
        }
    }
}
