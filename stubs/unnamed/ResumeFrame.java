// Stand-in for the Continuation a Coil size resolver suspends on.
package unnamed;

public interface ResumeFrame extends Continuation {
}
