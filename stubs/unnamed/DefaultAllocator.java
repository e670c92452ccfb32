package unnamed;

public class DefaultAllocator {
}
