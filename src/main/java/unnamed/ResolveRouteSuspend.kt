package unnamed

import kotlinx.coroutines.flow.FlowCollector

// Emits the first combined value that differs from the default, or the default itself.
suspend fun FlowCollector<RouteState>.resolveRouteSuspend(candidates: Array<RouteState>) {
    // Array order sets priority; an empty array yields DefaultRouteState.
    val resolved = candidates.find { it != DefaultRouteState } ?: DefaultRouteState
    emit(resolved)
}
