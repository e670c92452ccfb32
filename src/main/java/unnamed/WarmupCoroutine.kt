/*
 * Picks an action by number: 0 prepares the view model, 1 stops it, and any other value flips its
 * active state.
 */
package unnamed

internal suspend fun ActionDispatcher.warmup(number: Int) {
    val activity = viewModel
    when (number) {
        0 -> activity.prepare()
        1 -> {
            activity.stop(true)
            val videoPlayerActivity = nav
        }

        else -> {
            val flag = !activity.currentState().isActive
            activity.setActive(flag)
        }
    }
}
