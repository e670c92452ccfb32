package unnamed;

/**
 * Something that hands out a service instance, such as ServiceHolder.
 */
public interface ServiceSource {
}
