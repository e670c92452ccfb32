package unnamed;

public final class DialogParams {
}
