package unnamed;

public final class LongPressHandler {
}
