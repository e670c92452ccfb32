// Stand-in for Media3's Loader.Loadable under the second name the renamed build gives it; it is
// LoadableTask.
package unnamed;

public interface Loadable extends LoadableTask {
}
