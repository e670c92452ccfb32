/*
 * Declares a no-argument check and a per-Format check; implementations supply both answers.
 */
package unnamed;

public interface ChannelFilter {

    boolean isAllowed();

    boolean accepts(Format format);
}
