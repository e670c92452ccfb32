package unnamed;

public class NalBuffer {
}
