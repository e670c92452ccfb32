package unnamed

// The name AppUtils2 gives a channel's key scope.

/** Channel keys are scoped by the playlist source the channel was imported from. */
val PlaylistChannel.epgId: String? get() = playlistSourceId
