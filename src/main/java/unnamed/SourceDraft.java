/*
 * Keeps the add-source form's values as an immutable draft: nine text fields, plus the source
 * kind, the EPG type and two switches. Each edit makes a new draft. with writes one text field,
 * chosen by the form input's name, and withOptions replaces the four option values. The nine-text
 * constructor resets the options to their defaults, so with puts the current options back after
 * writing the text.
 */
package unnamed;

import java.util.Objects;

/** The source form as the user is filling it in, field by field; every field starts empty. */
public final class SourceDraft {
    public final String playlistUrl;
    public final String displayName;
    public final String epgUrl;
    public final String headers;
    public final String logoTemplate;
    public final String userAgent;
    public final String xtreamServer;
    public final String xtreamUsername;
    public final String xtreamPassword;
    /** The kind of source the form adds: an M3U URL, an imported file or an Xtream server. */
    public final SourceKind type;
    public final EpgType epgType;
    /** Use the EPG the playlist names itself (the form's first switch). */
    public final boolean primaryOption;
    /** Refresh the source on its own (the form's second switch). */
    public final boolean secondaryOption;

    /**
     * Nine empty texts, which the next constructor turns into a REMOTE_URL source with XMLTV and
     * both switches on.
     */
    public SourceDraft() {
        this("", "", "", "", "", "", "", "", "");
    }

    public SourceDraft(String playlistUrl, String displayName, String epgUrl, String headers, String logoTemplate, String userAgent, String xtreamServer, String xtreamUsername, String xtreamPassword) {
        // Any draft built from just the nine texts gets these defaults, whatever options the draft
        // it came from had.
        this(playlistUrl, displayName, epgUrl, headers, logoTemplate, userAgent, xtreamServer, xtreamUsername, xtreamPassword, SourceKind.REMOTE_URL, EpgType.XMLTV, true, true);
    }

    public SourceDraft(String playlistUrl, String displayName, String epgUrl, String headers, String logoTemplate, String userAgent, String xtreamServer, String xtreamUsername, String xtreamPassword,
            SourceKind type, EpgType epgType, boolean primaryOption, boolean secondaryOption) {
        this.type = type;
        this.epgType = epgType;
        this.primaryOption = primaryOption;
        this.secondaryOption = secondaryOption;
        this.playlistUrl = playlistUrl;
        this.displayName = displayName;
        this.epgUrl = epgUrl;
        this.headers = headers;
        this.logoTemplate = logoTemplate;
        this.userAgent = userAgent;
        this.xtreamServer = xtreamServer;
        this.xtreamUsername = xtreamUsername;
        this.xtreamPassword = xtreamPassword;
    }

    /** A copy with the text in the field its form input names (EditPlaylistUrl, EditDisplayName, ...). */
    public SourceDraft with(String input, String text) {
        // withText alone would lose the options. An XTREAM_CODES draft edited with
        // EditXtreamServer comes back from withText as REMOTE_URL, and withOptions restores
        // XTREAM_CODES.
        return withText(input, text).withOptions(type, epgType, primaryOption, secondaryOption);
    }

    /** A copy with the form's kind, EPG type and switches; the text fields stay. */
    public SourceDraft withOptions(SourceKind type, EpgType epgType, boolean primaryOption, boolean secondaryOption) {
        return new SourceDraft(playlistUrl, displayName, epgUrl, headers, logoTemplate, userAgent, xtreamServer, xtreamUsername, xtreamPassword,
                type, epgType, primaryOption, secondaryOption);
    }

    private SourceDraft withText(String input, String text) {
        // A null input throws NullPointerException from the string switch. A name not listed
        // throws IllegalArgumentException, so the draft never changes silently.
        switch (input) {
            case "EditPlaylistUrl":
                return new SourceDraft(text, displayName, epgUrl, headers, logoTemplate, userAgent, xtreamServer, xtreamUsername, xtreamPassword);
            case "EditDisplayName":
                return new SourceDraft(playlistUrl, text, epgUrl, headers, logoTemplate, userAgent, xtreamServer, xtreamUsername, xtreamPassword);
            case "EditEpgUrl":
                return new SourceDraft(playlistUrl, displayName, text, headers, logoTemplate, userAgent, xtreamServer, xtreamUsername, xtreamPassword);
            case "EditHeaders":
                return new SourceDraft(playlistUrl, displayName, epgUrl, text, logoTemplate, userAgent, xtreamServer, xtreamUsername, xtreamPassword);
            case "EditLogoTemplate":
                return new SourceDraft(playlistUrl, displayName, epgUrl, headers, text, userAgent, xtreamServer, xtreamUsername, xtreamPassword);
            case "EditUserAgent":
                return new SourceDraft(playlistUrl, displayName, epgUrl, headers, logoTemplate, text, xtreamServer, xtreamUsername, xtreamPassword);
            case "EditXtreamServer":
                return new SourceDraft(playlistUrl, displayName, epgUrl, headers, logoTemplate, userAgent, text, xtreamUsername, xtreamPassword);
            case "EditXtreamUsername":
                return new SourceDraft(playlistUrl, displayName, epgUrl, headers, logoTemplate, userAgent, xtreamServer, text, xtreamPassword);
            case "EditXtreamPassword":
                return new SourceDraft(playlistUrl, displayName, epgUrl, headers, logoTemplate, userAgent, xtreamServer, xtreamUsername, text);
            default:
                throw new IllegalArgumentException("Unknown source form input " + input);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SourceDraft)) {
            return false;
        }
        SourceDraft other = (SourceDraft) obj;
        // All thirteen fields take part: strings through Objects.equals, enums and booleans by ==.
        return Objects.equals(playlistUrl, other.playlistUrl)
                && Objects.equals(displayName, other.displayName)
                && Objects.equals(epgUrl, other.epgUrl)
                && Objects.equals(headers, other.headers)
                && Objects.equals(logoTemplate, other.logoTemplate)
                && Objects.equals(userAgent, other.userAgent)
                && Objects.equals(xtreamServer, other.xtreamServer)
                && Objects.equals(xtreamUsername, other.xtreamUsername)
                && Objects.equals(xtreamPassword, other.xtreamPassword)
                && type == other.type && epgType == other.epgType
                && primaryOption == other.primaryOption && secondaryOption == other.secondaryOption;
    }

    @Override
    public int hashCode() {
        // Hashes the same thirteen fields, matching equals.
        return Objects.hash(playlistUrl, displayName, epgUrl, headers, logoTemplate, userAgent, xtreamServer, xtreamUsername, xtreamPassword, type, epgType, primaryOption, secondaryOption);
    }

    @Override
    public String toString() {
        return "SourceDraft(" + "playlistUrl=" + playlistUrl + ", " + "displayName=" + displayName + ", " + "epgUrl=" + epgUrl + ", " + "headers=" + headers + ", " + "logoTemplate=" + logoTemplate + ", " + "userAgent=" + userAgent + ", " + "xtreamServer=" + xtreamServer + ", " + "xtreamUsername=" + xtreamUsername + ", " + "xtreamPassword=" + xtreamPassword + ", type=" + type + ", epgType=" + epgType + ", primaryOption=" + primaryOption + ", secondaryOption=" + secondaryOption + ")";
    }
}
