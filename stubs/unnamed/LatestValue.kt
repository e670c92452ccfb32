// Stand-in for the element type of the flows that the renamed build's combine collects in parallel: any value.
package unnamed

typealias LatestValue = Any?
