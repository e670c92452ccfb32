/*
 * Adds nothing to EpgProgramRow; its constructor passes all six values straight through.
 */
package unnamed;

/** A programme as the repository writes it to programme_entries. */
public final class EpgEntryEntity extends EpgProgramRow {
    public EpgEntryEntity(String ownerSourceId, String channelId, int position, String title, long startMs, long endMs) {
        super(ownerSourceId, channelId, position, title, startMs, endMs);
    }
}
