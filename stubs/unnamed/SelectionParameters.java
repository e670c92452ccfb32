// Stand-in for Media3's TrackSelectionParameters, as the renamed build calls it: the values of a
// SelectionParametersBuilder, and applyTo, which puts them on the served Media3 parameters.
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SelectionParameters {
    public final int maxVideoWidth;
    public final int maxVideoHeight;
    public final int maxVideoFrameRate;
    public final int maxVideoBitrate;
    public final int maxAudioBitrate;
    public final int maxAudioChannelCount;
    public final boolean allowVideoMixedMimeTypes;
    public final boolean allowAudioMixedMimeTypes;
    public final ImmutableList preferredTextLanguages;
    public final ImmutableList preferredAudioLanguages;
    public final ImmutableList preferredVideoRoles;
    public final ImmutableList preferredAudioRoles;
    public final ImmutableList preferredTextRoles;
    public final int viewportWidth;
    public final int viewportHeight;
    public final ImmutableList preferredVideoMimeTypes;
    public final SelectionOverride selectionOverride;
    public final ImmutableList preferredLanguages;
    public final boolean adaptiveSelectionEnabled;
    public final ImmutableList preferredAudioMimeTypes;
    public final int selectionFlags;
    public final Map overrides;
    public final Set disabledTrackTypes;

    public SelectionParameters(SelectionParametersBuilder builder) {
        this.maxVideoWidth = builder.maxVideoWidth;
        this.maxVideoHeight = builder.maxVideoHeight;
        this.maxVideoFrameRate = builder.maxVideoFrameRate;
        this.maxVideoBitrate = builder.maxVideoBitrate;
        this.maxAudioBitrate = builder.maxAudioBitrate;
        this.maxAudioChannelCount = builder.maxAudioChannelCount;
        this.allowVideoMixedMimeTypes = builder.allowVideoMixedMimeTypes;
        this.allowAudioMixedMimeTypes = builder.allowAudioMixedMimeTypes;
        this.preferredTextLanguages = orEmpty(builder.preferredTextLanguages);
        this.preferredAudioLanguages = orEmpty(builder.preferredAudioLanguages);
        this.preferredVideoRoles = orEmpty(builder.preferredVideoRoles);
        this.preferredAudioRoles = orEmpty(builder.preferredAudioRoles);
        this.preferredTextRoles = orEmpty(builder.preferredTextRoles);
        this.viewportWidth = builder.viewportWidth;
        this.viewportHeight = builder.viewportHeight;
        this.preferredVideoMimeTypes = orEmpty(builder.preferredVideoMimeTypes);
        this.selectionOverride = builder.selectionOverride == null ? SelectionOverride.DEFAULT : builder.selectionOverride;
        this.preferredLanguages = orEmpty(builder.preferredLanguages);
        this.adaptiveSelectionEnabled = builder.adaptiveSelectionEnabled;
        this.preferredAudioMimeTypes = orEmpty(builder.preferredAudioMimeTypes);
        this.selectionFlags = builder.selectionFlags;
        this.overrides = builder.overrides == null ? Collections.emptyMap()
                : Collections.unmodifiableMap(new HashMap(builder.overrides));
        this.disabledTrackTypes = builder.disabledTrackTypes == null ? Collections.emptySet()
                : Collections.unmodifiableSet(new HashSet(builder.disabledTrackTypes));
    }

    public static ImmutableList orEmpty(ImmutableList list) {
        return list == null ? ImmutableList.copyOf(Collections.emptyList()) : list;
    }

    /** These parameters on top of the player's current Media3 parameters. */
    public androidx.media3.common.TrackSelectionParameters applyTo(androidx.media3.common.TrackSelectionParameters current) {
        // Unlike Media3's own parameters, several values held here never reach the result: the
        // mixed MIME type flags, roles, preferred MIME types, the adaptive flag, selection flags
        // and selectionOverride. The viewport orientation flag is always true, and clearOverrides
        // drops every override the current parameters had.
        androidx.media3.common.TrackSelectionParameters.Builder builder = current.buildUpon()
                .setMaxVideoSize(maxVideoWidth, maxVideoHeight)
                .setMaxVideoFrameRate(maxVideoFrameRate)
                .setMaxVideoBitrate(maxVideoBitrate)
                .setMaxAudioBitrate(maxAudioBitrate)
                .setMaxAudioChannelCount(maxAudioChannelCount)
                .setViewportSize(viewportWidth, viewportHeight, true)
                .clearOverrides();
        // An empty list leaves the current preferred audio languages as they were;
        // preferredLanguages serves only as the text fallback below.
        if (!preferredAudioLanguages.isEmpty()) {
            builder.setPreferredAudioLanguages((String[]) preferredAudioLanguages.toArray(new String[0]));
        }
        if (!preferredTextLanguages.isEmpty()) {
            builder.setPreferredTextLanguages((String[]) preferredTextLanguages.toArray(new String[0]));
        } else if (!preferredLanguages.isEmpty()) {
            builder.setPreferredTextLanguages((String[]) preferredLanguages.toArray(new String[0]));
        }
        // Every track type from 0 to 6 is set, so a type disabled before is enabled again unless
        // it is listed.
        for (int type = 0; type <= 6; type++) {
            builder.setTrackTypeDisabled(type, disabledTrackTypes.contains(type));
        }
        for (Object value : overrides.values()) {
            IndexedTrackSelection selection = (IndexedTrackSelection) value;
            builder.addOverride(new androidx.media3.common.TrackSelectionOverride(
                    selection.trackGroup.mediaGroup, (List<Integer>) selection.tracks));
        }
        return builder.build();
    }
}
