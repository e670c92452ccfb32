/*
 * Immutable holder that exposes one ServiceInstance as a ServiceSource.
 */
package unnamed;

public final class ServiceHolder implements ServiceSource {
    public final ServiceInstance service;

    public ServiceHolder(ServiceInstance service) {
        this.service = service;
    }
}
