package unnamed;

/**
 * One field edit of a playlist source (user agent, logo, EPG URL, EPG type, custom headers).
 */
public interface SourceSpec {
}
