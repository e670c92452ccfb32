package unnamed;

public class FrameCopyListener {
}
