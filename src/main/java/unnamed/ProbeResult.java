package unnamed;

public final class ProbeResult {
}
