package unnamed;

public class PlayerPosition {
}
