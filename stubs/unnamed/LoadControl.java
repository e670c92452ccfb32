package unnamed;

public class LoadControl {
}
