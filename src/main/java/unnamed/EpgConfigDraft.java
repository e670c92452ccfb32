/*
 * Holds the default EPG config form as an immutable value: every edit returns a new draft, and
 * toConfig turns the result into an EpgConfig under a given id. A new form starts blank, XMLTV,
 * enabled and with a zero refresh interval. from copies an existing config field by field. Text
 * edits are routed by the input target's simple class name, so only four of the form's fields can
 * change through with.
 */
package unnamed;

import java.util.Objects;

/**
 * The default EPG config form as the user is filling it in: empty for a new config, or filled from
 * the config being edited (its id is the settings' selected config id).
 */
public final class EpgConfigDraft {
    public final String name;
    public final String url;
    public final EpgType type;
    public final boolean enabled;
    public final String userAgent;
    public final String customHeadersRaw;
    public final long autoRefreshIntervalMs;

    public EpgConfigDraft() {
        this("", "", EpgType.XMLTV, true, "", "", 0L);
    }

    public EpgConfigDraft(String name, String url, EpgType type, boolean enabled, String userAgent, String customHeadersRaw, long autoRefreshIntervalMs) {
        this.name = name;
        this.url = url;
        this.type = type;
        this.enabled = enabled;
        this.userAgent = userAgent;
        this.customHeadersRaw = customHeadersRaw;
        this.autoRefreshIntervalMs = autoRefreshIntervalMs;
    }

    public static EpgConfigDraft from(EpgConfig config) {
        return new EpgConfigDraft(config.name, config.url, config.type, config.enabled, config.userAgent, config.customHeadersRaw,
                config.autoRefreshIntervalMs);
    }

    /** A copy with the text of the field that the input (an InputTarget's class name) edits; other inputs change nothing. */
    public EpgConfigDraft with(String input, String text) {
        // Switching on a String throws NullPointerException for a null input, so callers must pass
        // a name. Names must match exactly: EditDisplayName sets name, EditEpgUrl the url,
        // EditUserAgent the user agent and EditHeaders the raw headers. EditPlaylistUrl or any
        // unknown name returns this same draft.
        switch (input) {
            case "EditDisplayName":
                return new EpgConfigDraft(text, url, type, enabled, userAgent, customHeadersRaw, autoRefreshIntervalMs);
            case "EditEpgUrl":
                return new EpgConfigDraft(name, text, type, enabled, userAgent, customHeadersRaw, autoRefreshIntervalMs);
            case "EditUserAgent":
                return new EpgConfigDraft(name, url, type, enabled, text, customHeadersRaw, autoRefreshIntervalMs);
            case "EditHeaders":
                return new EpgConfigDraft(name, url, type, enabled, userAgent, text, autoRefreshIntervalMs);
            default:
                return this;
        }
    }

    public EpgConfigDraft withType(EpgType type) {
        return new EpgConfigDraft(name, url, type, enabled, userAgent, customHeadersRaw, autoRefreshIntervalMs);
    }

    /**
     * The interval is stored as given; a zero or negative value is not rejected here.
     */
    public EpgConfigDraft withRefreshInterval(long intervalMs) {
        return new EpgConfigDraft(name, url, type, enabled, userAgent, customHeadersRaw, intervalMs);
    }

    /** The config the form describes, under the given id; name and URL are trimmed. */
    public EpgConfig toConfig(String id) {
        // Only name and url are trimmed; userAgent and the raw headers keep their spaces. For
        // example, a name of "  News " becomes "News".
        return new EpgConfig(id, name.trim(), url.trim(), type, enabled, userAgent, customHeadersRaw, autoRefreshIntervalMs);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof EpgConfigDraft)) {
            return false;
        }
        EpgConfigDraft other = (EpgConfigDraft) o;
        return Objects.equals(name, other.name) && Objects.equals(url, other.url) && type == other.type && enabled == other.enabled
                && Objects.equals(userAgent, other.userAgent) && Objects.equals(customHeadersRaw, other.customHeadersRaw)
                && autoRefreshIntervalMs == other.autoRefreshIntervalMs;
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields that equals compares, which keeps the two in agreement.
        return Objects.hash(name, url, type, enabled, userAgent, customHeadersRaw, autoRefreshIntervalMs);
    }

    @Override
    public String toString() {
        return "EpgConfigDraft(name=" + name + ", url=" + url + ", type=" + type + ", enabled=" + enabled + ", userAgent=" + userAgent
                + ", customHeadersRaw=" + customHeadersRaw + ", autoRefreshIntervalMs=" + autoRefreshIntervalMs + ")";
    }
}
