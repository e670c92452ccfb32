package unnamed;

public final class ProgrammeEntry {
}
