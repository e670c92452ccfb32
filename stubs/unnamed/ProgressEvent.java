// Stand-in for a renamed Media3 class: the progress event of the legacy player view.
package unnamed;

public class ProgressEvent {
}
