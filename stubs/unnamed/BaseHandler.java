// Stand-in for the base interface of LifecycleEventHandler; no member of it is called.
package unnamed;

public interface BaseHandler {
}
