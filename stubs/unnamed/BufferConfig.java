package unnamed;

public class BufferConfig {
}
