package unnamed;

public final class AppDialog {
}
