package unnamed;

public final class TelemetryReport {
}
