package unnamed;

public final class ImportStatus {
}
