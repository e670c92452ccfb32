/*
 * Database action that writes a new stream URL and selected variant index into the
 * playlist_channels row matching both owner source id and channel id, then returns the count of
 * changed rows. The update statement is closed in finally, and the changes() statement is closed
 * on both its success and failure paths.
 */
package unnamed;

public final class PlaylistChannelUrlUpdate implements ActionCallback {
    public final String streamUrl;
    public final int selectedVariantIndex;
    public final String ownerSourceId;
    public final String channelId;

    public PlaylistChannelUrlUpdate(int selectedVariantIndex, String streamUrl, String ownerSourceId, String channelId) {
        this.streamUrl = streamUrl;
        this.selectedVariantIndex = selectedVariantIndex;
        this.ownerSourceId = ownerSourceId;
        this.channelId = channelId;
    }

    @Override // unnamed.ActionCallback
    public final Object invoke(Object _connection) {
        SqliteConnection connection = (SqliteConnection) _connection;
        connection.getClass();
        // Placeholders are bound 1-based, in the order they appear in the SQL.
        SqliteStatement statement = connection.prepare("UPDATE playlist_channels SET streamUrl = ?, selectedVariantIndex = ? WHERE ownerSourceId = ? AND id = ?");
        try {
            statement.bindText(1, streamUrl);
            statement.bindLong(2, selectedVariantIndex);
            statement.bindText(3, ownerSourceId);
            statement.bindText(4, channelId);
            statement.step();
            // SQLite changes() reports rows touched by the just-finished UPDATE on this
            // connection, so 0 means no channel matched.
            SqliteStatement changesStatement = connection.prepare("SELECT changes()");
            int changes;
            try {
                changesStatement.step();
                changes = (int) changesStatement.getLong(0);
            } catch (Throwable e) {
                PlaylistUtils.closeResource(changesStatement, e);
                throw e;
            }
            PlaylistUtils.closeResource(changesStatement, null);
            return changes;
        } finally {
            statement.close();
        }
    }
}
