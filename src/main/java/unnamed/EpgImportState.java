package unnamed;

public enum EpgImportState {
}
