// Stand-in for kotlin.coroutines' Continuation under another name the renamed build gives it.
package unnamed;

public interface ResumeCallback extends Continuation {
}
