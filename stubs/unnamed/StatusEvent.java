// Stand-in for a renamed Media3 class: the status event of the legacy player view.
package unnamed;

public class StatusEvent {
}
