package unnamed;

public final class PreferenceCallback {
}
