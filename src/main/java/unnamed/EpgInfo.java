package unnamed;

public final class EpgInfo {
}
