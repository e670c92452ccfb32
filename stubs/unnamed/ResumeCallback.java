// Stand-in for a continuation handed to join, as the renamed build calls it.
package unnamed;

public interface ResumeCallback {
}
