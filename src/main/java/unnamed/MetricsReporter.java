package unnamed;

public final class MetricsReporter {
}
