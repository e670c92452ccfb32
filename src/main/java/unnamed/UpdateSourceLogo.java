/*
 * Wraps a logo template string as a source spec with value equality on that string.
 */
package unnamed;

public final class UpdateSourceLogo implements SourceSpec
{
    public final String logoTemplate;
    
    public UpdateSourceLogo(final String logoTemplate) {
        this.logoTemplate = logoTemplate;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UpdateSourceLogo)) {
            return false;
        }
        final UpdateSourceLogo updateSourceLogo = (UpdateSourceLogo)o;
        // Compares templates null-safely.
        return ObjectsUtil.equal(this.logoTemplate, updateSourceLogo.logoTemplate);
    }
    
    @Override
    public final int hashCode() {
        // hashCode needs a non-null logoTemplate and throws NullPointerException otherwise.
        return this.logoTemplate.hashCode();
    }
    
    @Override
    public final String toString() {
        // Prints, for example, UpdateSourceLogoTemplate(logoTemplate=x) for the template x.
        return StringFormat.concat("UpdateSourceLogoTemplate(logoTemplate=", this.logoTemplate, ")");
    }
}
