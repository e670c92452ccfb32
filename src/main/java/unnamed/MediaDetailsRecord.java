package unnamed;

public final class MediaDetailsRecord {
}
