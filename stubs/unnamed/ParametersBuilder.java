// Stand-in for Media3's DefaultTrackSelector.Parameters.Builder, as the player control view's track
// menus call it: a copy of the parameters whose overrides and disabled types are changed.
package unnamed;

public final class ParametersBuilder extends SelectionParametersBuilder {
    public ParametersBuilder(DefaultTrackSelectorParameters parameters) {
        super();
        copyFrom(parameters);
    }

    /** Drops the overrides of one track type, so the selector chooses that type again. */
    public ParametersBuilder setRendererType(int trackType) {
        clearOverridesOfType(trackType);
        return this;
    }

    /**
     * In Media3 the first argument of setRendererDisabled is a renderer index and disables that
     * one renderer; here it is taken as a track type and disables selection of every track of that
     * type.
     */
    public ParametersBuilder setRendererDisabled(int trackType, boolean disabled) {
        setTrackTypeDisabled(trackType, disabled);
        return this;
    }

    public ParametersBuilder clearVideoOverrides() {
        clearOverridesOfType(2);
        return this;
    }

    public ParametersBuilder clearAudioOverrides() {
        clearOverridesOfType(1);
        return this;
    }

    public ParametersBuilder clearTextOverrides() {
        clearOverridesOfType(3);
        return this;
    }

    @Override
    public DefaultTrackSelectorParameters build() {
        return new DefaultTrackSelectorParameters(this);
    }
}
