/*
 * Immutable value holding what a user enters for a playlist source: playlist and guide URLs, the
 * guide type, refresh and embedded-guide flags, request options, and an optional server URL,
 * username and password with a masked flag. Equality and hashing cover all thirteen fields, so two
 * inputs are equal only when every field matches, and toString lists every field in declaration
 * order.
 */
package unnamed;

public final class LocalSourceInput {
    public final String name;
    public final String m3uUrl;
    public final String epgUrl;
    public final EpgType epgType;
    public final boolean autoRefreshConfig;
    public final String userAgent;
    public final String logoTemplate;
    public final String customHeadersRaw;
    public final boolean useEmbeddedEpg;
    public final String xtreamServerUrl;
    public final String xtreamUsername;
    public final String xtreamPassword;
    /**
     * A boxed Boolean has three states: true, false or null; equals treats null as its own value,
     * and hashCode gives it 0.
     */
    public final Boolean xtreamPasswordMasked;

    public LocalSourceInput(String name, String m3uUrl, String epgUrl, EpgType epgType, boolean autoRefreshConfig, String userAgent, String logoTemplate, String customHeadersRaw, boolean useEmbeddedEpg, String xtreamServerUrl, String xtreamUsername, String xtreamPassword, Boolean xtreamPasswordMasked) {
        // Only name, m3uUrl, epgType, userAgent, logoTemplate and customHeadersRaw are required,
        // and each of these calls throws NullPointerException on null; the guide URL and the
        // server fields may be null.
        name.getClass();
        m3uUrl.getClass();
        epgType.getClass();
        userAgent.getClass();
        logoTemplate.getClass();
        customHeadersRaw.getClass();
        this.name = name;
        this.m3uUrl = m3uUrl;
        this.epgUrl = epgUrl;
        this.epgType = epgType;
        this.autoRefreshConfig = autoRefreshConfig;
        this.userAgent = userAgent;
        this.logoTemplate = logoTemplate;
        this.customHeadersRaw = customHeadersRaw;
        this.useEmbeddedEpg = useEmbeddedEpg;
        this.xtreamServerUrl = xtreamServerUrl;
        this.xtreamUsername = xtreamUsername;
        this.xtreamPassword = xtreamPassword;
        this.xtreamPasswordMasked = xtreamPasswordMasked;
    }

    public final boolean equals(Object obj) {
        LocalSourceInput other;
        // The same reference gives true at once; otherwise the fields are compared in declaration
        // order, and the first difference returns false.
        if (this != obj) {
            if (!(obj instanceof LocalSourceInput)) {
                return false;
            }
            other = (LocalSourceInput) obj;
            if (!ObjectsUtil.areEqual(this.name, other.name)) {
                return false;
            }
            if (!ObjectsUtil.areEqual(this.m3uUrl, other.m3uUrl)) {
                return false;
            }
            if (!ObjectsUtil.areEqual(this.epgUrl, other.epgUrl)) {
                return false;
            }
            // Enum constants are singletons, so comparing references is enough.
            if (this.epgType != other.epgType) {
                return false;
            }
            if (this.autoRefreshConfig != other.autoRefreshConfig) {
                return false;
            }
            if (!ObjectsUtil.areEqual(this.userAgent, other.userAgent)) {
                return false;
            }
            if (!ObjectsUtil.areEqual(this.logoTemplate, other.logoTemplate)) {
                return false;
            }
            if (!ObjectsUtil.areEqual(this.customHeadersRaw, other.customHeadersRaw)) {
                return false;
            }
            if (this.useEmbeddedEpg != other.useEmbeddedEpg) {
                return false;
            }
            if (!ObjectsUtil.areEqual(this.xtreamServerUrl, other.xtreamServerUrl)) {
                return false;
            }
            if (!ObjectsUtil.areEqual(this.xtreamUsername, other.xtreamUsername)) {
                return false;
            }
            if (!ObjectsUtil.areEqual(this.xtreamPassword, other.xtreamPassword)) {
                return false;
            }
            if (!ObjectsUtil.areEqual(this.xtreamPasswordMasked, other.xtreamPasswordMasked)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // Folds the fields in declaration order with a multiplier of 31; each nullable field adds
        // 0 when it is null.
        int hashCode = StringFormat.addHash(this.name.hashCode() * 31, 31, this.m3uUrl);
        int hashCode2 = (hashCode + (this.epgUrl == null ? 0 : this.epgUrl.hashCode())) * 31;
        // Booleans add 1231 for true and 1237 for false, the same values Boolean.hashCode uses, so
        // equal inputs always hash alike.
        int hashCode3 = (StringFormat.addHash(StringFormat.addHash(StringFormat.addHash(((this.epgType.hashCode() + hashCode2) * 31 + (this.autoRefreshConfig ? 1231 : 1237)) * 31, 31, this.userAgent), 31, this.logoTemplate), 31, this.customHeadersRaw) + (this.useEmbeddedEpg ? 1231 : 1237)) * 31;
        int hashCode4 = (hashCode3 + (this.xtreamServerUrl == null ? 0 : this.xtreamServerUrl.hashCode())) * 31;
        hashCode4 = (hashCode4 + (this.xtreamUsername == null ? 0 : this.xtreamUsername.hashCode())) * 31;
        hashCode4 = (hashCode4 + (this.xtreamPassword == null ? 0 : this.xtreamPassword.hashCode())) * 31;
        // The last field is added without a further multiply; overflow just wraps around, which
        // does no harm to a hash.
        return hashCode4 + (this.xtreamPasswordMasked == null ? 0 : this.xtreamPasswordMasked.hashCode());
    }

    public final String toString() {
        StringBuilder t = RendererCapabilities.startBuilder("LocalSourceWebSourceInput(name=", this.name, ", m3uUrl=", this.m3uUrl, ", epgUrl=");
        // StringBuilder.append prints a null field as "null".
        t.append(this.epgUrl);
        t.append(", epgType=");
        t.append(this.epgType);
        t.append(", autoRefreshConfig=");
        t.append(this.autoRefreshConfig);
        t.append(", userAgent=");
        t.append(this.userAgent);
        t.append(", logoTemplate=");
        RendererCapabilities.appendPair(t, this.logoTemplate, ", customHeadersRaw=", this.customHeadersRaw, ", useEmbeddedEpg=");
        t.append(this.useEmbeddedEpg);
        t.append(", xtreamServerUrl=");
        t.append(this.xtreamServerUrl);
        t.append(", xtreamUsername=");
        RendererCapabilities.appendPair(t, this.xtreamUsername, ", xtreamPassword=", this.xtreamPassword, ", xtreamPasswordMasked=");
        t.append(this.xtreamPasswordMasked);
        t.append(")");
        return t.toString();
    }
}
