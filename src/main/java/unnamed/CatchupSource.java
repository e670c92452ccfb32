/*
 * An immutable catch-up setting: the raw template text, a mode, an optional day count, a template
 * type and a replace value. equals, hashCode and toString treat it field by field as a plain
 * value.
 */
package unnamed;

import java.util.Objects;

public final class CatchupSource {
    public final String rawValue;
    public final String mode;
    /**
     * A boxed Integer, so a missing day count stays distinct from 0 under equals.
     */
    public final Integer catchupDays;
    /**
     * May be null, and Objects.equals compares the enum constant by identity.
     */
    public final CatchupTemplateType templateType;
    public final String replace;

    public CatchupSource(String rawValue, String mode, Integer catchupDays, CatchupTemplateType templateType, String replace) {
        this.rawValue = rawValue;
        this.mode = mode;
        this.catchupDays = catchupDays;
        this.templateType = templateType;
        this.replace = replace;
    }

    @Override
    public boolean equals(Object obj) {
        // The identity check comes first; after that, all five fields must match, and a null
        // matches only null.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CatchupSource)) {
            return false;
        }
        CatchupSource other = (CatchupSource) obj;
        return Objects.equals(rawValue, other.rawValue)
                && Objects.equals(mode, other.mode)
                && Objects.equals(catchupDays, other.catchupDays)
                && Objects.equals(templateType, other.templateType)
                && Objects.equals(replace, other.replace);
    }

    @Override
    public int hashCode() {
        return Objects.hash(rawValue, mode, catchupDays, templateType, replace);
    }

    @Override
    public String toString() {
        return "CatchupSource(" + "rawValue=" + rawValue + ", " + "mode=" + mode + ", " + "catchupDays=" + catchupDays + ", " + "templateType=" + templateType + ", " + "replace=" + replace + ")";
    }
}
