// Stand-in for Media3's ExoPlaybackException as a renderer raises it while handling output.
package unnamed;

public class RenderException extends Exception {
    public RenderException(String message, Throwable cause) {
        super(message, cause);
    }

    public RenderException(Throwable cause) {
        super(cause);
    }
}
