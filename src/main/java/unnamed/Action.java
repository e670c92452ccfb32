/*
 * Gives every action a no-argument execute that returns null by default, and invoke forwards to
 * it, so an implementer that overrides nothing yields null when called.
 */
package unnamed;

/**
 * Something the user asked for: a settings action that ActionDispatcher routes (a value such as
 * SelectHomeItem), or a view callback whose execute runs it. As a function it runs execute.
 */
public interface Action extends Job {
    default Object execute() {
        return null;
    }

    @Override
    default Object invoke() {
        return execute();
    }
}
