// Stand-in for Room's TableInfo foreign-key column mapping (ForeignKeyWithSequence), as the renamed build calls it.
package unnamed;

public final class ForeignKeyMapping implements Comparable<ForeignKeyMapping> {
    public final int id;
    public final int sequence;
    public final String fromColumn;
    public final String toColumn;

    public ForeignKeyMapping(int id, int sequence, String fromColumn, String toColumn) {
        this.id = id;
        this.sequence = sequence;
        this.fromColumn = fromColumn;
        this.toColumn = toColumn;
    }

    /** Orders by key id, then by place within the key. */
    @Override
    public int compareTo(ForeignKeyMapping other) {
        int byId = Integer.compare(id, other.id);
        return byId != 0 ? byId : Integer.compare(sequence, other.sequence);
    }
}
