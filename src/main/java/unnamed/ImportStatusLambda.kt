/*
 * Produces an import status. Variant 0 only refreshes it. Any other variant derives it from the
 * current status and the source's runtime state, then passes it through applyRuntimeProgress.
 */
package unnamed

class ImportStatusLambda(private val owner: ImportStatusOwner, private val variant: Int) {

    suspend operator fun invoke(): Any? {
        val controller = owner.session.controller
        if (variant == 0) {
            return controller.refreshImportStatus()
        }
        val currentStatus = controller.importStatus
        // A DONE status is returned as-is, without consulting runtime state.
        if (currentStatus.state == StatusKind.DONE) {
            return currentStatus
        }
        // The source id falls back to the active source in settings. If both are null, the current
        // status is returned unchanged.
        val participantId = currentStatus.sourceId ?: controller.currentSettings().activeSourceId ?: return controller.importStatus
        // The status is read again here, and every copy below is built from this later value.
        val latestStatus = controller.importStatus
        val state = controller.sourceRuntime.states[participantId] ?: return latestStatus
        val newStatus = when {
            // Failure is checked first, so a failed scan wins even when parseState is COMPLETE. A
            // null errorMessage falls back to the default text.
            state.parseState == ParseState.FAILED || state.scanStatus == ScanStatus.FAILED ->
                latestStatus.copy(
                    state = StatusKind.FAILED,
                    message = state.errorMessage ?: "频道媒体信息识别失败。",
                    sourceId = participantId
                )
            state.parseState == ParseState.COMPLETE ->
                latestStatus.copy(
                    state = StatusKind.DONE,
                    message = "文件已导入，频道媒体信息识别完成。",
                    sourceId = participantId
                )
            state.parseState == ParseState.PARSING_EPG ->
                latestStatus.copy(
                    state = StatusKind.PROCESSING,
                    sourceId = participantId
                )
            state.parseState == ParseState.SCANNING_MEDIA ->
                latestStatus.copy(
                    state = StatusKind.PROCESSING,
                    message = "正在识别频道媒体信息 ${state.scannedCount} / ${state.totalCount}",
                    sourceId = participantId
                )
            // CACHING_PREVIEWS is reported as DONE with the same message as COMPLETE.
            state.parseState == ParseState.CACHING_PREVIEWS ->
                latestStatus.copy(
                    state = StatusKind.DONE,
                    message = "文件已导入，频道媒体信息识别完成。",
                    sourceId = participantId
                )
            else ->
                latestStatus.copy(
                    sourceId = participantId
                )
        }
        // The raw runtime state is passed along with the derived status.
        return applyRuntimeProgress(newStatus, state)
    }
}
