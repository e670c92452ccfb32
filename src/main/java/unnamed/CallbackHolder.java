package unnamed;

public final class CallbackHolder {
}
