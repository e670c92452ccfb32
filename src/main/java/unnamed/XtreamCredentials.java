package unnamed;

public final class XtreamCredentials {
}
