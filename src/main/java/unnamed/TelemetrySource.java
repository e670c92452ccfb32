package unnamed;

public final class TelemetrySource {
}
