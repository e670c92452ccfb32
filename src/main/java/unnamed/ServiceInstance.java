package unnamed;

/**
 * A service held by a ServiceHolder; the import code casts it to the concrete service it needs.
 */
public interface ServiceInstance {
}
