// Stand-in for Media3's Timeline.Window under the second name the renamed build gives it.
package unnamed;

public class Window2 extends Window {
}
