package unnamed;

public final class ResumeTracker {
}
