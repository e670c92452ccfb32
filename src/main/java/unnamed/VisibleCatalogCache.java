/*
 * An immutable value snapshot of the channel catalog made of eight collections, with equals,
 * hashCode and toString covering all of them. Equality compares each collection by its own equals,
 * so separately built snapshots with equal contents are equal. The hash combines the same
 * collections, which keeps it consistent with equals. The constructor stores the collections as
 * passed, without copying them.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class VisibleCatalogCache {
    public final Map allChannelsById;
    public final List allVisibleChannels;
    public final Set availableSourceIds;
    public final List favoriteChannels;
    public final List favoriteChannelIds;
    public final List hiddenChannels;
    public final List hiddenChannelIds;
    public final Map sourceCatalogs;

    public VisibleCatalogCache(Set availableSourceIds, Map allChannelsById, List allVisibleChannels, List favoriteChannels, List favoriteChannelIds, List hiddenChannels, List hiddenChannelIds, Map sourceCatalogs) {
        this.availableSourceIds = availableSourceIds;
        this.allChannelsById = allChannelsById;
        this.allVisibleChannels = allVisibleChannels;
        this.favoriteChannels = favoriteChannels;
        this.favoriteChannelIds = favoriteChannelIds;
        this.hiddenChannels = hiddenChannels;
        this.hiddenChannelIds = hiddenChannelIds;
        this.sourceCatalogs = sourceCatalogs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VisibleCatalogCache)) {
            return false;
        }
        VisibleCatalogCache that = (VisibleCatalogCache) other;
        // Fields are compared in the constructor's parameter order, and the check stops at the
        // first mismatch.
        return this.availableSourceIds.equals(that.availableSourceIds) && this.allChannelsById.equals(that.allChannelsById) && this.allVisibleChannels.equals(that.allVisibleChannels) && this.favoriteChannels.equals(that.favoriteChannels) && this.favoriteChannelIds.equals(that.favoriteChannelIds) && this.hiddenChannels.equals(that.hiddenChannels) && this.hiddenChannelIds.equals(that.hiddenChannelIds) && this.sourceCatalogs.equals(that.sourceCatalogs);
    }

    @Override
    public final int hashCode() {
        // The hash starts from the source-id set hash times 31, then folds in the channel map and
        // each list through the HashCodes helpers with factor 31. The source catalogs map hash is
        // added last without multiplying.
        int hash = HashCodes.hashList(HashCodes.hashList(HashCodes.hashList(HashCodes.hashList(HashCodes.hashList(HashCodes.hashMap(this.allChannelsById, this.availableSourceIds.hashCode() * 31, 31), 31, this.allVisibleChannels), 31, this.favoriteChannels), 31, this.favoriteChannelIds), 31, this.hiddenChannels), 31, this.hiddenChannelIds);
        return this.sourceCatalogs.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // Every collection is printed in full, so the text grows with catalog size.
        return "VisibleCatalogCache(availableSourceIds=" + this.availableSourceIds + ", allChannelsById=" + this.allChannelsById + ", allVisibleChannels=" + this.allVisibleChannels + ", favoriteChannels=" + this.favoriteChannels + ", favoriteChannelIds=" + this.favoriteChannelIds + ", hiddenChannels=" + this.hiddenChannels + ", hiddenChannelIds=" + this.hiddenChannelIds + ", sourceCatalogs=" + this.sourceCatalogs + ")";
    }
}
