package unnamed;

public final class ScanCounts {
}
