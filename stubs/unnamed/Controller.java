// Stand-in for the controller that StreamSourceManager's controller role holds, as the renamed build names it.
package unnamed;

public interface Controller {
}
