/*
 * Marks route values; DefaultRouteState is the shared stateless singleton implementation.
 */
package unnamed

/** A route the combined flows can settle on; DefaultRouteState is the one used when none differs. */
interface RouteState

object DefaultRouteState : RouteState
