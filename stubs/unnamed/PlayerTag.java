package unnamed;

public class PlayerTag {
}
