// Stand-in for a renamed Media3 class: the info event of the legacy player view.
package unnamed;

public class InfoEvent {
}
