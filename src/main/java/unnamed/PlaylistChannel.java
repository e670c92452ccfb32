/*
 * Holds one channel from a playlist: its main stream URL, optional metadata and guide data, and
 * alternative stream variants. resolveVariants turns the stored variants into the list the other
 * methods index into. That list is non-empty, renamed and sure to contain the main URL.
 * getSelectedVariantIndex and getSelectedVariant pick from it, withRequestHeaders rebuilds it with
 * merged headers and stores it through copy$default, and getGroups splits the group title.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class PlaylistChannel {
    public final String currentProgramTitle;
    public final ContainerType detectedPlaybackSourceType;
    public final String groupTitle;
    public final String id;
    /**
     * Only the full constructor and copy$default set this; the mask constructor always stores
     * false.
     */
    public final boolean isLikelyUhd;
    public final String logoUrl;
    public final ChannelOverride mediaInfo;
    public final String name;
    public final String nextProgramTitle;
    public final String playlistSourceId;
    public final String playlistSourceName;
    public final String playlistSourceUrl;
    public final String previewImageUrl;
    public final List programmes;
    /**
     * Preferred index into resolveVariants(), not into streamVariants. It counts only while the
     * variant there still has streamUrl.
     */
    public final Integer selectedVariantIndex;
    public final String sourceId;
    /**
     * Stored variants as given. When this is empty, resolveVariants falls back to one variant
     * built from streamUrl.
     */
    public final List streamVariants;
    public final String streamUrl;
    public final String tvgName;

    public PlaylistChannel(String id, String sourceId, String name, String streamUrl, String groupTitle, String logoUrl, String previewImageUrl, String currentProgramTitle, String nextProgramTitle, List programmes, String playlistSourceId, String playlistSourceName, String playlistSourceUrl, ContainerType detectedPlaybackSourceType, Integer selectedVariantIndex, List streamVariants, ChannelOverride mediaInfo, boolean isLikelyUhd, String tvgName) {
        // id, name, streamUrl, programmes and streamVariants are required; every other field may
        // be null.
        Objects.requireNonNull(id);
        Objects.requireNonNull(name);
        Objects.requireNonNull(streamUrl);
        Objects.requireNonNull(programmes);
        Objects.requireNonNull(streamVariants);
        this.id = id;
        this.sourceId = sourceId;
        this.name = name;
        this.streamUrl = streamUrl;
        this.groupTitle = groupTitle;
        this.logoUrl = logoUrl;
        this.previewImageUrl = previewImageUrl;
        this.currentProgramTitle = currentProgramTitle;
        this.nextProgramTitle = nextProgramTitle;
        this.programmes = programmes;
        this.playlistSourceId = playlistSourceId;
        this.playlistSourceName = playlistSourceName;
        this.playlistSourceUrl = playlistSourceUrl;
        this.detectedPlaybackSourceType = detectedPlaybackSourceType;
        this.selectedVariantIndex = selectedVariantIndex;
        this.streamVariants = streamVariants;
        this.mediaInfo = mediaInfo;
        this.isLikelyUhd = isLikelyUhd;
        this.tvgName = tvgName;
    }

    // Arguments whose bit is set in mask are replaced by their defaults.
    public PlaylistChannel(String id, String sourceId, String name, String streamUrl, String groupTitle, String logoUrl, String previewImageUrl, String currentProgramTitle, String nextProgramTitle, List programmes, String playlistSourceId, String playlistSourceName, String playlistSourceUrl, ContainerType detectedPlaybackSourceType, Integer selectedVariantIndex, List streamVariants, ChannelOverride mediaInfo, String tvgName, int mask) {
        // Only bits 64 to 262144 are read. id, sourceId, name, streamUrl, groupTitle and logoUrl
        // always pass through, and isLikelyUhd is always false. Defaults are null, except an empty
        // programme list for bit 512 and, for bit 32768, a one-element variant list built from
        // streamUrl.
        this(id, sourceId, name, streamUrl, groupTitle, logoUrl, (mask & 64) != 0 ? null : previewImageUrl, (mask & 128) != 0 ? null : currentProgramTitle, (mask & 256) != 0 ? null : nextProgramTitle, (mask & 512) != 0 ? EmptyArray.INSTANCE : programmes, (mask & 1024) != 0 ? null : playlistSourceId, (mask & 2048) != 0 ? null : playlistSourceName, (mask & 4096) != 0 ? null : playlistSourceUrl, (mask & 8192) != 0 ? null : detectedPlaybackSourceType, (mask & 16384) != 0 ? null : selectedVariantIndex, (32768 & mask) != 0 ? ArrayListFactory.listOf(new PlaylistVariant(streamUrl, "线路1", null, null, null, null, null, null, null, null, null, 2044)) : streamVariants, (65536 & mask) != 0 ? null : mediaInfo, false, (mask & 262144) != 0 ? null : tvgName);
    }

    /**
     * Copies channel, taking each field from channel when its mask bit is set and from the
     * argument when the bit is clear. The bits follow field order, from 1 for id to 262144 for
     * tvgName. name and groupTitle have no argument and are always kept. A cleared bit on a
     * required field with a null argument fails the constructor's null check.
     */
    public static PlaylistChannel copy$default(PlaylistChannel channel, String id, String sourceId, String streamUrl, String logoUrl, String previewImageUrl, String currentProgramTitle, String nextProgramTitle, List programmes, String playlistSourceId, String playlistSourceName, String playlistSourceUrl, ContainerType detectedPlaybackSourceType, Integer selectedVariantIndex, List streamVariants, ChannelOverride mediaInfo, boolean isLikelyUhd, String tvgName, int mask) {
        return new PlaylistChannel((mask & 1) != 0 ? channel.id : id, (mask & 2) != 0 ? channel.sourceId : sourceId, channel.name, (mask & 8) != 0 ? channel.streamUrl : streamUrl, channel.groupTitle, (mask & 32) != 0 ? channel.logoUrl : logoUrl, (mask & 64) != 0 ? channel.previewImageUrl : previewImageUrl, (mask & 128) != 0 ? channel.currentProgramTitle : currentProgramTitle, (mask & 256) != 0 ? channel.nextProgramTitle : nextProgramTitle, (mask & 512) != 0 ? channel.programmes : programmes, (mask & 1024) != 0 ? channel.playlistSourceId : playlistSourceId, (mask & 2048) != 0 ? channel.playlistSourceName : playlistSourceName, (mask & 4096) != 0 ? channel.playlistSourceUrl : playlistSourceUrl, (mask & 8192) != 0 ? channel.detectedPlaybackSourceType : detectedPlaybackSourceType, (mask & 16384) != 0 ? channel.selectedVariantIndex : selectedVariantIndex, (32768 & mask) != 0 ? channel.streamVariants : streamVariants, (mask & 65536) != 0 ? channel.mediaInfo : mediaInfo, (mask & 131072) != 0 ? channel.isLikelyUhd : isLikelyUhd, (mask & 262144) != 0 ? channel.tvgName : tvgName);
    }

    /**
     * Returns the variants callers index into. These are the stored ones, or one default built
     * from streamUrl when none are stored. Matching names are rewritten, and a default streamUrl
     * variant is put first when no variant has that URL. E.g. stored [A at url x, B at url y] with
     * streamUrl z gives [default z, A, B], so every stored index moves up by one.
     */
    public final ArrayList resolveVariants() {
        List variants = this.streamVariants;
        if (variants.isEmpty()) {
            variants = ArrayListFactory.listOf(new PlaylistVariant(this.streamUrl, "线路1", null, null, null, null, null, null, null, null, null, 2044));
        }
        ArrayList renamedVariants = new ArrayList(CollectionsKt.collectionSizeOrDefault(variants, 10));
        for (PlaylistVariant variant : (List<PlaylistVariant>) variants) {
            String variantName = variant.name;
            Regex regex = VariantNames.VARIANT_NAME_REGEX;
            Objects.requireNonNull(variantName);
            Objects.requireNonNull(regex);
            // The whole name must match the regex, not just part of it. A match rewrites the name
            // to the default variant name's prefix followed by capture group 1.
            Matcher matcher = regex.pattern.matcher(variantName);
            Objects.requireNonNull(matcher);
            RegexMatcher matchResult = !matcher.matches() ? null : new RegexMatcher(matcher, variantName);
            if (matchResult != null) {
                variantName = "线路" + ((MatchList) matchResult.getMatches()).get(1);
            }
            // A copy is made only when the name changed; untouched variants stay the same
            // instances.
            if (!variantName.equals(variant.name)) {
                variant = PlaylistVariant.copy(variant, null, variantName, null, null, null, null, null, 2045);
            }
            renamedVariants.add(variant);
        }
        // The list is returned as it is if any variant already points at streamUrl. Otherwise the
        // default is placed at index 0.
        if (!renamedVariants.isEmpty()) {
            int size = renamedVariants.size();
            int position = 0;
            while (position < size) {
                Object item = renamedVariants.get(position);
                position++;
                if (ObjectsUtil.areEqual(((PlaylistVariant) item).url, this.streamUrl)) {
                    return renamedVariants;
                }
            }
        }
        return ListUtils.plus(ArrayListFactory.listOf(new PlaylistVariant(this.streamUrl, "线路1", null, null, null, null, null, null, null, null, null, 2044)), renamedVariants);
    }

    /**
     * Splits groupTitle on semicolons, trims each part and drops empty ones; a null title gives an
     * empty list. E.g. " News; ;Sports " gives [News, Sports].
     */
    public final List getGroups() {
        List groups;
        String title = this.groupTitle;
        if (title != null) {
            Iterable parts = StringsKt.split(title, new char[]{';'}, false, 0);
            ArrayList trimmed = new ArrayList(CollectionsKt.collectionSizeOrDefault(parts, 10));
            for (String part : (Iterable<String>) parts) {
                trimmed.add(StringsKt.trim(part).toString());
            }
            ArrayList nonEmpty = new ArrayList();
            int size = trimmed.size();
            int position = 0;
            while (position < size) {
                Object item = trimmed.get(position);
                position++;
                if (((String) item).length() > 0) {
                    nonEmpty.add(item);
                }
            }
            groups = ListUtils.toList(nonEmpty);
        } else {
            groups = null;
        }
        return groups == null ? EmptyArray.INSTANCE : groups;
    }

    public final String getId() {
        return this.id;
    }

    public final ChannelOverride getMediaInfo() {
        return this.mediaInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaylistChannel)) {
            return false;
        }
        PlaylistChannel other = (PlaylistChannel) obj;
        // All nineteen fields take part, including isLikelyUhd and the programme and variant
        // lists; the source type is compared by identity.
        return ObjectsUtil.areEqual(this.id, other.id) && ObjectsUtil.areEqual(this.sourceId, other.sourceId) && ObjectsUtil.areEqual(this.name, other.name) && ObjectsUtil.areEqual(this.streamUrl, other.streamUrl) && ObjectsUtil.areEqual(this.groupTitle, other.groupTitle) && ObjectsUtil.areEqual(this.logoUrl, other.logoUrl) && ObjectsUtil.areEqual(this.previewImageUrl, other.previewImageUrl) && ObjectsUtil.areEqual(this.currentProgramTitle, other.currentProgramTitle) && ObjectsUtil.areEqual(this.nextProgramTitle, other.nextProgramTitle) && ObjectsUtil.areEqual(this.programmes, other.programmes) && ObjectsUtil.areEqual(this.playlistSourceId, other.playlistSourceId) && ObjectsUtil.areEqual(this.playlistSourceName, other.playlistSourceName) && ObjectsUtil.areEqual(this.playlistSourceUrl, other.playlistSourceUrl) && this.detectedPlaybackSourceType == other.detectedPlaybackSourceType && ObjectsUtil.areEqual(this.selectedVariantIndex, other.selectedVariantIndex) && ObjectsUtil.areEqual(this.streamVariants, other.streamVariants) && ObjectsUtil.areEqual(this.mediaInfo, other.mediaInfo) && this.isLikelyUhd == other.isLikelyUhd && ObjectsUtil.areEqual(this.tvgName, other.tvgName);
    }

    /**
     * The index from getSelectedVariantIndex always lies within resolveVariants(), which is never
     * empty.
     */
    public final PlaylistVariant getSelectedVariant() {
        return (PlaylistVariant) resolveVariants().get(getSelectedVariantIndex());
    }

    /**
     * A stored index is used only while the resolved variant there has streamUrl as its URL.
     * Otherwise the first variant with that URL wins, or 0 if none has it. E.g. stored index 1
     * over [default z, A, B] lands on A with url x rather than z, so the search returns 0.
     */
    public final int getSelectedVariantIndex() {
        String url = this.streamUrl;
        Integer index = this.selectedVariantIndex;
        if (index != null) {
            // getOrNull turns an out-of-range stored index into null, and a null variant then
            // fails the URL check.
            PlaylistVariant variant = (PlaylistVariant) ListUtils.getOrNull(index.intValue(), resolveVariants());
            if (!ObjectsUtil.areEqual(variant != null ? variant.url : null, url)) {
                index = null;
            }
            if (index != null) {
                return index.intValue();
            }
        }
        ArrayList variants = resolveVariants();
        int size = variants.size();
        // found counts the positions before the first matching URL and becomes -1 if the loop runs
        // off the end.
        int found = 0;
        int position = 0;
        while (true) {
            if (position >= size) {
                found = -1;
                break;
            }
            Object item = variants.get(position);
            position++;
            if (ObjectsUtil.areEqual(((PlaylistVariant) item).url, url)) {
                break;
            }
            found++;
        }
        Integer foundIndex = Integer.valueOf(found);
        if (found < 0) {
            foundIndex = null;
        }
        if (foundIndex != null) {
            return foundIndex.intValue();
        }
        return 0;
    }

    /**
     * Returns a copy whose resolved variants carry the extra headers merged under their own. With
     * no extra headers, the same instance comes back. The copy stores the resolved list, so a
     * default streamUrl variant added by resolveVariants becomes a stored variant.
     */
    public final PlaylistChannel withRequestHeaders(Map<String, String> extraHeaders) {
        if (extraHeaders.isEmpty()) {
            return this;
        }
        ArrayList variants = resolveVariants();
        ArrayList updatedVariants = new ArrayList(CollectionsKt.collectionSizeOrDefault(variants, 10));
        int size = variants.size();
        int position = 0;
        while (position < size) {
            Object item = variants.get(position);
            position++;
            PlaylistVariant variant = (PlaylistVariant) item;
            // Each variant's headers map is iterated directly, so it must not be null.
            Map<String, String> headers = variant.headers;
            Regex regex = VariantNames.VARIANT_NAME_REGEX;
            // Keys are merged case-insensitively; the variant's own headers win over the extra ones.
            LinkedHashMap merged = new LinkedHashMap();
            for (Map.Entry<String, String> entry : extraHeaders.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                Locale locale = Locale.US;
                // Keys are lowercased with Locale.US, so folding does not depend on the device
                // locale. Each pair keeps the spelling of the last entry put under that key.
                merged.put(StringFormat.toLowerCase(locale, key, locale), new Pair2(key, value));
            }
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                Locale locale = Locale.US;
                merged.put(StringFormat.toLowerCase(locale, key, locale), new Pair2(key, value));
            }
            Iterable pairs = merged.values();
            Objects.requireNonNull(pairs);
            // E.g. extra {User-Agent: a, Referer: r} with variant {user-agent: b} gives
            // {user-agent: b, Referer: r}. A replaced key keeps its first position in the map.
            LinkedHashMap headerMap = new LinkedHashMap();
            for (Pair2 pair : (Iterable<Pair2>) pairs) {
                Objects.requireNonNull(pair);
                headerMap.put(pair.first, pair.second);
            }
            updatedVariants.add(PlaylistVariant.copy(variant, null, null, headerMap, null, null, null, null, 2043));
        }
        // Mask 491519 sets every bit up to 262144 except 32768, so only streamVariants is
        // replaced.
        return copy$default(this, null, null, null, null, null, null, null, null, null, null, null, null, null, updatedVariants, null, false, null, 491519);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order as equals with factor 31. Nulls add 0 and isLikelyUhd
        // adds 1231 or 1237. id, name and streamUrl are hashed without null checks because the
        // constructor requires them.
        int idHash = this.id.hashCode() * 31;
        String sourceIdValue = this.sourceId;
        int streamUrlHash = StringFormat.hashStep(StringFormat.hashStep((idHash + (sourceIdValue == null ? 0 : sourceIdValue.hashCode())) * 31, 31, this.name), 31, this.streamUrl);
        String groupTitleValue = this.groupTitle;
        int groupTitleHash = (streamUrlHash + (groupTitleValue == null ? 0 : groupTitleValue.hashCode())) * 31;
        String logoUrlValue = this.logoUrl;
        int logoUrlHash = (groupTitleHash + (logoUrlValue == null ? 0 : logoUrlValue.hashCode())) * 31;
        String previewValue = this.previewImageUrl;
        int previewHash = (logoUrlHash + (previewValue == null ? 0 : previewValue.hashCode())) * 31;
        String currentValue = this.currentProgramTitle;
        int currentHash = (previewHash + (currentValue == null ? 0 : currentValue.hashCode())) * 31;
        String nextValue = this.nextProgramTitle;
        int programmesHash = TextHelpers.hashStep((currentHash + (nextValue == null ? 0 : nextValue.hashCode())) * 31, 31, this.programmes);
        String sourceIdOfPlaylist = this.playlistSourceId;
        int playlistIdHash = (programmesHash + (sourceIdOfPlaylist == null ? 0 : sourceIdOfPlaylist.hashCode())) * 31;
        String sourceNameOfPlaylist = this.playlistSourceName;
        int playlistNameHash = (playlistIdHash + (sourceNameOfPlaylist == null ? 0 : sourceNameOfPlaylist.hashCode())) * 31;
        String sourceUrlOfPlaylist = this.playlistSourceUrl;
        int playlistUrlHash = (playlistNameHash + (sourceUrlOfPlaylist == null ? 0 : sourceUrlOfPlaylist.hashCode())) * 31;
        ContainerType sourceType = this.detectedPlaybackSourceType;
        int sourceTypeHash = (playlistUrlHash + (sourceType == null ? 0 : sourceType.hashCode())) * 31;
        Integer variantIndex = this.selectedVariantIndex;
        int variantsHash = TextHelpers.hashStep((sourceTypeHash + (variantIndex == null ? 0 : variantIndex.hashCode())) * 31, 31, this.streamVariants);
        ChannelOverride mediaInfoValue = this.mediaInfo;
        int uhdHash = ((variantsHash + (mediaInfoValue == null ? 0 : mediaInfoValue.hashCode())) * 31 + (this.isLikelyUhd ? 1231 : 1237)) * 31;
        String tvgNameValue = this.tvgName;
        return uhdHash + (tvgNameValue != null ? tvgNameValue.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints every field as name=value in constructor order, closed by a parenthesis.
        StringBuilder builder = TextHelpers.startBuilder("PlaylistChannel(id=", this.id, ", sourceId=", this.sourceId, ", name=");
        TextHelpers.appendPair(builder, this.name, ", streamUrl=", this.streamUrl, ", groupTitle=");
        TextHelpers.appendPair(builder, this.groupTitle, ", logoUrl=", this.logoUrl, ", previewImageUrl=");
        TextHelpers.appendPair(builder, this.previewImageUrl, ", currentProgramTitle=", this.currentProgramTitle, ", nextProgramTitle=");
        builder.append(this.nextProgramTitle);
        builder.append(", programmes=");
        builder.append(this.programmes);
        builder.append(", playlistSourceId=");
        TextHelpers.appendPair(builder, this.playlistSourceId, ", playlistSourceName=", this.playlistSourceName, ", playlistSourceUrl=");
        return StringFormat.finish(builder.append(this.playlistSourceUrl).append(", detectedPlaybackSourceType=").append(this.detectedPlaybackSourceType)
                .append(", selectedVariantIndex=").append(this.selectedVariantIndex).append(", streamVariants=").append(this.streamVariants)
                .append(", mediaInfo=").append(this.mediaInfo).append(", isLikelyUhd=").append(this.isLikelyUhd).append(", tvgName="), this.tvgName, ")");
    }
}
