// Coil's ImageRequest under the name the Kotlin image stages call it by; the first commit's
// ImageLoadRequest is the class.
package unnamed

typealias ImageRequest = ImageLoadRequest
