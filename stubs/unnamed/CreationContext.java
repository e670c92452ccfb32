// Stand-in for Media3's DrmSessionEventListener.EventDispatcher, as the renamed build's DRM session
// managers take it when a session is acquired.
package unnamed;

/**
 * Empty here, whereas EventDispatcher is a class that sends DRM session events to the listeners
 * added to it.
 */
public interface CreationContext {
}
