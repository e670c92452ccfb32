/*
 * Converts playlist channels to and from their persisted form, derives stream summaries, lookup
 * keys and per-variant copies, and folds a source's runtime state into its import status. All
 * methods are static, and the only shared state is the time-zone constant set once in the static
 * initializer. toStored and fromStored mirror each other field by field, so a field added to one
 * direction must also be added to the other or it is lost on a save and load. withStream takes the
 * container type from the variant's manifest type first, then from a stored detection, then from
 * inspecting the URL.
 */
package unnamed;

import java.time.ZoneId;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;

/** Utilities and mappers for channels and sources. */
public abstract class ChannelMappers {
    /**
     * Set once in the static initializer to the Asia/Shanghai zone and never reassigned, so every
     * caller shares the same ZoneId.
     */
    public static final ZoneId shanghaiZone;

    /**
     * Returns the key of the first source whose capability scan is running, or null.
     */
    public static final String findScanningKey(PlaybackState state) {
        // Walks the map in its own iteration order, so when several sources are scanning, the key
        // returned depends on that order; an empty map gives null.
        Iterator<Map.Entry<String, PersistedSourceRuntimeState>> it = state.sourceRuntimeStateById.entrySet().iterator();
        Map.Entry<String, PersistedSourceRuntimeState> entry;
        while (true) {
            if (it.hasNext()) {
                entry = it.next();
                if (entry.getValue().capabilityScanState == ScanStatus.SCANNING) {
                    break;
                }
            } else {
                // Clearing entry when the iterator runs out lets the null check after the loop
                // tell a match apart from reaching the end.
                entry = null;
                break;
            }
        }
        if (entry != null) {
            return entry.getKey();
        }
        return null;
    }

    public static final void checkKind(PlaylistChannel playlistChannel) {
        playlistChannel.getClass();  // null check
        // Only the four lowest ordinals of the kind pass silently; any other ordinal reaches the
        // unreachable assertion.
        int ordinal = Bits.kindOf(playlistChannel).ordinal();
        if (ordinal != 0 && ordinal != 1 && ordinal != 2 && ordinal != 3) {
            Assertions.unreachable();
        }
    }

    /**
     * Convert channel into summary.
     */
    public static final StreamSource toSummary(PlaylistChannel playlistChannel) {
        // A null playlist source id becomes an empty string, so the summary always carries a
        // non-null source id; the stream URL, id and name pass through unchanged.
        return new StreamSource(
                playlistChannel.playlistSourceId != null ? playlistChannel.playlistSourceId : "",
                playlistChannel.streamUrl,
                playlistChannel.id,
                playlistChannel.name
        );
    }

