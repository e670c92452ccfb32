package unnamed;

public final class EpgConfigDraft {
}
