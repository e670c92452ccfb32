// Stand-in for Media3's DrmSession, as the renamed build's DRM session managers hand it out.
package unnamed;

public interface RendererInstance {
    int STATE_ERROR = 1;
    int STATE_OPENED = 3;

    int getState();

    /** The error that put the session into STATE_ERROR, else null. */
    Throwable getError();
}
