/*
 * A suspend function object that runs one settings save inside a coroutine, choosing its branch by
 * kind and reaching the repository through the dispatcher's viewModel.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The job ActionDispatcher launches for a settings save; kind is the number it pairs with the
 * action (0 SaveDefaultEpgConfig, 1 DeleteDefaultEpgConfig, 2 SaveSource). Saving a source imports
 * its channels off the main thread and shows the outcome.
 */
class SettingsActionJob(
    private val dispatcher: ActionDispatcher,
    private val action: Action,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = dispatcher.viewModel
        // Any kind other than 0 or 1 takes the source branch; every branch casts action, so a
        // mismatched pair throws ClassCastException.
        when (kind) {
            0 -> repository.saveDefaultEpgConfig((action as SaveDefaultEpgConfig).id)
            1 -> repository.deleteDefaultEpgConfig((action as DeleteDefaultEpgConfig).id)
            else -> {
                // Only the draft save runs on Dispatchers.IO; withContext resumes in the caller's
                // context, so showMessage and openSection run back there.
                val result = withContext(Dispatchers.IO) { repository.saveSourceDraft() }
                dispatcher.showMessage(result, false)
                // A failed save shows its message but stays on the form.
                if (result.succeeded) {
                    repository.openSection(SectionKind.SOURCE_MANAGEMENT)
                }
            }
        }
    }
}
