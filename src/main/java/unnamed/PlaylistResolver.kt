/*
 * Finds a programme guide for a playlist source and matches it against the source's channels.
 * resolve takes a preloaded guide result, or fetches one through fetchTimed. It runs
 * ChannelGuideMatcher over the guide map and the two channel lists, and packs the merged channels,
 * match count and error text into a ProgrammeGuideRefreshResult. resolveWithFallback calls resolve
 * with the source's guide first. It retries with the fallback provider's guide only when that pass
 * failed or matched nothing, and combines both errors when the retry also fails. fetchTimed
 * reports STARTED and COMPLETED events around the fetch, with the elapsed time measured by the
 * clock.
 */
package unnamed

class PlaylistResolver(
    private val failureClassifier: MediaComponentFactory = MediaComponentFactory(27),
    private val clock: MediaComponentFactory = MediaComponentFactory(26),
    private val reporter: MultiFunction = MultiFunction(10),
) {
    suspend fun resolveWithFallback(
        source: PlaylistSource,
        primary: List<Channel>,
        secondary: ArrayList<epg_channel>,
        epg: EpgInfo,
        fallback: GlobalEpgProvider?,
    ): ProgrammeGuideRefreshResult {
        val defaultMode = EpgMode.DEFAULT
        // In default mode the global guide is loaded up front and used as this source's guide.
        val initial = if (epg.mode == defaultMode && fallback != null) fallback.load() else null
        val result = resolve(source, primary, secondary, epg, initial)
        // A pass is accepted only with no error and either an empty channel list or at least one
        // match; for example, 10 channels, no error and 0 matches is not accepted.
        if (result.primaryError == null && (primary.isEmpty() || result.matchedChannelCount > 0)) return result
        // In default mode the fallback guide was already used for the first pass, so there is no
        // second attempt.
        if (epg.mode == defaultMode) {
            return result.takeUnless { it.primaryError == null }
                ?: ProgrammeGuideRefreshResult.withErrorMessage(
                    result,
                    "节目单未匹配到有效频道",
                )
        }
        if (fallback == null) {
            return result.takeUnless { it.primaryError == null }
                ?: ProgrammeGuideRefreshResult.withErrorMessage(
                    result,
                    "节目单未匹配到有效频道",
                )
        }
        // The second pass uses the fallback's own EPG settings and passes its loaded result as the
        // preload, so resolve fetches only if that result is null.
        val fallbackResult = resolve(
            source = source,
            channels = primary,
            secondaryChannels = secondary,
            epg = fallback.epg,
            preloadResult = fallback.load(),
        )
        if (fallbackResult.primaryError == null && (primary.isEmpty() || fallbackResult.matchedChannelCount > 0)) {
            return fallbackResult
        }
        val primaryError = result.primaryError
        val fallbackError = fallbackResult.primaryError
        // When both passes fail with the same text, it is reported once instead of being repeated
        // in the combined message.
        if (primaryError != null && primaryError == fallbackError) {
            return ProgrammeGuideRefreshResult.withErrorMessage(fallbackResult, primaryError)
        }
        // Each side with no error text failed only because nothing matched, so the fixed no-match
        // text fills its slot.
        return ProgrammeGuideRefreshResult.withErrorMessage(
            fallbackResult,
            "源节目单加载失败：${primaryError ?: "未匹配到有效频道"}；全局节目单候补失败：${fallbackError ?: "未匹配到有效频道"}",
        )
    }

    suspend fun resolve(
        source: PlaylistSource,
        channels: List<Channel>,
        secondaryChannels: List<epg_channel>,
        epg: EpgInfo,
        preloadResult: Results<Map<*, *>>?,
    ): ProgrammeGuideRefreshResult {
        // A blank URL skips fetching and matching and returns the channels unchanged with 0
        // matches, so resolveWithFallback accepts it only when the channel list is empty.
        if (epg.url.isBlank()) {
            return ProgrammeGuideRefreshResult(
                channels = channels,
                attempted = false,
                primaryError = null,
                matchedChannelCount = 0,
                invalidInput = epg.mode,
            )
        }
        // A preloaded result takes precedence, so no fetch happens and no fetch events are
        // reported.
        val guideResult = preloadResult ?: fetchTimed(source, channels, epg)
        // A failed value becomes an empty guide, so matching still runs and returns its merged
        // channels while the error is recorded separately.
        val preloaded = guideResult.value.takeUnless { it is FailedResult } as Map<*, *>?
        val guide = preloaded ?: emptyMap<Any, Any>()
        val matcher = ChannelGuideMatcher(secondaryChannels, channels, guide)
        // Small lists are matched inline, larger ones on the background dispatcher.
        val shouldUseBulkMatcher = channels.size < 512 && secondaryChannels.size < 512
        val merged = if (shouldUseBulkMatcher) {
            matcher.invoke()
        } else {
            kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Default) { matcher.invoke() }
        }
        // The error text is the exception's message or, when that is null, its simple class name.
        return ProgrammeGuideRefreshResult(
            channels = merged.channels,
            attempted = true,
            primaryError = guideResult.exceptionOrNull()
                ?.let { throwable -> throwable.message ?: throwable.javaClass.simpleName },
            matchedChannelCount = merged.matchedCount,
            invalidInput = epg.mode,
        )
    }

    suspend fun fetchTimed(
        source: PlaylistSource,
        channels: List<Channel>,
        epg: EpgInfo,
    ): Results<Map<*, *>> {
        val reporter = reporter
        val clock = clock
        // The elapsed time reported later is the difference between two clock readings in whatever
        // unit the clock returns.
        val start = clock.invoke().toLong()
        reporter.apply(
            GuideFetchEvent(
                GuideFetchPhase.STARTED,
                source.id,
                channels.size,
                null,
                null,
                null,
            ),
        )
        val result = VariantMapper.catching {
            failureClassifier.fetch(source, epg)
        }
        val duration = clock.invoke().toLong() - start
        // The guide size is filled in only when the fetch succeeded, and the exception class name
        // only when it failed.
        reporter.apply(
            GuideFetchEvent(
                GuideFetchPhase.COMPLETED,
                source.id,
                channels.size,
                (result.value.takeUnless { it is FailedResult } as Map<*, *>?)?.size,
                duration,
                result.exceptionOrNull()?.javaClass?.simpleName,
            ),
        )
        return result
    }
}
