package unnamed;

public final class DiagnosticsSource {
}
