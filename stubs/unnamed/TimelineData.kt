// Stand-in for Media3's Timeline, under the name the renamed build gives it; it is the served class.
package unnamed

typealias TimelineData = androidx.media3.common.Timeline
