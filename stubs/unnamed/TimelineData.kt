// Stand-in for Media3's Timeline under a second name the renamed build gives it; the same class as MediaTimeline.
package unnamed

typealias TimelineData = MediaTimeline
