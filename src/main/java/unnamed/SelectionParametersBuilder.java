/*
 * Mutable builder for SelectionParameters. The no-arg constructor starts every limit at
 * Integer.MAX_VALUE, turns both mixed-MIME flags and adaptive selection on, and leaves every
 * preference list empty. copyFrom loads all fields from existing parameters, the chainable setters
 * change them, and build hands the builder itself to the SelectionParameters constructor.
 * Overrides map a TrackGroup to an IndexedTrackSelection, and addOverride keeps at most one
 * override per track type.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

public class SelectionParametersBuilder {
    public int maxVideoWidth;
    public int maxVideoHeight;
    public int maxVideoFrameRate;
    public int maxVideoBitrate;
    public int maxAudioBitrate;
    public int maxAudioChannelCount;
    public boolean allowVideoMixedMimeTypes;
    public boolean allowAudioMixedMimeTypes;
    public ImmutableList preferredTextLanguages;
    public ImmutableList preferredAudioLanguages;
    public ImmutableList preferredVideoRoles;
    public ImmutableList preferredAudioRoles;
    public ImmutableList preferredTextRoles;
    public int viewportWidth;
    public int viewportHeight;
    public ImmutableList preferredVideoMimeTypes;
    public SelectionOverride selectionOverride;
    public ImmutableList preferredLanguages;
    public boolean adaptiveSelectionEnabled;
    public ImmutableList preferredAudioMimeTypes;
    public int selectionFlags;
    public HashMap overrides;
    public HashSet disabledTrackTypes;

    public SelectionParametersBuilder() {
        this.maxVideoWidth = Integer.MAX_VALUE;
        this.maxVideoHeight = Integer.MAX_VALUE;
        this.maxVideoFrameRate = Integer.MAX_VALUE;
        this.maxVideoBitrate = Integer.MAX_VALUE;
        this.maxAudioBitrate = Integer.MAX_VALUE;
        this.maxAudioChannelCount = Integer.MAX_VALUE;
        this.allowVideoMixedMimeTypes = true;
        this.allowAudioMixedMimeTypes = true;
        Object emptyIterator = ImmutableList.EMPTY_ITERATOR;
        EmptyList empty = EmptyList.INSTANCE;
        this.preferredTextLanguages = empty;
        this.preferredAudioLanguages = empty;
        this.preferredVideoRoles = empty;
        this.preferredAudioRoles = empty;
        this.preferredTextRoles = empty;
        this.viewportWidth = Integer.MAX_VALUE;
        this.viewportHeight = Integer.MAX_VALUE;
        this.preferredVideoMimeTypes = empty;
        this.selectionOverride = SelectionOverride.DEFAULT;
        this.preferredLanguages = empty;
        this.adaptiveSelectionEnabled = true;
        this.preferredAudioMimeTypes = empty;
        this.selectionFlags = 0;
        this.overrides = new HashMap();
        this.disabledTrackTypes = new HashSet();
    }

    public SelectionParameters build() {
        return new SelectionParameters(this);
    }

    /**
     * Removing through the values iterator deletes the whole map entry. Example: with overrides
     * for a type-1 group and a type-2 group, clearing type 1 leaves only the type-2 one.
     */
    public SelectionParametersBuilder clearOverridesOfType(int n) {
        Iterator iterator = this.overrides.values().iterator();
        while (iterator.hasNext()) {
            if (((IndexedTrackSelection) iterator.next()).trackGroup.type == n) {
                iterator.remove();
            }
        }
        return this;
    }

    /**
     * The lists are assigned by reference, but disabledTrackTypes and overrides are copied into
     * new collections. Later builder edits therefore do not change the source's set or map.
     */
    public final void copyFrom(SelectionParameters parameters) {
        this.maxVideoWidth = parameters.maxVideoWidth;
        this.maxVideoHeight = parameters.maxVideoHeight;
        this.maxVideoFrameRate = parameters.maxVideoFrameRate;
        this.maxVideoBitrate = parameters.maxVideoBitrate;
        this.maxAudioBitrate = parameters.maxAudioBitrate;
        this.maxAudioChannelCount = parameters.maxAudioChannelCount;
        this.allowVideoMixedMimeTypes = parameters.allowVideoMixedMimeTypes;
        this.allowAudioMixedMimeTypes = parameters.allowAudioMixedMimeTypes;
        this.preferredAudioLanguages = parameters.preferredAudioLanguages;
        this.preferredTextLanguages = parameters.preferredTextLanguages;
        this.preferredVideoRoles = parameters.preferredVideoRoles;
        this.preferredAudioRoles = parameters.preferredAudioRoles;
        this.preferredTextRoles = parameters.preferredTextRoles;
        this.viewportWidth = parameters.viewportWidth;
        this.viewportHeight = parameters.viewportHeight;
        this.preferredVideoMimeTypes = parameters.preferredVideoMimeTypes;
        this.selectionOverride = parameters.selectionOverride;
        this.preferredLanguages = parameters.preferredLanguages;
        this.adaptiveSelectionEnabled = parameters.adaptiveSelectionEnabled;
        this.preferredAudioMimeTypes = parameters.preferredAudioMimeTypes;
        this.selectionFlags = parameters.selectionFlags;
        this.disabledTrackTypes = new HashSet(parameters.disabledTrackTypes);
        this.overrides = new HashMap(parameters.overrides);
    }

    public SelectionParametersBuilder disableSelectionOverrides() {
        // Replaces the whole selectionFlags value with -3 rather than combining bits.
        this.selectionFlags = -3;
        return this;
    }

    /**
     * Any override for a group of the same type, including one for this group, is removed first;
     * then this one is stored under its group.
     */
    public SelectionParametersBuilder addOverride(IndexedTrackSelection indexedTrackSelection) {
        TrackGroup trackGroup = indexedTrackSelection.trackGroup;
        this.clearOverridesOfType(trackGroup.type);
        this.overrides.put(trackGroup, indexedTrackSelection);
        return this;
    }

    public SelectionParametersBuilder clearPreferredLanguages() {
        // Same as setPreferredLanguages with no arguments, so it also turns adaptive selection
        // off.
        return this.setPreferredLanguages(new String[0]);
    }

    /**
     * Each language is normalized by BundleKeys.normalizeLanguage, and a null entry throws
     * NullPointerException from getClass. Setting languages, even an empty list, also turns
     * adaptiveSelectionEnabled off.
     */
    public SelectionParametersBuilder setPreferredLanguages(String ... languages) {
        ImmutableListBuilder builder = ImmutableList.builder();
        for (String string : languages) {
            string.getClass();
            builder.add(BundleKeys.normalizeLanguage(string));
        }
        this.preferredLanguages = builder.build();
        this.adaptiveSelectionEnabled = false;
        return this;
    }

    public SelectionParametersBuilder disableAdaptiveSelection() {
        this.adaptiveSelectionEnabled = false;
        return this;
    }

    /**
     * The int is boxed into the set. Disabling a type twice keeps one entry, and enabling a type
     * that is not in the set does nothing.
     */
    public SelectionParametersBuilder setTrackTypeDisabled(int n, boolean bl) {
        HashSet hashSet = this.disabledTrackTypes;
        if (bl) {
            hashSet.add(n);
            return this;
        }
        hashSet.remove(n);
        return this;
    }

    /**
     * Leaves every field at its Java default: limits 0, flags false, lists and collections null.
     * Call copyFrom before clearOverridesOfType, addOverride or setTrackTypeDisabled, because
     * those methods use the collections.
     */
    public SelectionParametersBuilder(int n) {
    }
}
