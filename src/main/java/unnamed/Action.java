package unnamed;

/**
 * Something the user asked for: a settings action that ActionDispatcher routes (a value such as
 * SelectHomeItem), or a callback of a view that runs when execute is called.
 */
public interface Action {
    default void execute() {
    }
}
