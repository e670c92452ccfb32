/*
 * Performs one of three SQLite actions on the SqliteConnection passed to invoke, chosen by
 * operation. 0 writes mediaInfoJson for one playlist_channels row, 1 deletes one
 * channel_playback_progress row, and any other value reads at most one such row into a
 * PlaybackProgressRecord. Each branch prepares its own statement, binds the three stored strings,
 * steps it and closes it in a finally block. The statement is therefore released even when binding
 * or reading throws.
 */
package unnamed;

public final class PlaylistDatabaseOperation implements ActionCallback {
    /**
     * Only 0 and 1 are matched explicitly. Every other value, negative ones included, selects the
     * read.
     */
    public final int operation;
    public final String channelId;
    public final String contentKey;
    public final String sourceId;

    // For the media info update, sourceId carries the JSON, channelId the owner source id and contentKey the channel id.
    public PlaylistDatabaseOperation(int operation, String sourceId, String channelId, String contentKey) {
        this.operation = operation;
        this.sourceId = sourceId;
        this.channelId = channelId;
        this.contentKey = contentKey;
    }

    @Override // unnamed.ActionCallback
    public final Object invoke(Object obj) {
        switch (this.operation) {
            case 0: {
                // The argument must be a SqliteConnection, or the cast fails with
                // ClassCastException.
                SqliteConnection connection = (SqliteConnection) obj;
                connection.getClass();
                SqliteStatement statement = connection.prepare("UPDATE playlist_channels SET mediaInfoJson = ? WHERE ownerSourceId = ? AND id = ?");
                try {
                    String mediaInfoJson = this.sourceId;
                    // A null JSON is bound as SQL NULL, clearing the column. The two id parameters
                    // are bound with bindString and have no null branch.
                    if (mediaInfoJson == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindString(1, mediaInfoJson);
                    }
                    statement.bindString(2, this.channelId);
                    statement.bindString(3, this.contentKey);
                    // The value of step is not read, and UnitValue.INSTANCE is returned whether or
                    // not a row matched.
                    statement.step();
                } finally {
                    statement.close();
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                SqliteConnection connection = (SqliteConnection) obj;
                connection.getClass();
                SqliteStatement statement = connection.prepare("DELETE FROM channel_playback_progress WHERE sourceId = ? AND channelId = ? AND contentKey = ?");
                try {
                    // Binding order here is sourceId, channelId, contentKey, unlike the update
                    // branch, where the fields carry other values.
                    statement.bindString(1, this.sourceId);
                    statement.bindString(2, this.channelId);
                    statement.bindString(3, this.contentKey);
                    statement.step();
                } finally {
                    statement.close();
                }
                return UnitValue.INSTANCE;
            }
            default: {
                SqliteConnection connection = (SqliteConnection) obj;
                connection.getClass();
                // LIMIT 1 means only the first matching row, if any, becomes a record.
                SqliteStatement statement = connection.prepare("SELECT * FROM channel_playback_progress WHERE sourceId = ? AND channelId = ? AND contentKey = ? LIMIT 1");
                Object record = null;
                try {
                    statement.bindString(1, this.sourceId);
                    statement.bindString(2, this.channelId);
                    statement.bindString(3, this.contentKey);
                    // Column positions are looked up by name on the prepared statement before
                    // step, since SELECT * leaves their order to the table.
                    int sourceIdIndex = SharedUtils.getColumnIndex(statement, "sourceId");
                    int channelIdIndex = SharedUtils.getColumnIndex(statement, "channelId");
                    int contentKeyIndex = SharedUtils.getColumnIndex(statement, "contentKey");
                    int positionMsIndex = SharedUtils.getColumnIndex(statement, "positionMs");
                    int durationMsIndex = SharedUtils.getColumnIndex(statement, "durationMs");
                    int updatedAtEpochMsIndex = SharedUtils.getColumnIndex(statement, "updatedAtEpochMs");
                    int positionEpochMsIndex = SharedUtils.getColumnIndex(statement, "positionEpochMs");
                    Long positionEpochMs = null;
                    // When step finds no row, record stays null and invoke returns null, as for a
                    // key that was never saved.
                    if (statement.step()) {
                        String rowSourceId = statement.getText(sourceIdIndex);
                        String rowChannelId = statement.getText(channelIdIndex);
                        String rowContentKey = statement.getText(contentKeyIndex);
                        long positionMs = statement.getLong(positionMsIndex);
                        long durationMs = statement.getLong(durationMsIndex);
                        long updatedAtEpochMs = statement.getLong(updatedAtEpochMsIndex);
                        // Only positionEpochMs is checked for SQL NULL and kept as a nullable
                        // Long. The other columns are read directly as text or long.
                        if (!statement.isNull(positionEpochMsIndex)) {
                            positionEpochMs = Long.valueOf(statement.getLong(positionEpochMsIndex));
                        }
                        record = new PlaybackProgressRecord(rowSourceId, rowChannelId, rowContentKey, positionMs,
                                durationMs, updatedAtEpochMs, positionEpochMs);
                    }
                } finally {
                    statement.close();
                }
                return record;
            }
        }
    }
}
