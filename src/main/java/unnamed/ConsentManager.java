package unnamed;

public final class ConsentManager {
}
