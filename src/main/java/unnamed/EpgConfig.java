/*
 * Immutable value of eight settings: id, name, URL, type, enabled flag, user agent, raw custom
 * headers and an auto-refresh interval in milliseconds. The constructor rejects null for every
 * reference field. equals and hashCode cover all eight fields. copy$default copies an instance and
 * lets only the URL and the enabled flag be replaced.
 */
package unnamed;

public final class EpgConfig {
    public final long autoRefreshIntervalMs;
    public final String customHeadersRaw;
    public final boolean enabled;
    public final String id;
    public final String name;
    public final String url;
    public final String userAgent;

    public final int hashCode() {
        // Combines id, name, url, type, enabled, userAgent and the headers in that order with 31
        // as the multiplier, over the same fields equals compares.
        int partial = StringFormat.hashStep(StringFormat.hashStep(this.id.hashCode() * 31, 31, this.name), 31, this.url);
        // 1231 and 1237 are what Boolean.hashCode gives for true and false.
        int combined = StringFormat.hashStep(StringFormat.hashStep(((this.type.hashCode() + partial) * 31 + (this.enabled ? 1231 : 1237)) * 31, 31, this.userAgent), 31, this.customHeadersRaw);
        long j = this.autoRefreshIntervalMs;
        // Folds the 64-bit interval into 32 bits as Long.hashCode does, by XOR of its high and low
        // halves.
        return combined + ((int) (j ^ (j >>> 32)));
    }

    public final EpgType type;

    public EpgConfig(String id, String name, String url, EpgType type, boolean enabled, String userAgent, String customHeadersRaw, long autoRefreshIntervalMs) {
        // Each getClass call throws NullPointerException on a null argument, so no reference field
        // is ever null.
        id.getClass();
        this.id = id;
        name.getClass();
        this.name = name;
        url.getClass();
        this.url = url;
        type.getClass();
        this.type = type;
        userAgent.getClass();
        this.userAgent = userAgent;
        customHeadersRaw.getClass();
        this.customHeadersRaw = customHeadersRaw;
        this.enabled = enabled;
        this.autoRefreshIntervalMs = autoRefreshIntervalMs;
    }

    /**
     * Only bits 4 and 16 of mask are read: a set bit keeps the source's url or enabled, a clear
     * bit takes the argument. Example: mask 16 with url "x" gives url "x" and the source's
     * enabled; mask 20 yields an equal copy.
     */
    public static EpgConfig copy$default(EpgConfig epgConfig, String url, boolean enabled, int mask) {
        String copiedId = epgConfig.id;
        String copiedName = epgConfig.name;
        String copiedUrl = (mask & 4) != 0 ? epgConfig.url : url;
        EpgType epgType = epgConfig.type;
        boolean copiedEnabled = (mask & 16) != 0 ? epgConfig.enabled : enabled;
        String copiedUserAgent = epgConfig.userAgent;
        String copiedHeaders = epgConfig.customHeadersRaw;
        long interval = epgConfig.autoRefreshIntervalMs;
        epgConfig.getClass();
        copiedId.getClass();
        copiedName.getClass();
        copiedUrl.getClass();
        epgType.getClass();
        copiedUserAgent.getClass();
        copiedHeaders.getClass();
        return new EpgConfig(copiedId, copiedName, copiedUrl, epgType, copiedEnabled, copiedUserAgent, copiedHeaders, interval);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof EpgConfig) {
                EpgConfig epgConfig = (EpgConfig) obj;
                // type is compared by identity, the other references through ObjectsUtil.equal,
                // and the primitives with ==.
                if (ObjectsUtil.equal(this.id, epgConfig.id) && ObjectsUtil.equal(this.name, epgConfig.name) && ObjectsUtil.equal(this.url, epgConfig.url) && this.type == epgConfig.type && this.enabled == epgConfig.enabled && ObjectsUtil.equal(this.userAgent, epgConfig.userAgent) && ObjectsUtil.equal(this.customHeadersRaw, epgConfig.customHeadersRaw) && this.autoRefreshIntervalMs == epgConfig.autoRefreshIntervalMs) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    public final String toString() {
        StringBuilder builder = OutlinedHelpers.concatToBuilder("DefaultEpgConfig(id=", this.id, ", name=", this.name, ", url=");
        builder.append(this.url);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(", enabled=");
        builder.append(this.enabled);
        builder.append(", userAgent=");
        builder.append(this.userAgent);
        builder.append(", customHeadersRaw=");
        builder.append(this.customHeadersRaw);
        builder.append(", autoRefreshIntervalMs=");
        builder.append(this.autoRefreshIntervalMs);
        builder.append(")");
        return builder.toString();
    }
}
