package unnamed;

public enum ConsentState {
}
