/*
 * An action value holding one EpgType; SettingsModels.epgTypeItems creates one per radio row of
 * the source form's picker, and equality follows the type alone.
 */
package unnamed;

/** Writes the EPG type chosen in the source form's picker. */
public final class SetSourceEpgType implements Action {
    public final EpgType epgType;

    public SetSourceEpgType(EpgType epgType) {
        this.epgType = epgType;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SetSourceEpgType && java.util.Objects.equals(epgType, ((SetSourceEpgType) o).epgType);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(epgType);
    }
}
