package unnamed;

public enum ImportStage {
}
