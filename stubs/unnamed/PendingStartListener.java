package unnamed;

public class PendingStartListener {
}
