// Stand-in for Coil's Keyer: the memory cache key of a request's data, or null for none.
package unnamed;

public interface KeyFactory {
    String buildKey(Object source, RequestContext context);
}
