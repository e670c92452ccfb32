/*
 * Holds the title, detail, optional section title and rows of a settings panel as a value with
 * field-by-field equality. The rows list is stored as passed, not copied.
 */
package unnamed;

import java.util.List;

public final class SettingsPanelModel
{
    public final String title;
    public final String detail;
    public final String sectionTitle;
    public final List rows;
    
    /**
     * title, detail and rows must be non-null. sectionTitle is not checked here, and equals
     * compares it null-safely, so an instance whose sectionTitle is null can be compared.
     */
    public SettingsPanelModel(final String s, final String s2, final String s3, final List list) {
        s.getClass();
        s2.getClass();
        list.getClass();
        this.title = s;
        this.detail = s2;
        this.sectionTitle = s3;
        this.rows = list;
    }
    
    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof SettingsPanelModel && ObjectsUtil.equal(this.title, ((SettingsPanelModel)o).title) && ObjectsUtil.equal(this.detail, ((SettingsPanelModel)o).detail) && ObjectsUtil.equal(this.sectionTitle, ((SettingsPanelModel)o).sectionTitle) && ObjectsUtil.equal(this.rows, ((SettingsPanelModel)o).rows));
    }
    
    @Override
    public final int hashCode() {
        // Starts from title's hash times 31, folds in detail and then sectionTitle through
        // StringFormat.hashStep, and adds the rows hash last; title, detail and rows are non-null
        // by construction.
        return this.rows.hashCode() + StringFormat.hashStep(StringFormat.hashStep(this.title.hashCode() * 31, 31, this.detail), 31, this.sectionTitle);
    }
    
    @Override
    public final String toString() {
        final String title = this.title;
        final String detail = this.detail;
        final String sectionTitle = this.sectionTitle;
        final List rows = this.rows;
        // The result reads like SettingsPanelModel(title=A, detail=B, sectionTitle=null, rows=[]);
        // a null sectionTitle prints as null.
        final StringBuilder n = OutlinedHelpers.concatToBuilder("SettingsPanelModel(title=", title, ", detail=", detail, ", sectionTitle=");
        n.append(sectionTitle);
        n.append(", rows=");
        n.append(rows);
        n.append(")");
        return n.toString();
    }
}
