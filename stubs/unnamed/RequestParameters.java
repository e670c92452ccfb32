// Stand-in for Coil's DefinedRequestOptions: the values set on the builder itself, before defaults.
package unnamed;

public final class RequestParameters {
    public final SessionFactory sessionFactory;

    public RequestParameters(SessionFactory sessionFactory) {
        this.sessionFactory = sessionFactory;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RequestParameters && ObjectsUtil.areEqual(sessionFactory, ((RequestParameters) other).sessionFactory);
    }

    @Override
    public int hashCode() {
        return sessionFactory == null ? 0 : sessionFactory.hashCode();
    }
}
