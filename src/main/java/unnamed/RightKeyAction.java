/*
 * A single-method callback, so a lambda can supply each row's handler.
 */
package unnamed;

/**
 * What a list row does when D-pad right is pressed on it.
 */
public interface RightKeyAction {
    void run();
}
