/*
 * Bundles everything needed to download a playlist or guide: its URLs, guide type, headers, user
 * agent, logo template and player backend. The fields are stored as given, and headers() derives
 * the map actually sent by folding the separate user agent into it. Equality and hashing use the
 * raw fields.
 */
package unnamed;

import java.util.Objects;

public final class PlaylistLoadRequest {
    public final String url;
    public final String epgUrl;
    public final EpgType epgType;
    public final java.util.Map headers;
    public final String userAgent;
    public final String logoTemplate;
    public final PlayerBackend playerBackend;

    public PlaylistLoadRequest(String url, String epgUrl, EpgType epgType, java.util.Map headers, String userAgent, String logoTemplate, PlayerBackend playerBackend) {
        this.url = url;
        this.epgUrl = epgUrl;
        this.epgType = epgType;
        this.headers = headers;
        this.userAgent = userAgent;
        this.logoTemplate = logoTemplate;
        this.playerBackend = playerBackend;
    }

    /**
     * The request headers: a non-blank user agent replaces every User-Agent header, whatever its
     * letter case, so exactly one is sent.
     */
    public java.util.Map headers() {
        // A null or blank user agent returns the stored map object itself, unchanged, even if it
        // holds its own User-Agent entry.
        if (userAgent == null || userAgent.trim().isEmpty()) {
            return headers;
        }
        // LinkedHashMap keeps the other headers in their original order and puts User-Agent last.
        java.util.LinkedHashMap result = new java.util.LinkedHashMap();
        for (Object item : headers.entrySet()) {
            java.util.Map.Entry entry = (java.util.Map.Entry) item;
            // Here headers must be non-null and every key a String, or the loop throws. Example:
            // {Accept: x, user-agent: A} with userAgent " B " gives {Accept: x, User-Agent: B}.
            if (!"User-Agent".equalsIgnoreCase((String) entry.getKey())) {
                result.put(entry.getKey(), entry.getValue());
            }
        }
        result.put("User-Agent", userAgent.trim());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaylistLoadRequest)) {
            return false;
        }
        PlaylistLoadRequest other = (PlaylistLoadRequest) obj;
        // Compares the stored headers and raw userAgent rather than headers(), so two requests
        // that send identical headers can still be unequal.
        return Objects.equals(url, other.url)
                && Objects.equals(epgUrl, other.epgUrl)
                && Objects.equals(epgType, other.epgType)
                && Objects.equals(headers, other.headers)
                && Objects.equals(userAgent, other.userAgent)
                && Objects.equals(logoTemplate, other.logoTemplate)
                && Objects.equals(playerBackend, other.playerBackend);
    }

    @Override
    public int hashCode() {
        return Objects.hash(url, epgUrl, epgType, headers, userAgent, logoTemplate, playerBackend);
    }

    @Override
    public String toString() {
        return "PlaylistLoadRequest(" + "url=" + url + ", " + "epgUrl=" + epgUrl + ", " + "epgType=" + epgType + ", " + "headers=" + headers + ", " + "userAgent=" + userAgent + ", " + "logoTemplate=" + logoTemplate + ", " + "playerBackend=" + playerBackend + ")";
    }
}
