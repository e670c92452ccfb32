/*
 * A request value naming the config for the default EPG form; equality and hash follow only that
 * config, so requests with equal configs are interchangeable.
 */
package unnamed;

/** Fills the default EPG config form from a config. */
public final class LoadEpgConfigIntoForm implements SourceSpec {
    public final EpgConfig config;

    public LoadEpgConfigIntoForm(EpgConfig config) {
        this.config = config;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LoadEpgConfigIntoForm && java.util.Objects.equals(config, ((LoadEpgConfigIntoForm) o).config);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(config);
    }
}
