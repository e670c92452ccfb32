/*
 * An immutable value holding one guide source's settings as plain strings and numbers: name, URL,
 * type, enabled flag, user agent, raw header text, refresh interval and position. The fields are
 * public final and set once by the constructor. equals, hashCode and toString each cover all nine
 * fields in the same order, so instances behave as values in maps and sets. Nothing here checks or
 * converts any field.
 */
package unnamed;

import java.util.Objects;

public final class EpgSourceDto {
    public final String id;
    public final String name;
    public final String url;
    /**
     * The type is free text, and nothing here checks it against EpgType.
     */
    public final String type;
    public final boolean enabled;
    public final String userAgent;
    /**
     * The header text is kept raw and unparsed.
     */
    public final String customHeadersRaw;
    /**
     * The interval is in milliseconds, and its range is not checked here.
     */
    public final long autoRefreshIntervalMs;
    public final int position;

    public EpgSourceDto(String id, String name, String url, String type, boolean enabled, String userAgent, String customHeadersRaw, long autoRefreshIntervalMs, int position) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.type = type;
        this.enabled = enabled;
        this.userAgent = userAgent;
        this.customHeadersRaw = customHeadersRaw;
        this.autoRefreshIntervalMs = autoRefreshIntervalMs;
        this.position = position;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also turns null away. The class is final, so no subclass can break the
        // symmetry of equals.
        if (!(obj instanceof EpgSourceDto)) {
            return false;
        }
        EpgSourceDto other = (EpgSourceDto) obj;
        return Objects.equals(id, other.id)
                && Objects.equals(name, other.name)
                && Objects.equals(url, other.url)
                && Objects.equals(type, other.type)
                && enabled == other.enabled
                && Objects.equals(userAgent, other.userAgent)
                && Objects.equals(customHeadersRaw, other.customHeadersRaw)
                && autoRefreshIntervalMs == other.autoRefreshIntervalMs
                && position == other.position;
    }

    @Override
    public int hashCode() {
        // hashCode hashes the same nine fields that equals compares.
        return Objects.hash(id, name, url, type, enabled, userAgent, customHeadersRaw, autoRefreshIntervalMs, position);
    }

    @Override
    public String toString() {
        return "EpgSourceDto(" + "id=" + id + ", " + "name=" + name + ", " + "url=" + url + ", " + "type=" + type + ", " + "enabled=" + enabled + ", " + "userAgent=" + userAgent + ", " + "customHeadersRaw=" + customHeadersRaw + ", " + "autoRefreshIntervalMs=" + autoRefreshIntervalMs + ", " + "position=" + position + ")";
    }
}
