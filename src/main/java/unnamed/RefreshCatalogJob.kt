/*
 * Loads a program guide for one channel, first through the loader's own lookup and otherwise from
 * the page fetcher, and stores it if the job is still active. On a fetch failure, an error message
 * is set only while the job is active and the channel is the selected or pending one. Cancellation
 * is rethrown untouched.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.refreshCatalogJob(
    loader: ChannelRepository,
    catalogId: String,
    request: PlaylistChannel,
    pageFetcher: EpgLoader2,
    pageSpec: PlaylistLoadRequest,
    locale: String,
    session: IptvSource,
    settings: EpgInfo,
    channel: String,
    forceRefresh: Boolean,
) {
    // One converted time serves both the loader lookup and the fetch date and time.
    val fetchedAt = loader.clock.invoke().withZoneSameInstant(ChannelMappers.shanghaiZone)
    // A non-null loadEpg result skips the fetch entirely.
    val programGuide = loader.loadEpg(catalogId, request, fetchedAt) ?: try {
        pageFetcher.fetchEpg(
            request = pageSpec,
            channelId = locale,
            date = fetchedAt.toLocalDate(),
            time = fetchedAt,
        )
    } catch (error: CancellationException) {
        throw error
    } catch (error: Exception) {
        if (loader.isActive(this, session, settings)) {
            val selectedChannel = loader.state.selectedChannel
            val pendingChannel = loader.state.pendingPlaybackSelection?.channel
            // Both the source id and the channel id must match, so an error for another channel is
            // not shown.
            if (
                (selectedChannel?.playlistSourceId == catalogId && selectedChannel.id == channel) ||
                (pendingChannel?.playlistSourceId == catalogId && pendingChannel.id == channel)
            ) {
                loader.setState(
                    loader.state.copy(
                        epgErrorMessage = "\u8282\u76ee\u5355\u52a0\u8f7d\u5931\u8d25\uff1a" +
                            (error.message ?: error.javaClass.simpleName),
                    ),
                )
            }
        }
        // Returns after a failure, so nothing is stored or marked as refreshed.
        return
    }
    // Activity is checked again because the fetch may have outlasted the session.
    if (loader.isActive(this, session, settings)) {
        loader.storeEpg(catalogId, channel, programGuide)
        if (forceRefresh) {
            // A channel is marked refreshed only on forced runs, after its guide is stored.
            loader.markChannelRefreshed(request)
        }
    }
}
