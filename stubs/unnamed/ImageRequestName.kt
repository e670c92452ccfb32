// Coil's ImageRequest under the name the Kotlin image stages call it by;
// ImageLoadRequest is the class.
package unnamed

typealias ImageRequest = ImageLoadRequest
