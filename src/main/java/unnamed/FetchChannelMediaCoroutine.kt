/*
 * Loads a channel's playlist through the task's loader, building the request from the channel
 * config and failing if its headers don't parse.
 */
package unnamed

suspend fun fetchChannelMedia(scope: ChannelLoadTask): Any? {
    val loader = scope.loader as PlaylistLoader
    val c = scope.channel as ChannelConfig
    return loader.load(
        PlaylistLoadRequest(
            c.url,
            c.url,
            c.streamType,
            parseHeaders(c.headers).getOrThrow(),
            c.name.trim(),
            "",
            PlayerBackend.EXOPLAYER,
        ),
    )
}
