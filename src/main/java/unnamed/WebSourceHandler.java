package unnamed;

public final class WebSourceHandler {
}
