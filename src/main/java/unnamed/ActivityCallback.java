package unnamed;

public final class ActivityCallback {
}
