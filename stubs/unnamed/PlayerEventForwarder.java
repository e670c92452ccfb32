package unnamed;

public class PlayerEventForwarder {
}
