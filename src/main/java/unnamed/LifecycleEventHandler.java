/*
 * Adds no members to BaseHandler; it only gives handlers this type.
 */
package unnamed;

public interface LifecycleEventHandler extends BaseHandler {}
