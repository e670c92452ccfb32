// Stand-in for kotlinx.coroutines' JobNode as a parent handle is walked up to its job.
package unnamed;

public interface HandlerNode {
    JobBase getJob();
}