    /**
     * Convert a channel to persisted channel.
     */
    public static final ChannelModel toStored(PlaylistChannel channel) {
        // Convert video variants for persistence
        ArrayList variants = channel.resolveVariants();
        // The Kotlin helper returns the list's own size for a collection, so the new list is
        // pre-sized to the variant count; 10 applies only to non-collection iterables.
        ArrayList storedVariants = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(variants, 10));
        int size = variants.size();
        int index = 0;
        while (index < size) {
            Object item = variants.get(index);
            index++;
            PlaylistVariant variant = (PlaylistVariant) item;
            // Copies the eleven variant fields in the same order that fromStored reads them back,
            // so both lists must be changed together.
            storedVariants.add(new PersistedStreamVariant(
                    variant.url,
                    variant.name,
                    variant.headers,
                    variant.subtitles,
                    variant.manifestType,
                    variant.drmConfiguration,
                    variant.configurationError,
                    variant.detectedPlaybackSourceType,
                    variant.preferredPlaybackBackend,
                    variant.capability,
                    variant.catchupSource
            ));
        }
        // The stored model receives the freshly converted variant list rather than the channel's
        // own variants; the other seventeen values are carried across as they are.
        return new ChannelModel(
                channel.id,
                channel.sourceId,
                channel.name,
                channel.streamUrl,
                channel.groupTitle,
                channel.logoUrl,
                channel.previewImageUrl,
                channel.currentProgramTitle,
                channel.nextProgramTitle,
                channel.programmes,
                channel.playlistSourceId,
                channel.playlistSourceName,
                channel.playlistSourceUrl,
                channel.detectedPlaybackSourceType,
                channel.selectedVariantIndex,
                storedVariants,
                channel.mediaInfo,
                channel.tvgName
        );
    }

    /**
     * Revive a persisted channel to channel.
     */
    public static final PlaylistChannel fromStored(ChannelModel sourceEntry) {
        Iterable storedVariants = sourceEntry.streamVariants;
        ArrayList variants = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(storedVariants, 10));
        // Unchecked cast: every element of streamVariants must be a PersistedStreamVariant, or
        // this loop throws ClassCastException.
        for (PersistedStreamVariant persistedStreamVariant : (Iterable<PersistedStreamVariant>) storedVariants) {
            variants.add(new PlaylistVariant(
                    persistedStreamVariant.url,
                    persistedStreamVariant.name,
                    persistedStreamVariant.headers,
                    persistedStreamVariant.subtitles,
                    persistedStreamVariant.manifestType,
                    persistedStreamVariant.drmConfiguration,
                    persistedStreamVariant.configurationError,
                    persistedStreamVariant.detectedPlaybackSourceType,
                    persistedStreamVariant.preferredPlaybackBackend,
                    persistedStreamVariant.capability,
                    persistedStreamVariant.catchupSource
            ));
        }
        // The eighteen field values follow the same order toStored writes them, so a channel
        // converted there and back keeps the same values.
        return new PlaylistChannel(
                sourceEntry.id,
                sourceEntry.sourceId,
                sourceEntry.name,
                sourceEntry.streamUrl,
                sourceEntry.groupTitle,
                sourceEntry.logoUrl,
                sourceEntry.previewImageUrl,
                sourceEntry.currentProgramTitle,
                sourceEntry.nextProgramTitle,
                sourceEntry.programmes,
                sourceEntry.playlistSourceId,
                sourceEntry.playlistSourceName,
                sourceEntry.playlistSourceUrl,
                sourceEntry.detectedPlaybackSourceType,
                sourceEntry.selectedVariantIndex,
                variants,
                sourceEntry.mediaInfo,
                sourceEntry.tvgName,
                131072
        );
    }

    /** Clone channel with a different stream URL */
    public static final PlaylistChannel withStream(PlaylistChannel playlistChannel, PlaylistVariant variant, int variantIndex) {
        String streamUrl = variant.url;
        ManifestType manifestType = variant.manifestType;
        ContainerType playbackSourceType;
        // An explicit manifest type wins: its first three ordinals map to HLS, DASH and
        // progressive, and any further ordinal hits the unreachable assertion and returns null.
        if (manifestType != null) {
            switch (manifestType.ordinal()) {
                case 0:
                    playbackSourceType = ContainerType.HLS;
                    break;

                case 1:
                    playbackSourceType = ContainerType.DASH;
                    break;

                case 2:
                    playbackSourceType = ContainerType.PROGRESSIVE;
                    break;

                default:
                    Assertions.unreachable();
                    return null;
            }
        } else {
            // Without a manifest type, a container type detected earlier is reused, and the URL is
            // inspected only when that is also null.
            playbackSourceType = variant.detectedPlaybackSourceType;
            if (playbackSourceType == null) {
                playbackSourceType = StreamTypeResolver.detect(streamUrl);
            }
        }
        // Builds the copy from the new stream URL, the container type chosen above and the given
        // variant index.
        return PlaylistChannel.copy$default(playlistChannel,
                null, null, streamUrl, null, null, null, null, null, null, null, null,
                playbackSourceType,
                variantIndex,
                null, null, false, null,
                499703
        );
    }

    /**
     * Reset the import stage to idle.
     */
    public static final PersistedSourceRuntimeState resetState(PersistedSourceRuntimeState state) {
        // The only concrete value passed is ParseState.IDLE for the import stage; everything else
        // is left to the copy helper.
        return PersistedSourceRuntimeState.copy$default(state,
                null, 0, null, null, 0, 0, null, null, null, null, null, null, 0, 0, 0, 0, null, null,
                ParseState.IDLE,
                null, null, 0, 0, 0, 0, null,
                1835007
        );
    }

    /**
     * Builds a lookup key from the playlist source id, channel id and stream URL, with a null
     * fourth part; unlike toSummary, a null playlist source id is passed through as null.
     */
    public static SourceKey toKey(PlaylistChannel playlistChannel) {
        playlistChannel.getClass();  // null check
        return new SourceKey(playlistChannel.playlistSourceId, playlistChannel.id, playlistChannel.streamUrl, null);
    }

    public static final String encodeUrl(String value) {
        try {
            // UTF-8 form encoding turns spaces into '+', so each '+' is rewritten as %20, while a
            // literal plus was already encoded as %2B; for example "a b+c" becomes "a%20b%2Bc".
            String valueOf = URLEncoder.encode(value, "UTF-8");
            valueOf.getClass(); //null check
            return StringsKt.replace(valueOf, "+", "%20", false);
        } catch (Throwable thrown) {
            // Any failure, including the checked UnsupportedEncodingException, propagates
            // unchanged and is not wrapped.
            throw rethrow(thrown);
        }
    }

    public static final ImportStatus withProgress(ImportStatus importStatus, PersistedSourceRuntimeState persistedSourceRuntimeState) {
        importStatus.getClass();  // null check
        // The four capability-scan counters are copied straight from the runtime state into the
        // status.
        int totalChannels = persistedSourceRuntimeState.capabilityTotalChannelCount;
        int scannedChannels = persistedSourceRuntimeState.capabilityScannedChannelCount;
        int successfulChannels = persistedSourceRuntimeState.capabilitySuccessfulChannelCount;
        int failedChannels = persistedSourceRuntimeState.capabilityFailedChannelCount;
        ParseState parseState = persistedSourceRuntimeState.importStage;
        // A CACHING_PREVIEWS stage is reported as COMPLETE, and so is a null stage; every other
        // stage passes through unchanged.
        if (parseState == ParseState.CACHING_PREVIEWS) {
            parseState = null;
        }
        return ImportStatus.copy(importStatus, null, null, null, totalChannels, scannedChannels, successfulChannels, failedChannels, parseState != null ? parseState : ParseState.COMPLETE, persistedSourceRuntimeState.epgImportState, persistedSourceRuntimeState.epgImportMessage, 7);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates as it is; the
        // RuntimeException return type only lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }

    static {
        // The zone is resolved once, when the class is initialized, and shared from then on.
        ZoneId zoneId = ZoneId.of("Asia/Shanghai");
        zoneId.getClass();  // null check
        shanghaiZone = zoneId;
    }
}
