package unnamed;

public final class Reminder {
}
