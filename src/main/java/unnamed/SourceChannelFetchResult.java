/*
 * Immutable result of fetching a source's channels, with value-based equality.
 */
package unnamed;

import java.util.List;

public final class SourceChannelFetchResult {
    public final List channels;
    public final String embeddedEpgUrl;
    /**
     * Tells whether embeddedEpgUrl should be applied, as opposed to a null URL meaning "clear".
     */
    public final boolean updatesEmbeddedEpgUrl;

    public SourceChannelFetchResult(String embeddedEpgUrl, List channels, boolean updatesEmbeddedEpgUrl) {
        // channels must be non-null, and a null throws NullPointerException here. embeddedEpgUrl
        // may be null.
        channels.getClass();
        this.channels = channels;
        this.embeddedEpgUrl = embeddedEpgUrl;
        this.updatesEmbeddedEpgUrl = updatesEmbeddedEpgUrl;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SourceChannelFetchResult) {
                SourceChannelFetchResult sourceChannelFetchResult = (SourceChannelFetchResult) obj;
                if (ObjectsUtil.areEqual(this.channels, sourceChannelFetchResult.channels) && ObjectsUtil.areEqual(this.embeddedEpgUrl, sourceChannelFetchResult.embeddedEpgUrl) && this.updatesEmbeddedEpgUrl == sourceChannelFetchResult.updatesEmbeddedEpgUrl) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.channels.hashCode() * 31;
        String str = this.embeddedEpgUrl;
        // A null URL hashes as 0. 1231 and 1237 are the values Boolean.hashCode uses for true and
        // false.
        return ((hashCode + (str == null ? 0 : str.hashCode())) * 31) + (this.updatesEmbeddedEpgUrl ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "SourceChannelFetchResult(channels=" + this.channels + ", embeddedEpgUrl=" + this.embeddedEpgUrl + ", updatesEmbeddedEpgUrl=" + this.updatesEmbeddedEpgUrl + ")";
    }

    /**
     * Result with no embedded EPG URL and no request to update it.
     */
    public SourceChannelFetchResult(List list) {
        this(null, list, false);
    }
}
